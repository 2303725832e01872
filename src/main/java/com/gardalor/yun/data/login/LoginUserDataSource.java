/*
 * Contract for the app's user-side data operations: app settings, the logged-in user, stored
 * download-file records, profile edits, verification codes, uploads, flowers, recharge and payment
 * orders, works, download requests, refunds and complaints. Each method returns void and hands its
 * result to a HttpHelper.Callback typed by the payload it expects. The local implementation
 * reports through onSuccess or onError on the calling thread, and it leaves most methods empty.
 */
package com.gardalor.yun.data.login;

import androidx.annotation.NonNull;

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

import java.util.List;

import mlnx.com.fangutils.http.helper.HttpHelper;

import okhttp3.MultipartBody;

public interface LoginUserDataSource {
    //用户APP设置
    void getAppSetting(@NonNull HttpHelper.Callback<AppSetting> callback);
    /**
     * Has the same callback type as getAppSetting, so a caller can pass one callback to either
     * method of the pair.
     */
    void refreshAppSetting(@NonNull HttpHelper.Callback<AppSetting> callback);

    //用户信息
    void getLoginUser(@NonNull HttpHelper.Callback<LoginUser> callback);
    /**
     * Pairs with getLoginUser in the same way as the app-setting methods, and both deliver a
     * LoginUser.
     */
    void refreshLoginUser(@NonNull HttpHelper.Callback<LoginUser> callback);
    //用户退出
    void logout(@NonNull HttpHelper.Callback<String> callback);

    //用户下载文件
    void getDownloadFile(@NonNull HttpHelper.Callback<List<DownloadFile>> callback);
    /**
     * The download-file group works on DownloadFile entities. In the local implementation these
     * calls read and write the greenDAO DownloadFileDao table, not the network.
     */
    void deleteDownloadFile(@NonNull DownloadFile downloadFile, @NonNull HttpHelper.Callback<String> callback);
    /**
     * Batch form of deleteDownloadFile that takes a whole list and reports a single String result
     * for it.
     */
    void deleteMoreDownloadFile(@NonNull List<DownloadFile> downloadFile, @NonNull HttpHelper.Callback<String> callback);
    /**
     * Writes one record. The local implementation uses insertOrReplace, so calling it again with
     * the same key overwrites the row instead of failing.
     */
    void insertDownloadFile(@NonNull DownloadFile downloadFile, @NonNull HttpHelper.Callback<String> callback);
    /**
     * Unlike the write methods around it, this returns a list. The local implementation returns
     * the records whose DownStatus equals "1" and calls onError when there are none.
     */
    void refreshDownloadFile(@NonNull HttpHelper.Callback<List<DownloadFile>> callback);
    /**
     * Only the fid and file size of the argument are used by the local implementation: it loads
     * the stored row by fid and changes only that copy.
     */
    void updateDownloadFile(@NonNull DownloadFile downloadFile, @NonNull HttpHelper.Callback<String> callback);



    //用户修改
    void updateName(@NonNull String name, @NonNull HttpHelper.Callback<String> callback);
    /**
     * Has the same shape as updateName, and its single String parameter is also called name.
     */
    void updatePic(@NonNull String name, @NonNull HttpHelper.Callback<String> callback);
    //获取验证码
    void getVerify(@NonNull String phone, @NonNull HttpHelper.Callback<String> callback);
    //上传文件
    void uploadFiles(@NonNull String url, @NonNull List<MultipartBody.Part> files, @NonNull HttpHelper.Callback<List<UploadFile>> callback);

    /**
     * Looks up an AppInfo by a title string.
     */
    void getAPPInfoByTitle(@NonNull String title, @NonNull HttpHelper.Callback<AppInfo> callback);


    //获取送花初始化数据
    void getSendFlowerData(@NonNull HttpHelper.Callback<String> callback);
    /**
     * Here title is an int, while uid and flower are Strings.
     */
    void postSendFlower(@NonNull String uid, @NonNull String flower, @NonNull int title, @NonNull HttpHelper.Callback<String> callback);
    //首次启动app调用此方法
    void userFirstStart(@NonNull HttpHelper.Callback<String> callback);
    //首页
    void userIndex(@NonNull HttpHelper.Callback<UserIndex> callback);

