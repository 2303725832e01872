/*
 * Declares view and presenter interfaces for the user area: profile and settings, uploads,
 * downloaded files and the download list, refunds and refund submission. Each presenter issues
 * requests, and its view gets a success or error callback. Most views name their presenter through
 * BaseView's type argument. UserView instead inherits from AppSettingView, so a user screen also
 * receives app setting results.
 */
package com.gardalor.yun.contract;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.entity.AppSetting;
import com.gardalor.yun.data.entity.DownloadFile;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.UploadFile;
import com.gardalor.yun.data.entity.UserIndex;
import com.gardalor.yun.data.entity.UserRefund;
import com.gardalor.yun.data.entity.UserUpload;
import com.gardalor.yun.data.entity.WordDetail;
import com.gardalor.yun.presenter.BasePresenter;
import com.gardalor.yun.presenter.BaseView;

import java.util.List;

import okhttp3.MultipartBody;

public interface UserContract {
   /**
    * Its type argument UserPresenter satisfies AppSettingView's bound because it extends
    * AppSettingPresenter.
    */
   interface UserView extends AppSettingView<UserPresenter> {

      void showLoginUser(LoginUser data);

      void getLoginUserError(String msg);

      void showAppInfo(AppInfo data);

      void showUserIndex(UserIndex data);

      void getAppInfoError(String msg);

      void getUserIndexError(String msg);

   }

   interface UserPresenter extends AppSettingPresenter {

      void refreshLoginUser();

      void loadUserIndex();

      void loadLoginUser();

      /**
       * The caller picks the info type.
       */
      void loadAppInfo(String type);
   }

   interface SettingView extends BaseView<SettingPresenter> {

      void uploadSuccess(List<UploadFile> data);

      void uploadError(String msg);

      void changeSuccess();

      void changeError(String msg);

      void updatePicError(String msg);

      void updatePicSuccess();

      void showLoginUser(LoginUser data);

      void getLoginUserError(String msg);

      void logoutSuccess();

      void logoutError(String msg);
   }

   interface SettingPresenter extends BasePresenter {

      /**
       * Callers build every MultipartBody.Part, with its form name and body, before calling; an
       * upload result arrives as a list of UploadFile.
       */
      void uploadFiles(@NonNull List<MultipartBody.Part> files);

      void updateName(String nickname);

      void updatePic(String headImage);

      void loadLoginUser();

      void logout();
   }

   /**
    * UserUploadContract is the presenter for this view: it deletes an upload by id and pages the
    * user's uploads.
    */
   interface UserUploadView extends BaseView<UserUploadContract> {

      void getUploadFileError(String msg);

      void showFile(UserUpload data);

      void userDelError(String msg);

      void userDelSuccess();
   }

   interface UserUploadContract extends BasePresenter {

      void deleteUser(@NonNull String id);

      void loadUserUpload(int page);

   }

   /**
    * The delete callbacks take one DownloadFile or a list, the same shapes that deleteDownloadFile
    * and deleteMoreDownloadFiles accept.
    */
   interface DownloadFileView extends BaseView<DownloadFilePresenterContract> {

      void showDownloadFiles(List<DownloadFile> data);

      void delLocalSuccess(DownloadFile data);

      void delLocalMoreSuccess(List<DownloadFile> data);

      void delLocalError(String msg);

      void geDownloadFileError(String msg);

      void shoLoginUser(LoginUser data);

      void getLoginUserError(String msg);
   }

   /**
    * Both list callbacks carry an action int, matching the one loadDownloadFiles takes, so the
    * view can tell requests apart.
    */
   interface DownloadView extends BaseView<DownloadPresenter> {

      void showDownloadFiles(List<DownloadFile> data, int action);

      void getDownloadFileError(String msg, int action);


      void updateDownloadFileError(String msg);

      void updateDownloadFileSuccess();

      void showWordDetail(WordDetail data);

      void getWordDetailError(String msg);

      void insertError(String msg);

      void insertSuccess();
   }

   /**
    * Bound to Presenter, whose only call is loadRefundList for a given page.
    */
   interface RefundView extends BaseView<Presenter> {

      void showRefundList(UserRefund data);

      void getRefundListError(String msg);

   }

   /**
    * Offers separate refresh and load calls, both for downloaded files and for the signed-in user.
    */
   interface DownloadFilePresenterContract extends BasePresenter {

      void refreshDownloadFile();

      void loadDownloadFiles();

      void deleteDownloadFile(DownloadFile data);

      void deleteMoreDownloadFiles(List<DownloadFile> data);

      void loadLoginUser();

      void refreshLoginUser();
   }

   interface DownloadPresenter extends BasePresenter {

      void refreshDownloadList();

      void loadDownloadFiles(int action);

      /**
       * Keyed by a URL string; the result arrives as a WordDetail in showWordDetail or as a
       * message in getWordDetailError.
       */
      void loadWordDetail(@NonNull String url);

      void insertDownloadFile(DownloadFile downloadFile);

      void updateDownloadFile(DownloadFile downloadFile);
   }

   interface Presenter extends BasePresenter {

      /**
       * page is a primitive int, so a null can never reach it.
       */
      void loadRefundList(@NonNull int page);

   }

   /**
    * T must extend AppSettingPresenter, but no member uses it; it only checks the presenter that a
    * view names.
    */
   interface AppSettingView<T extends AppSettingPresenter> extends BaseView {
      void showAppSetting(AppSetting data);
      void getAppSettingError(String msg);
   }

   interface AppSettingPresenter extends BasePresenter {

      void loadAppSetting();

   }

   interface UserIndexPresenter extends BasePresenter {

      void loadUserIndex();

   }

   interface RefundSubmitView extends BaseView<RefundSubmitPresenter> {

      void submitRefundError(String msg);

      void submitRefundSuccess();

   }

   interface RefundSubmitPresenter extends BasePresenter {

      /**
       * All five fields, orderTotal included, are strings; the contract leaves format checks to
       * the implementation.
       */
      void submitRefund(@NonNull String accountName, @NonNull String accountBank, @NonNull String accountCode, @NonNull String orderTotal, @NonNull String remark);

   }
}
