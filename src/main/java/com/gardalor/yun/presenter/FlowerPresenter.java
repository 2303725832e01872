/*
 * Loads two flower lists and sends exchange requests for a flower view through
 * FlowerTopRepository. The two loaders receive raw JSON, parse it with the shared Gson instance
 * and update the view only when the parsed ret equals 200. Any other ret, and any request failure,
 * leaves the view untouched; failures are only logged. exchangeFlower instead sends both outcomes
 * to updateExchange with the message text.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.contract.FlowerContract;
import com.gardalor.yun.data.entity.FlowerMarketBean;
import com.gardalor.yun.data.entity.FlowerTopBean;
import com.gardalor.yun.data.top.FlowerTopRepository;
import com.gardalor.yun.util.ErrorLogger;
import com.google.gson.Gson;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class FlowerPresenter implements FlowerContract.FlowerPresenter {
    private FlowerContract.FlowerView view;
    private FlowerTopRepository repository;
    private Gson gson;

    public FlowerPresenter(FlowerContract.FlowerView view, FlowerTopRepository repository) {
        this.gson = new Gson();
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadFlowerMarket() {
        repository.getFlowerMarketList(new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                FlowerMarketBean flowerMarketBean = gson.fromJson(json, FlowerMarketBean.class);
                // For example, a body parsed with ret 500 skips updateFlowerMarket entirely, so
                // the view keeps whatever list it showed before.
                if (flowerMarketBean.getRet() == 200) {
                    view.updateFlowerMarket(flowerMarketBean.getData());
                }
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
            }
        });
    }

    @Override
    public void loadFlowerTop() {
        repository.getFlowerTopList(new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {

                FlowerTopBean flowerTopBean = gson.fromJson(json, FlowerTopBean.class);
                // Applies the same ret check as loadFlowerMarket, this time to the top list.
                if (flowerTopBean.getRet() == 200) {
                    view.updateFlowerTop(flowerTopBean.getData());
                }
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
            }
        });
    }

    @Override
    public void exchangeFlower(String wid, String type) {
        // Success and failure both end in updateExchange, so the view just shows the message;
        // failures here are not passed to ErrorLogger.
        repository.postMarketExchange(wid, type, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onError(Throwable e, String errCode, String msg) {
                view.updateExchange(msg);
            }

            @Override
            public void onSuccess(String msg) {
                view.updateExchange(msg);
            }
        });
    }
}