    //修改手机号
    void userChangePhone(@NonNull String oldPhone, @NonNull String newPhone, @NonNull String verifyCode, @NonNull HttpHelper.Callback<String> callback);
    //用户登录
    void userLogin(@NonNull String phone, @NonNull String verifyCode, @NonNull HttpHelper.Callback<UserInfo> callback);
    //绑定手机
    void userBindPhone(@NonNull String phone, @NonNull String verifyCode, @NonNull HttpHelper.Callback<String> callback);

    //充值商品列表
    void userRecharge(@NonNull HttpHelper.Callback<Recharge> callback);

    //用户充值订单提交
    void userRechargeSub(@NonNull int itemId, @NonNull int total, @NonNull int payMode, @NonNull int buyType, @NonNull int autoType, @NonNull String outType, @NonNull HttpHelper.Callback<OderSn> callback);

    //充值订单列表
    void userRechargeList(@NonNull int status, @NonNull int size, @NonNull HttpHelper.Callback<RechargeList> callback);

    //用户支付宝统一下单
    void userAliPayment(@NonNull String sn, @NonNull HttpHelper.Callback<AliSign> callback);
    /**
     * The H5 variant hands back a plain String instead of the AliSign that userAliPayment
     * delivers.
     */
    void userAliPayH5(@NonNull String sn,@NonNull HttpHelper.Callback<String> callback);
    //用户微信统一下单
    void userWXPayment(@NonNull String sn, @NonNull HttpHelper.Callback<WxPayBean> callback);
    /**
     * Like userAliPayH5, the H5 variant delivers a String instead of the WxPayBean returned by
     * userWXPayment.
     */
    void userWXPayH5(@NonNull String sn,@NonNull HttpHelper.Callback<String> callback);

    //支付唤起错误提交
    void userAliPayError(@NonNull String sn, @NonNull String tradeNo,@NonNull HttpHelper.Callback<String> callback);
    //用户上传作品主页
    void userUploadIndex(@NonNull HttpHelper.Callback<UploadIndex> callback);

    //用户上传作品提交作品
    void userUploadWork(@NonNull String fileType, @NonNull String title, @NonNull String first, @NonNull int second, @NonNull int type, @NonNull HttpHelper.Callback<String> callback);

    //用户上传的作品列表
    void userUpload(@NonNull int status, @NonNull int const10, @NonNull HttpHelper.Callback<UserUpload> callback);


    //用户申请下载列表
    void userDownloadList(@NonNull int status, @NonNull int const10, @NonNull HttpHelper.Callback<UserDownload> callback);

    //申请列表删除或取消下载
    void userDownloadDel(@NonNull int id, @NonNull HttpHelper.Callback<String> callback);

    //用户申请退款
    void userRefund(@NonNull String orderNo, @NonNull String payType, @NonNull String reason, @NonNull String accountType, @NonNull String account, @NonNull HttpHelper.Callback<String> callback);

    //用户申请退款列表
    void userRefundList(@NonNull int status, @NonNull int const10, @NonNull HttpHelper.Callback<UserRefund> callback);



    //删除作品
    void userDel(@NonNull String workId, @NonNull HttpHelper.Callback<String> callback);

    //作品中心
    void userWorKCenter(@NonNull String workId, @NonNull int status, @NonNull int const10, @NonNull HttpHelper.Callback<UserWordCenter> callback);

    //查看作品的预览信息
    void userWordDetail(@NonNull String workId, @NonNull HttpHelper.Callback<WordDetail> callback);

    //作品详情
    void userWorkLook(@NonNull String workId, @NonNull HttpHelper.Callback<String> callback);


    //用户投诉
    void userComplain(@NonNull String workId, @NonNull String type, @NonNull String content, @NonNull HttpHelper.Callback<String> callback);

    //查看针对指定作品的投诉状态
    void userComplainOp(@NonNull String workId, @NonNull HttpHelper.Callback<UserComplain> callback);


}
