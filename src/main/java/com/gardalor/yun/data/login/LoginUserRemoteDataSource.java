/*
 * Turns account, upload, work, complaint, refund, recharge and payment operations into calls on
 * the MainApi proxy that ApiFactory.httpClient creates, and reports each outcome through the
 * caller's HttpHelper.Callback. Each method that sends a request wraps an anonymous
 * HttpCallback.Listener<String> in an AesDecodeCallBack and passes both to httpClient.execute;
 * errors that reach the listener go to callback.onError unchanged. When a body arrives, the
 * listener logs it and parses it with fastjson into a YqFilmApiResponse of the expected element
 * type. In all but userUploadWork, it then compares getRet() with ApiFactory.SUCCESS_CODE. A match
 * delivers the first data element, the data list, the raw body, the server message or the literal
 * "success", depending on the method; a mismatch delivers onError with the server's ret and msg
 * and a null throwable. The class declares no fields, so it keeps no state of its own between
 * calls.
 */
package com.gardalor.yun.data.login;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.gardalor.yun.api.MainApi;
import com.gardalor.yun.config.ApiFactory;
import com.gardalor.yun.data.AesDecodeCallBack;
import com.gardalor.yun.data.YqFilmApiResponse;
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

import mlnx.com.fangutils.Utils.JsonUtils;
import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.http.callback.HttpCallback;
import mlnx.com.fangutils.http.client.HttpClient;
import mlnx.com.fangutils.http.helper.HttpHelper;

import okhttp3.MultipartBody;

/**
 * 远程数据源：请求服务端接口，解密并解析返回数据
 */
