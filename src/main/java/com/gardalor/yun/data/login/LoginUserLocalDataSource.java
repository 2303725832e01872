/*
 * Local implementation of LoginUserDataSource backed by the greenDAO session it fetches from
 * MainApplication.getInstance2() on every call. Only the five download-file methods do any work;
 * every other method has an empty body and never calls its callback. The working methods run their
 * database call on the calling thread and report before they return: onSuccess carries "success"
 * or the queried list, and onError always gets null as its first argument. A caller of an empty
 * method gets neither onSuccess nor onError.
 */
package com.gardalor.yun.data.login;

import androidx.annotation.NonNull;

import com.gardalor.yun.MainApplication;
import com.gardalor.yun.data.entity.AliSign;
import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.entity.AppSetting;
import com.gardalor.yun.data.entity.DownloadFile;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.OderSn;
import com.gardalor.yun.data.entity.Recharge;
import com.gardalor.yun.data.entity.RechargeList;
import com.gardalor.yun.data.entity.UploadFile;
import com.gardalor.yun.data.entity.UploadIndex;
import com.gardalor.yun.data.entity.UserComplain;
import com.gardalor.yun.data.entity.UserDownload;
import com.gardalor.yun.data.entity.UserIndex;
import com.gardalor.yun.data.entity.UserInfo;
import com.gardalor.yun.data.entity.UserRefund;
import com.gardalor.yun.data.entity.UserUpload;
import com.gardalor.yun.data.entity.UserWordCenter;
import com.gardalor.yun.data.entity.WordDetail;
import com.gardalor.yun.data.entity.WxPayBean;
import com.gardalor.yun.database.greenDao.db.DownloadFileDao;

import java.util.List;

import mlnx.com.fangutils.http.helper.HttpHelper;

import okhttp3.MultipartBody;

public class LoginUserLocalDataSource implements LoginUserDataSource {

    /**
     * Keeps no state, so instances are interchangeable; the DAO session is looked up again inside
     * each working method.
     */
    public LoginUserLocalDataSource() {
    }

    /**
     * This method and every other empty method below leave the callback uncalled.
     */
    @Override
    public void getAppSetting(@NonNull HttpHelper.Callback<AppSetting> callback) {
    }

    @Override
    public void refreshAppSetting(@NonNull HttpHelper.Callback<AppSetting> callback) {
    }

    @Override
    public void getLoginUser(@NonNull HttpHelper.Callback<LoginUser> callback) {
    }

    @Override
    public void refreshLoginUser(@NonNull HttpHelper.Callback<LoginUser> callback) {

    }

