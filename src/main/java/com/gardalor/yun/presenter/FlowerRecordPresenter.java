/*
 * Loads one page of flower records from FlowerTopRepository as raw JSON text. Gson turns the text
 * into a FlowerRecordBean, which is then shown on the view.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.entity.FlowerRecordBean;
import com.gardalor.yun.data.top.FlowerTopRepository;
import com.gardalor.yun.contract.FlowerContract;
import com.google.gson.Gson;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class FlowerRecordPresenter implements FlowerContract.IFlowerRecordPresenter {
    private FlowerContract.FlowerRecordView view;
    private FlowerTopRepository repository;
    /**
     * One Gson instance is created with the presenter and reused for every page parsed.
     */
    private Gson gson = new Gson();

    public FlowerRecordPresenter(FlowerContract.FlowerRecordView view, FlowerTopRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadFlowerRecord(int page, int perpage) {
        this.repository.getFlowerRecord(page, perpage, new HttpCallback.ResultCallback<String>() {

            @Override
            public void onSuccess(String s) {
                // Parsing happens here, not in the repository. Malformed JSON makes fromJson throw
                // inside onSuccess. A null or empty string gives null, which is then passed to the
                // view.
                FlowerRecordBean flowerRecordBean = gson.fromJson(s, FlowerRecordBean.class);
                view.showFlowerRecord(flowerRecordBean);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {

            }
        });
    }
}
