/*
 * Pairs two views with their presenters for circle screens. loadCircleLabels reports to
 * showCircleLabels or getCircleLabelError, and loadCircleArticle, given a circle id and a page,
 * reports to showCircleArticle or getCircleArticleError.
 */
package com.gardalor.yun.contract;

import com.gardalor.yun.data.entity.CircleLabel;
import com.gardalor.yun.data.entity.SquareHome;
import com.gardalor.yun.presenter.BasePresenter;
import com.gardalor.yun.presenter.BaseView;

import java.util.List;

public interface CircleContract {

    interface CircleLabelView extends BaseView<CircleLabelPresenter> {

        void showCircleLabels(List<CircleLabel> data);

        void getCircleLabelError(String msg);
    }

    interface CircleArticleView extends BaseView<CircleArticlePresenter> {

        void showCircleArticle(SquareHome data);

        void getCircleArticleError(String msg);
    }

    interface CircleArticlePresenter extends BasePresenter {

        /**
         * cid is a string and page is an int; the contract fixes no first-page value.
         */
        void loadCircleArticle(String cid,int page);

    }

    interface CircleLabelPresenter extends BasePresenter {

        void loadCircleLabels();

    }

}