    @Override
    public void logout(@NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void getDownloadFile(@NonNull HttpHelper.Callback<List<DownloadFile>> callback) {

    }

    @Override
    public void deleteDownloadFile(@NonNull DownloadFile downloadFile, @NonNull HttpHelper.Callback<String> callback) {
        // The delete and the success report share one try block. An exception thrown by either the
        // delete or callback.onSuccess is caught and turned into onError.
        try {
            // greenDAO's delete removes the row matching the entity's key.
            MainApplication.getInstance2().getDaoSession().getDownloadFileDao().delete(downloadFile);
            callback.onSuccess("success");
        } catch (Exception e) {
            e.printStackTrace();
            // onError receives null, an empty string and "error"; what these positions mean is
            // defined by HttpHelper.Callback.
            callback.onError(null, "", "error");
        }
    }

    @Override
    public void deleteMoreDownloadFile(@NonNull List<DownloadFile> downloadFile, @NonNull HttpHelper.Callback<String> callback) {
        try {
            // deleteInTx removes every listed entity inside one database transaction, so a failure
            // partway does not leave only part of the list deleted.
            MainApplication.getInstance2().getDaoSession().getDownloadFileDao().deleteInTx(downloadFile);
            callback.onSuccess("success");
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(null, "", "error");
        }
    }

    @Override
    public void insertDownloadFile(@NonNull DownloadFile downloadFile, @NonNull HttpHelper.Callback<String> callback) {
        try {
            // insertOrReplace overwrites any existing row with the same key, so inserting a record
            // twice leaves one row holding the latest values.
            MainApplication.getInstance2().getDaoSession().getDownloadFileDao().insertOrReplace(downloadFile);
            callback.onSuccess("success");
        } catch (Exception e) {
            // Unlike the delete methods, this passes an empty third argument to onError and calls
            // it before printing the stack trace.
            callback.onError(null, "", "");
            e.printStackTrace();
        }
    }

    @Override
    public void refreshDownloadFile(@NonNull HttpHelper.Callback<List<DownloadFile>> callback) {
        // files whose download status is "1"
        List<DownloadFile> files = MainApplication.getInstance2().getDaoSession().getDownloadFileDao().queryBuilder().where(DownloadFileDao.Properties.DownStatus.eq((Object) "1")).list();
        // An empty result is reported through onError, not as onSuccess with an empty list, so
        // onError here also means "no rows with status 1". There is no try block, so a query
        // exception reaches the caller instead of the callback.
        if (files.size() > 0) {
            callback.onSuccess(files);
        } else {
            callback.onError(null, "", "");
        }
    }

    @Override
    public void updateDownloadFile(@NonNull DownloadFile downloadFile, @NonNull HttpHelper.Callback<String> callback) {
        // Finds the stored row by a Long key built from the argument's fid. For example, an
        // argument with fid 42 and FSize 1024 loads row 42, sets its status to 1 and its size to
        // 1024, then writes that row back. Exceptions here are not caught.
        DownloadFile downloadFile2 = MainApplication.getInstance2().getDaoSession().load(DownloadFile.class, Long.valueOf(downloadFile.getFid()));
        if (downloadFile2 != null) {
            // Sets status 1 on every update, whatever status the argument itself carries.
            downloadFile2.setDownStatus(1);
            downloadFile2.setFSize(downloadFile.getFSize());
            MainApplication.getInstance2().getDaoSession().getDownloadFileDao().update(downloadFile2);
            callback.onSuccess("success");
        } else {
            // When no row has that key, nothing is written and the result goes to onError.
            callback.onError(null, "", "error");
        }
    }

    @Override
    public void updateName(@NonNull String name, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void updatePic(@NonNull String name, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void getVerify(@NonNull String phone, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void uploadFiles(@NonNull String url, @NonNull List<MultipartBody.Part> files, @NonNull HttpHelper.Callback<List<UploadFile>> callback) {

    }

    @Override
    public void getAPPInfoByTitle(@NonNull String title, @NonNull HttpHelper.Callback<AppInfo> callback) {

    }

    @Override
    public void getSendFlowerData(@NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void postSendFlower(@NonNull String uid, @NonNull String flower, @NonNull int title, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userFirstStart(@NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userIndex(@NonNull HttpHelper.Callback<UserIndex> callback) {

    }

    @Override
    public void userChangePhone(@NonNull String oldPhone, @NonNull String newPhone, @NonNull String verifyCode, @NonNull HttpHelper.Callback<String> callback) {

    }

    /**
     * No local login exists: the callback never fires, so a caller using this source directly must
     * not depend on a response.
     */
    @Override
    public void userLogin(@NonNull String phone, @NonNull String verifyCode, @NonNull HttpHelper.Callback<UserInfo> callback) {

    }

    @Override
    public void userBindPhone(@NonNull String phone, @NonNull String verifyCode, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userRecharge(@NonNull HttpHelper.Callback<Recharge> callback) {

    }

    @Override
    public void userRechargeSub(@NonNull int itemId, @NonNull int total, @NonNull int payMode, @NonNull int buyType, @NonNull int autoType, @NonNull String outType, @NonNull HttpHelper.Callback<OderSn> callback) {

    }

    @Override
    public void userRechargeList(@NonNull int status, @NonNull int size, @NonNull HttpHelper.Callback<RechargeList> callback) {

    }

    @Override
    public void userAliPayment(@NonNull String sn, @NonNull HttpHelper.Callback<AliSign> callback) {

    }

    @Override
    public void userAliPayH5(@NonNull String sn, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userWXPayment(@NonNull String sn, @NonNull HttpHelper.Callback<WxPayBean> callback) {

    }

    @Override
    public void userWXPayH5(@NonNull String sn, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userAliPayError(@NonNull String sn, @NonNull String tradeNo, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userUploadIndex(@NonNull HttpHelper.Callback<UploadIndex> callback) {

    }

    @Override
    public void userUploadWork(@NonNull String fileType, @NonNull String title, @NonNull String first, @NonNull int second, @NonNull int type, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userUpload(@NonNull int status, @NonNull int const10, @NonNull HttpHelper.Callback<UserUpload> callback) {

    }

    @Override
    public void userDownloadList(@NonNull int status, @NonNull int const10, @NonNull HttpHelper.Callback<UserDownload> callback) {

    }

    @Override
    public void userDownloadDel(@NonNull int id, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userRefund(@NonNull String orderNo, @NonNull String payType, @NonNull String reason, @NonNull String accountType, @NonNull String account, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userRefundList(@NonNull int status, @NonNull int const10, @NonNull HttpHelper.Callback<UserRefund> callback) {

    }

    @Override
    public void userDel(@NonNull String workId, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userWorKCenter(@NonNull String workId, @NonNull int status, @NonNull int const10, @NonNull HttpHelper.Callback<UserWordCenter> callback) {

    }

    @Override
    public void userWordDetail(@NonNull String workId, @NonNull HttpHelper.Callback<WordDetail> callback) {

    }

    @Override
    public void userWorkLook(@NonNull String workId, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void userComplain(@NonNull String workId, @NonNull String type, @NonNull String content, @NonNull HttpHelper.Callback<String> callback) {

    }

    /**
     * Last of the empty methods; like the rest of them, it never touches the DAO session.
     */
    @Override
    public void userComplainOp(@NonNull String workId, @NonNull HttpHelper.Callback<UserComplain> callback) {

    }
}
