/*
 * Loads the list of circle labels from CircleRepository. The list goes to the view, or the failure
 * is logged and its message shown.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.circle.CircleRepository;
import com.gardalor.yun.data.entity.CircleLabel;
import com.gardalor.yun.contract.CircleContract;
import com.gardalor.yun.util.ErrorLogger;

import java.util.List;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class CircleLabelPresenter implements CircleContract.CircleLabelPresenter {
    private CircleContract.CircleLabelView view;
    private CircleRepository repository;

    /**
     * Both collaborators are stored once; no labels are cached between calls.
     */
    public CircleLabelPresenter(CircleContract.CircleLabelView view, CircleRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadCircleLabels() {
        // The request takes no filter, so every call asks for the full label list and passes the
        // list on unchanged.
        this.repository.getCircleLabel(new HttpCallback.ResultCallback<List<CircleLabel>>() {
            @Override
            public void onSuccess(List<CircleLabel> circleLabels) {
                view.showCircleLabels(circleLabels);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                // Only the message reaches the view; the throwable and code stay in the log.
                ErrorLogger.log(throwable, code, message);
                view.getCircleLabelError(message);
            }
        });
    }
}
