/*
 * Defines view and presenter pairs for flower screens, and each view names its presenter as
 * BaseView's type argument. The record pair pages with a page number and a count, and
 * FlowerRecordView has no error callback.
 */
package com.gardalor.yun.contract;

import com.gardalor.yun.data.entity.FlowerMarketBean;
import com.gardalor.yun.data.entity.FlowerRecordBean;
import com.gardalor.yun.data.entity.FlowerTopBean;
import com.gardalor.yun.presenter.BasePresenter;
import com.gardalor.yun.presenter.BaseView;

public interface FlowerContract {
   interface FlowerView extends BaseView<FlowerPresenter> {
      void updateFlowerTop(FlowerTopBean.DataBean data3);

      void updateExchange(String msg);

      void updateFlowerMarket(FlowerMarketBean.DataBeanX data);

      void show();
   }

   /**
    * loadFlowerTop, loadFlowerMarket and exchangeFlower answer through updateFlowerTop, updateFlowerMarket and
    * updateExchange.
    */
   interface FlowerPresenter extends BasePresenter{
      void loadFlowerTop();
      /**
       * Both arguments are strings, so any numeric parsing belongs to the implementation.
       */
      void exchangeFlower(String number, String giftId);
      void loadFlowerMarket();
   }

   interface FlowerRecordView extends BaseView<IFlowerRecordPresenter> {

      void showFlowerRecord(FlowerRecordBean data);
   }

   interface IFlowerRecordPresenter extends BasePresenter {

      void loadFlowerRecord(int page, int num);
   }
}