public class LoginUserRemoteDataSource implements LoginUserDataSource {
    @Override
    public void insertDownloadFile(@NonNull DownloadFile downloadFile, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void deleteDownloadFile(@NonNull DownloadFile downloadFile,@NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void deleteMoreDownloadFile(@NonNull List<DownloadFile> downloadFile, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void updateDownloadFile(@NonNull DownloadFile downloadFile, @NonNull HttpHelper.Callback<String> callback) {

    }

    @Override
    public void refreshDownloadFile(@NonNull HttpHelper.Callback<List<DownloadFile>> callback) {

    }

    @Override
    public void getDownloadFile(@NonNull HttpHelper.Callback<List<DownloadFile>> callback) {

    }

    /**
     * Signs the session out through signOut. Only ret and msg of the reply are read, so any reply
     * whose ret matches becomes the fixed string "success" for the caller.
     */
    @Override
    public void logout(@NonNull HttpHelper.Callback<String> callback) {
        // create builds the MainApi proxy and execute sends the request. Because AesDecodeCallBack
        // sits between the HTTP layer and the listener, the listener receives the body as a String
        // rather than as a typed object.
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .signOut(), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                // Failures reported before any parsing, from the HTTP client or from
                // AesDecodeCallBack, are forwarded with their throwable, code and message
                // untouched.
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                // The body is logged before parsing, so it still appears in the log when parsing
                // fails in the next step.
                Logger.log(response);
                try {
                    // The variable is declared with the raw YqFilmApiResponse type, but the
                    // TypeReference still makes fastjson build a YqFilmApiResponse<String>. Only
                    // getRet and getMsg are used afterwards, so the data element type plays no
                    // part in this method.
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    // SUCCESS_CODE is the receiver of equals, so a reply without a ret field gives
                    // false and falls into the error branch with a null code instead of throwing.
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        // The null throwable marks a rejection by the server. Callers can use it
                        // to tell this case apart from parse or transport failures, which carry an
                        // exception.
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    // Catches malformed JSON and anything else thrown inside the try, including an
                    // exception thrown by callback.onSuccess itself. In that case the caller
                    // receives onError after onSuccess, with null code and message.
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Fetches the current user through getUserInfo and delivers the first element of the data list
     * as the LoginUser.
     */
    @Override
    public void refreshLoginUser(@NonNull HttpHelper.Callback<LoginUser> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getUserInfo(), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    // The anonymous TypeReference subclass keeps the LoginUser type argument
                    // available at run time. This lets fastjson fill the data list with LoginUser
                    // objects instead of generic JSON objects.
                    YqFilmApiResponse<LoginUser> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<LoginUser>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // get(0) needs at least one element. An empty list throws
                        // IndexOutOfBoundsException and a null list throws NullPointerException,
                        // and the catch below turns both into onError(e, null, null). Any elements
                        // after the first are ignored.
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    // Here code and msg are null because either no server code was read or reading
                    // the data failed after ret had matched.
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Follows the same flow as refreshLoginUser, but calls getAppInfo and parses the first data
     * element as AppSetting. No result is kept here, so every call sends a new request.
     */
    @Override
    public void refreshAppSetting(@NonNull HttpHelper.Callback<AppSetting> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getAppInfo(), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<AppSetting> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<AppSetting>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // Only index 0 is used. For example, a data list of two AppSetting objects
                        // delivers the first to the caller and drops the second.
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Sends the multipart parts together with the session string and a fixed third argument of
     * "1". Unlike the single-object methods here, it returns the whole data list, one UploadFile
     * per element the server sent.
     */
    @Override
    public void uploadFiles(@NonNull String session, @NonNull List<MultipartBody.Part> files, @NonNull HttpHelper.Callback<List<UploadFile>> callback) {
        // session is passed as an explicit argument on this request; none of the other requests in
        // this class take a session parameter.
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .uploadFile(session, files, "1"), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<UploadFile> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<UploadFile>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // getData() is passed on without indexing. An empty list therefore counts
                        // as success here, whereas the methods that call get(0) turn it into
                        // onError through their catch.
                        callback.onSuccess(apiResponse.getData());
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Sends picPath to updateHeadImg. Only ret is checked, and a matching reply is reported as
     * "success" whatever data it carried.
     */
    @Override
    public void updatePic(@NonNull String picPath, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .updateHeadImg(picPath), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    // A String element type is enough here because the data is never read; a reply
                    // whose data holds objects still parses as long as ret and msg can be read.
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Handles the response the same way as updatePic, for updateNickname. nickName is forwarded
     * unchanged, with no length or emptiness check at this level.
     */
    @Override
    public void updateName(@NonNull String nickName, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .updateNickname(nickName), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    @Override
    public void getLoginUser(@NonNull HttpHelper.Callback<LoginUser> callback) {

    }

    @Override
    public void getAppSetting(@NonNull HttpHelper.Callback<AppSetting> callback) {

    }

    /**
     * Fetches the flower package data but does not extract it. After ret is checked, the whole
     * body string goes to onSuccess, so the caller has to parse it again to read the packages.
     */
    @Override
    public void getSendFlowerData(@NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getFlowerPackage(), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<String> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // response is the full string received from AesDecodeCallBack, not
                        // apiResponse.getData(). The parse above is used only to decide between
                        // success and error.
                        callback.onSuccess(response);
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Sends packageId, workId and sendTo to rewardFlower in the order received. On success the
     * caller gets the server's message text rather than any data.
     */
    @Override
    public void postSendFlower(@NonNull String packageId, @NonNull String workId, @NonNull int sendTo, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .rewardFlower(packageId, workId, sendTo), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<String> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // getMsg() is what the caller receives, so a matching reply without a msg
                        // field reaches onSuccess as null.
                        callback.onSuccess(apiResponse.getMsg());
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Requests an SMS verification code for phone through sendSms. The code itself is not
     * returned; the caller gets "success" once ret matches and must take the code from the user
     * for userLogin, userBindPhone or userChangePhone.
     */
    @Override
    public void getVerify(@NonNull String phone, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .sendSms(phone), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<String> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // The parsed data is discarded. Success here only means the server
                        // accepted the request, as its ret shows.
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Looks up app information by title through getAppInfoByTitle and returns the first data
     * element as AppInfo.
     */
    @Override
    public void getAPPInfoByTitle(@NonNull String title, @NonNull HttpHelper.Callback<AppInfo> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getAppInfoByTitle(title), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<AppInfo> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<AppInfo>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // If no app matches and the server sends an empty data list, get(0) throws
                        // and the caller receives onError(e, null, null) instead of a coded error.
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Binds phone to the account using the verification code. The reply data is ignored, and a
     * matching ret is reported as "success".
     */
    @Override
    public void userBindPhone(@NonNull String phone, @NonNull String code, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .bindMobile(phone, code), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                // Inside this listener, onError's own code parameter shadows the code argument of
                // userBindPhone, so code here refers to the error code passed to the listener.
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Sends the new number, the old number and the verification code to updateMobile in that
     * order. A matching ret is reported as "success", and the listener's code parameter shadows
     * the method's code argument, as in userBindPhone.
     */
    @Override
    public void userChangePhone(@NonNull String nPhone, @NonNull String oPhone, @NonNull String code, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .updateMobile(nPhone, oPhone, code), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Submits a complaint about workId with the content and contact text. The outcome is either
     * "success" or the server's ret and msg.
     */
    @Override
    public void userComplain(@NonNull String workId, @NonNull String content, @NonNull String contact, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .submitComplain(workId, content, contact), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Reads complaint information for workId through getComplain and returns the first data
     * element as UserComplain.
     */
    @Override
    public void userComplainOp(@NonNull String workId, @NonNull HttpHelper.Callback<UserComplain> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getComplain(workId), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<UserComplain> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<UserComplain>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // A work with no complaint data, if the server replies with an empty list,
                        // ends in onError(e, null, null) through the catch.
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Requests one page of the user's uploads. pageNo and pageSize go to getUploadListPage without
     * range checks, and the whole page arrives as the first data element, a UserUpload.
     */
    @Override
    public void userUpload(int pageNo, int pageSize, @NonNull HttpHelper.Callback<UserUpload> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getUploadListPage(pageNo, pageSize), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<UserUpload> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<UserUpload>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // Because the page object is data[0], an empty data list is reported as an
                        // error rather than as an empty page.
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Uses the same paging pattern as userUpload, for getDownloadList. The page arrives as the
     * first data element and is delivered as UserDownload.
     */
    @Override
    public void userDownloadList(int pageNo, int pageSize, @NonNull HttpHelper.Callback<UserDownload> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getDownloadList(pageNo, pageSize), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<UserDownload> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<UserDownload>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Deletes a download record through deleteDownload using a numeric workId, whereas userDel
     * passes workId to deleteWorks as a String.
     */
    @Override
    public void userDownloadDel(int workId, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .deleteDownload(workId), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Deletes a work by its String id through deleteWorks and reports either "success" or the
     * server's ret and msg.
     */
    @Override
    public void userDel(@NonNull String workId, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .deleteWorks(workId), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Calls startFirstLaunch and reports "success" when ret matches. No data is read from the
     * reply.
     */
    @Override
    public void userFirstStart(@NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .startFirstLaunch(), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Loads the site index through getSiteIndex and returns the first data element as UserIndex.
     */
    @Override
    public void userIndex(@NonNull HttpHelper.Callback<UserIndex> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getSiteIndex(), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<UserIndex> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<UserIndex>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // An empty or missing data list throws at get(0) and reaches the caller as
                        // onError(e, null, null).
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Signs in with phone and verification code through signIn and passes the first data element,
     * a UserInfo, to the caller. Nothing from the reply is stored by this method; any later use of
     * the login result is up to the caller.
     */
    @Override
    public void userLogin(@NonNull String phone, @NonNull String code, @NonNull HttpHelper.Callback<UserInfo> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient
                .create(MainApi.class).signIn(phone, code), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                // code here is onError's own parameter, which shadows the verification code
                // argument of userLogin.
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<UserInfo> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<UserInfo>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // A rejected code normally arrives as a non-matching ret and so goes to
                        // the else branch with the server's message.
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Requests recharge data through openRecharge and returns the first data element as Recharge.
     */
    @Override
    public void userRecharge(@NonNull HttpHelper.Callback<Recharge> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .openRecharge(), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<Recharge> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<Recharge>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Requests one page of recharge records. pageNo and pageSize are forwarded unchecked, and the
     * page arrives as the first data element, a RechargeList.
     */
    @Override
    public void userRechargeList(int pageNo, int pageSize, @NonNull HttpHelper.Callback<RechargeList> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getRechargeList(pageNo, pageSize), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<RechargeList> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<RechargeList>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Submits a recharge order. The five ints and remark go to submitRechargeSub in the order they
     * arrive, and the first data element is returned as OderSn.
     */
    @Override
    public void userRechargeSub(int payType, int hopeMoney, int priceId, int paidAmount, int packId, @NonNull String remark, @NonNull HttpHelper.Callback<OderSn> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .submitRechargeSub(payType, hopeMoney, priceId, paidAmount, packId, remark), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<OderSn> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<OderSn>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // Only the first OderSn is delivered; if the server reports success with
                        // an empty list, the caller receives onError(e, null, null) instead.
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Forwards the five refund strings to requestRefund in parameter order. ret alone decides the
     * outcome, reported as "success" or as the server's ret and msg.
     */
    @Override
    public void userRefund(@NonNull String complaintRemark, @NonNull String complaintId, @NonNull String alipayAccount,
                           @NonNull String alipayAccountName, @NonNull String refundMes, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .requestRefund(complaintRemark, complaintId, alipayAccount, alipayAccountName, refundMes), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // No refund data is returned. A caller that needs the new refund record
                        // can read it through userRefundList.
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Requests one page of refund records through getRefundList and returns the first data element
     * as UserRefund; paging values are not checked here.
     */
    @Override
    public void userRefundList(int pageNo, int pageSize, @NonNull HttpHelper.Callback<UserRefund> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getRefundList(pageNo, pageSize), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<UserRefund> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<UserRefund>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Calls startWorksUpload and returns the first data element as UploadIndex.
     */
    @Override
    public void userUploadIndex(@NonNull HttpHelper.Callback<UploadIndex> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .startWorksUpload(), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<UploadIndex> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<UploadIndex>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Publishes an uploaded work. The arguments reach uploadWorks in a different order from this
     * method's parameters, with vipType moved ahead of title and videoUrl, so a change to either
     * signature must keep the mapping in step.
     */
    @Override
    public void userUploadWork(@NonNull String workId, @NonNull String title, @NonNull String videoUrl, @NonNull int vipType, @NonNull int isCost, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .uploadWorks(workId, vipType, title, videoUrl, isCost), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    // In the check below, getRet() is the receiver of equals, so a reply without
                    // ret throws NullPointerException, which the catch turns into onError(e, null,
                    // null). For example, ret "201" gives onSuccess, while ret "202" gives
                    // onError(null, "202", msg).
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    // 200 和 201 都视为上传成功
                    if (apiResponse.getRet().equals("200") || apiResponse.getRet().equals("201")) {
                        // The whole body string is returned rather than the parsed data, so the
                        // caller can still tell a 200 reply from a 201 reply by reading ret
                        // itself.
                        callback.onSuccess(response);
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Requests payment arguments for money through formatPaymentArgs. On success it passes the
     * complete body string to the caller instead of a parsed object.
     */
    @Override
    public void userAliPayH5(@NonNull String money, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .formatPaymentArgs(money), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // Passing response on lets the caller read ret, msg and data from the same
                        // string that was logged above.
                        callback.onSuccess(response);
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Sends the same formatPaymentArgs request with money as userAliPayH5 and handles the reply
     * the same way, passing the whole body string on.
     */
    @Override
    public void userWXPayH5(@NonNull String money, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .formatPaymentArgs(money), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Also calls formatPaymentArgs with money, but parses data as WxPayBean and returns the first
     * element. What the caller receives is decided only by the TypeReference chosen here, not by
     * the request.
     */
    @Override
    public void userWXPayment(@NonNull String money, @NonNull HttpHelper.Callback<WxPayBean> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .formatPaymentArgs(money), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<WxPayBean> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<WxPayBean>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // If the reply's data fields do not fit WxPayBean, fastjson may throw or
                        // leave fields unset; a throw ends in onError(e, null, null).
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Requests a page of works for uid through getUserWorksCenter and returns the first data
     * element as UserWordCenter. pageNo and pageSize are forwarded without checks.
     */
    @Override
    public void userWorKCenter(@NonNull String uid, @NonNull int pageNo, @NonNull int pageSize, @NonNull HttpHelper.Callback<UserWordCenter> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getUserWorksCenter(uid, pageNo, pageSize), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<UserWordCenter> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<UserWordCenter>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Sends the same formatPaymentArgs request as userWXPayment, parses the data with AliSign as
     * the element type, and returns the first element.
     */
    @Override
    public void userAliPayment(@NonNull String money, @NonNull HttpHelper.Callback<AliSign> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .formatPaymentArgs(money), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<AliSign> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<AliSign>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Reports a payment failure through reportAlipayException. errBack is passed before orderSn,
     * the reverse of this method's parameter order, so the two must stay matched if either
     * signature changes.
     */
    @Override
    public void userAliPayError(@NonNull String orderSn, @NonNull String errBack, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .reportAlipayException(errBack, orderSn), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        // The caller gets only "success"; any data the server sends back for the
                        // report is discarded.
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Fetches the details of workId through getWorksInfo and returns the first data element as
     * WordDetail.
     */
    @Override
    public void userWordDetail(@NonNull String workId, @NonNull HttpHelper.Callback<WordDetail> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .getWorksInfo(workId), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse<WordDetail> apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<WordDetail>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess(apiResponse.getData().get(0));
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    /**
     * Sends setUserWorksLooks for workId and reports "success" when ret matches. The reply's data
     * is not read.
     */
    @Override
    public void userWorkLook(@NonNull String workId, @NonNull HttpHelper.Callback<String> callback) {
        ApiFactory.httpClient.execute(ApiFactory.httpClient.create(MainApi.class)
                .setUserWorksLooks(workId), new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                try {
                    YqFilmApiResponse apiResponse = JsonUtils.parse(response, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(apiResponse.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, apiResponse.getRet(), apiResponse.getMsg());
                    }
                } catch (Exception e) {
                    // This catch also covers exceptions thrown by callback.onSuccess above, so a
                    // caller whose success handler throws also receives onError with null code and
                    // message.
                    callback.onError(e, null, null);
                }
            }
        }));
    }
}
