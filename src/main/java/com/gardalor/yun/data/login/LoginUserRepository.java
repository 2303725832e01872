/*
 * Keeps a single shared repository that sits between callers and two data sources: a local source
 * for download-file records and a remote source for account, payment, upload and work requests.
 * Three results are held in memory with a refresh time each (app setting, logged-in user,
 * download-file list). Each get method serves its cached value while it is younger than
 * CacheConfig.CACHE_DURATION, and otherwise calls the matching refresh method, which stores the
 * result and the time. Writes that change cached data invalidate it, and init must supply both
 * sources before any other call.
 */
package com.gardalor.yun.data.login;

import androidx.annotation.NonNull;

import com.gardalor.yun.MainApplication;
import com.gardalor.yun.config.CacheConfig;
import com.gardalor.yun.data.ClearAll;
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
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.http.callback.HttpCallbacks;
import mlnx.com.fangutils.http.helper.HttpHelper;

import okhttp3.MultipartBody;

/**
 * Implements ClearAll so that login or an outside reset can mark every cache stale at once,
 * through the timestamps alone.
 */
public class LoginUserRepository implements LoginUserDataSource, ClearAll {

  /**
   * Null until the first successful refreshAppSetting, and getAppSetting treats null as not loaded
   * regardless of the time.
   */
  private AppSetting appSettingCache;
  /**
   * Setting this to 0 makes the elapsed time equal to the current epoch milliseconds, so the next
   * get refreshes unless CACHE_DURATION is that large; the same holds for the other two times.
   */
  private long refreshAppSettingTime;

  /**
   * Written only by refreshLoginUser; invalidation zeroes refreshLoginUserTime but leaves this
   * object in place.
   */
  private LoginUser loginUserCache;
  private long refreshLoginUserTime;

  /**
   * Never reassigned: it is cleared and refilled in place and handed to callers as is, so a list a
   * caller received earlier changes when a later write or refresh clears it. An empty list counts
   * as not cached, so an empty result from the local source is fetched again on every get.
   */
  private List<DownloadFile> mDownloadFilesCache = new ArrayList<>();
  private long refreshDownloadFileTime;

  private LoginUserRemoteDataSource loginUserRemoteDataSource;
  private LoginUserLocalDataSource loginUserLocalDataSource;

  /**
   * Volatile so the double-checked locking in getInstance cannot publish a half-built instance to
   * another thread.
   */
  private static volatile LoginUserRepository instance;

  /**
   * The first check skips the lock once the instance exists, and the second, inside the lock,
   * stops two threads that both saw null from each creating one.
   */
  public static LoginUserRepository getInstance() {
    if (instance == null) {
      synchronized (LoginUserRepository.class) {
        if (instance == null) {
          instance = new LoginUserRepository();
        }
      }
    }
    return instance;
  }

  /**
   * No null check is made here, and a second call replaces both sources for every later request.
   */
  public void init(@NonNull LoginUserLocalDataSource loginUserLocalDataSource,
                   @NonNull LoginUserRemoteDataSource loginUserRemoteDataSource) {
    this.loginUserLocalDataSource = loginUserLocalDataSource;
    this.loginUserRemoteDataSource = loginUserRemoteDataSource;
  }

  @Override
  public void refreshDownloadFile(@NonNull HttpHelper.Callback<List<DownloadFile>> callBack) {
    // The download list comes from the local source only; the remote source is not involved.
    loginUserLocalDataSource.refreshDownloadFile(new HttpCallbacks.ResultCallback<List<DownloadFile>>() {

      @Override
      public void onSuccess(List<DownloadFile> downloadFiles) {
        // The time is stamped before the list is replaced, and the caller gets the shared cache
        // list rather than the list the source returned.
        refreshDownloadFileTime = System.currentTimeMillis();
        mDownloadFilesCache.clear();
        mDownloadFilesCache.addAll(downloadFiles);
        callBack.onSuccess(mDownloadFilesCache);
      }

      @Override
      public void onError(Throwable e, String code, String msg) {
        // On error the cache and its time are left untouched, so a stale or empty list stays and
        // the next get tries again.
        callBack.onError(e, code, msg);
      }
    });
  }

  @Override
  public void clearAll() {
    // Only the times are reset; appSettingCache and loginUserCache keep their objects, but
    // getAppSetting and getLoginUser will still refresh because the times are stale.
    refreshAppSettingTime = 0;
    refreshLoginUserTime = 0;
    refreshDownloadFileTime = 0;
  }

  @Override
  public void getDownloadFile(@NonNull HttpHelper.Callback<List<DownloadFile>> callBack) {
    // Both conditions must hold. With a duration of 60000 and a refresh at time 1000, a call at
    // 60999 is served from memory. A call at 61000 refreshes, because the comparison is strict.
    if (mDownloadFilesCache.size() > 0
        && (System.currentTimeMillis() - refreshDownloadFileTime) < CacheConfig.CACHE_DURATION) {
      callBack.onSuccess(mDownloadFilesCache);
    } else {
      refreshDownloadFile(callBack);
    }
  }

  @Override
  public void insertDownloadFile(@NonNull DownloadFile file, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserLocalDataSource.insertDownloadFile(file, new HttpCallbacks.ResultCallback<String>() {
      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }

      @Override
      public void onSuccess(String msg) {
        // Clearing the list, not zeroing the time, is what invalidates it: the size check in
        // getDownloadFile then fails, so the next get reloads from the local source.
        mDownloadFilesCache.clear();
        callBack.onSuccess(msg);
      }
    });
  }

  @Override
  public void deleteDownloadFile(@NonNull DownloadFile file, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserLocalDataSource.deleteDownloadFile(file, new HttpCallbacks.ResultCallback<String>() {
      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }

      @Override
      public void onSuccess(String msg) {
        // Same invalidation as insert; the list is emptied only after the local delete reports
        // success, so a failed delete keeps the old cache.
        mDownloadFilesCache.clear();
        callBack.onSuccess(msg);
      }
    });
  }

  @Override
  public void deleteMoreDownloadFile(@NonNull List<DownloadFile> files,
                                     @NonNull HttpHelper.Callback<String> callBack) {
    loginUserLocalDataSource.deleteMoreDownloadFile(files, new HttpCallbacks.ResultCallback<String>() {

      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }

      @Override
      public void onSuccess(String msg) {
        // One clear covers the whole batch, whatever the number of files passed in.
        mDownloadFilesCache.clear();
        callBack.onSuccess(msg);
      }
    });
  }

  @Override
  public void updateDownloadFile(@NonNull DownloadFile file, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserLocalDataSource.updateDownloadFile(file, new HttpCallbacks.ResultCallback<String>() {
      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }

      @Override
      public void onSuccess(String msg) {
        // Updates also clear the cache, since a changed record would otherwise be served stale
        // until the duration ran out.
        mDownloadFilesCache.clear();
        callBack.onSuccess(msg);
      }
    });
  }

  @Override
  public void getAppSetting(@NonNull HttpHelper.Callback<AppSetting> callBack) {
    // A null cache forces a refresh even if refreshAppSettingTime is recent, which covers the
    // first call after start-up.
    if (null != appSettingCache
        && (System.currentTimeMillis() - refreshAppSettingTime) < CacheConfig.CACHE_DURATION) {
      callBack.onSuccess(appSettingCache);
    } else {
      refreshAppSetting(callBack);
    }
  }

  @Override
  public void getLoginUser(@NonNull HttpHelper.Callback<LoginUser> callBack) {
    // Same rule as the app setting: a fresh time with no cached user still refreshes.
    if (null != loginUserCache &&
        (System.currentTimeMillis() - refreshLoginUserTime) < CacheConfig.CACHE_DURATION) {
      callBack.onSuccess(loginUserCache);
    } else {
      refreshLoginUser(callBack);
    }
  }

  @Override
  public void refreshLoginUser(@NonNull HttpHelper.Callback<LoginUser> callBack) {
    loginUserRemoteDataSource.refreshLoginUser(new HttpCallbacks.ResultCallback<LoginUser>() {
      @Override
      public void onSuccess(LoginUser loginUser) {
        // Before caching, the user's level is written to shared preferences under "vip" and the
        // user is passed to the application's saveUserInfo. If either step throws, the cache and
        // time are not updated and the caller is not notified.
        SPUtils.getInstance().put("vip", loginUser.getLevel());
        (MainApplication.getInstance2()).saveUserInfo(loginUser);
        refreshLoginUserTime = System.currentTimeMillis();
        loginUserCache = loginUser;
        // The caller gets the same object that is now cached, so later gets within the duration
        // return that instance.
        callBack.onSuccess(loginUserCache);
      }

      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }
    });
  }

  @Override
  public void updateName(@NonNull String name,
                         @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.updateName(name, new HttpCallbacks.ResultCallback<String>() {
      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }

      @Override
      public void onSuccess(String msg) {
        // Zeroing the time, not clearing loginUserCache, makes the next getLoginUser fetch the
        // renamed user, while the old object stays until then.
        refreshLoginUserTime = 0;
        callBack.onSuccess(msg);
      }
    });
  }

  @Override
  public void updatePic(@NonNull String image,
                        @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.updatePic(image, new HttpCallbacks.ResultCallback<String>() {
      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }

      @Override
      public void onSuccess(String msg) {
        // Same invalidation as updateName, done only on success, so a failed upload keeps the
        // cached user valid.
        refreshLoginUserTime = 0;
        callBack.onSuccess(msg);
      }
    });
  }

  @Override
  public void logout(@NonNull HttpHelper.Callback<String> callBack) {
    // The callback goes straight to the remote source, and no cache or time is reset here.
    loginUserRemoteDataSource.logout(callBack);
  }

  @Override
  public void userLogin(@NonNull String phone,
                        @NonNull String code,
                        @NonNull HttpHelper.Callback<UserInfo> callBack) {
    loginUserRemoteDataSource.userLogin(phone, code, new HttpCallbacks.ResultCallback<UserInfo>() {
      @Override
      public void onSuccess(UserInfo userInfo) {
        // All three times are reset before the caller hears of the login, so data cached for a
        // previous account is refetched on the next get.
        clearAll();
        callBack.onSuccess(userInfo);
      }

      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }
    });

  }

  @Override
  public void userAliPayment(@NonNull String orderSn, @NonNull HttpHelper.Callback<AliSign> callBack) {
    // The payment calls below pass the order number and callback through unchanged and touch no
    // cache.
    loginUserRemoteDataSource.userAliPayment(orderSn, callBack);
  }

  @Override
  public void userAliPayH5(@NonNull String orderSn, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.userAliPayH5(orderSn, callBack);
  }

  @Override
  public void userWXPayment(@NonNull String orderSn, @NonNull HttpHelper.Callback<WxPayBean> callBack) {
    loginUserRemoteDataSource.userWXPayment(orderSn, callBack);
  }

  @Override
  public void userWXPayH5(@NonNull String orderSn, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.userWXPayH5(orderSn, callBack);
  }

  @Override
  public void userAliPayError(@NonNull String orderSn, @NonNull String content, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.userAliPayError(orderSn, content, callBack);
  }

  @Override
  public void userRefund(@NonNull String orderSn, @NonNull String productId, @NonNull String reason, @NonNull String price, @NonNull String mark, @NonNull HttpHelper.Callback<String> callBack) {
    // The result is forwarded unchanged on both paths, and no cached value is invalidated by a
    // refund request.
    loginUserRemoteDataSource.userRefund(orderSn, productId, reason, price, mark, new HttpCallbacks.ResultCallback<String>() {
      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }

      @Override
      public void onSuccess(String msg) {
        callBack.onSuccess(msg);
      }
    });
  }

  @Override
  public void userChangePhone(@NonNull String phone, @NonNull String checkCode, @NonNull String newPhone, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.userChangePhone(phone, checkCode, newPhone, new HttpCallbacks.ResultCallback<String>() {
      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }

      @Override
      public void onSuccess(String msg) {
        // The cached user may hold the old phone, so its time is zeroed once the change succeeds.
        refreshLoginUserTime = 0;
        callBack.onSuccess(msg);
      }
    });
  }

  @Override
  public void userBindPhone(@NonNull String phone, @NonNull String checkCode, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.userBindPhone(phone, checkCode, new HttpCallbacks.ResultCallback<String>() {
      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }

      @Override
      public void onSuccess(String msg) {
        // Binding a phone changes the user record too, so the same invalidation applies.
        refreshLoginUserTime = 0;
        callBack.onSuccess(msg);
      }
    });
  }

  @Override
  public void userComplain(@NonNull String loginName, @NonNull String phone, @NonNull String complain, @NonNull HttpHelper.Callback<String> callBack) {
    // The complaint, deletion, list and flower calls below pass their arguments and callback to
    // the remote source and leave all caches as they are.
    loginUserRemoteDataSource.userComplain(loginName, phone, complain, callBack);
  }

  @Override
  public void userComplainOp(@NonNull String phone, @NonNull HttpHelper.Callback<UserComplain> callBack) {
    loginUserRemoteDataSource.userComplainOp(phone, callBack);
  }


  @Override
  public void userDel(@NonNull String phone, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.userDel(phone, callBack);
  }

  @Override
  public void userDownloadDel(@NonNull int id, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.userDownloadDel(id, callBack);
  }

  @Override
  public void userDownloadList(@NonNull int page, @NonNull int per, @NonNull HttpHelper.Callback<UserDownload> callBack) {
    loginUserRemoteDataSource.userDownloadList(page, per, callBack);
  }

  @Override
  public void postSendFlower(@NonNull String phone, @NonNull String count, @NonNull int type, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.postSendFlower(phone, count, type, callBack);
  }

  @Override
  public void userFirstStart(@NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.userFirstStart(callBack);
  }

  @Override
  public void userIndex(@NonNull HttpHelper.Callback<UserIndex> callBack) {
    loginUserRemoteDataSource.userIndex(callBack);
  }

  @Override
  public void userRecharge(@NonNull HttpHelper.Callback<Recharge> callBack) {
    loginUserRemoteDataSource.userRecharge(callBack);
  }

  @Override
  public void userRechargeList(@NonNull int page, @NonNull int per, @NonNull HttpHelper.Callback<RechargeList> callBack) {
    loginUserRemoteDataSource.userRechargeList(page, per, callBack);
  }

  @Override
  public void userRechargeSub(@NonNull int product_id, @NonNull int price, @NonNull int source, @NonNull int os, @NonNull int pay_method ,@NonNull String op_way, @NonNull HttpHelper.Callback<OderSn> callBack) {
    loginUserRemoteDataSource.userRechargeSub(product_id, price, source, os, pay_method,op_way, new HttpCallbacks.ResultCallback<OderSn>() {
      @Override
      public void onSuccess(OderSn oderSn) {
        // Submitting a recharge order zeroes the login-user time, so the next getLoginUser
        // refetches the user, for example to pick up a changed level. The order number is
        // forwarded unchanged.
        refreshLoginUserTime = 0;
        callBack.onSuccess(oderSn);
      }

      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }
    });
  }

  @Override
  public void userRefundList(@NonNull int page, @NonNull int per, @NonNull HttpHelper.Callback<UserRefund> callBack) {
    loginUserRemoteDataSource.userRefundList(page, per, callBack);
  }

  @Override
  public void uploadFiles(@NonNull String type, @NonNull List<MultipartBody.Part> parts, @NonNull HttpHelper.Callback<List<UploadFile>> callBack) {
    // The prepared multipart parts go to the remote source as given, and no cached value is
    // touched.
    loginUserRemoteDataSource.uploadFiles(type, parts, callBack);
  }

  @Override
  public void userUpload(@NonNull int page, @NonNull int per, @NonNull HttpHelper.Callback<UserUpload> callBack) {
    loginUserRemoteDataSource.userUpload(page, per, callBack);
  }

  @Override
  public void userUploadIndex(@NonNull HttpHelper.Callback<UploadIndex> callBack) {
    loginUserRemoteDataSource.userUploadIndex(callBack);
  }

  @Override
  public void userUploadWork(@NonNull String file, @NonNull String title, @NonNull String content, @NonNull int fileId, @NonNull int id, @NonNull HttpHelper.Callback<String> callBack) {
    // Upload and work calls from here down are pass-throughs, apart from refreshAppSetting, which
    // stores its result.
    loginUserRemoteDataSource.userUploadWork(file, title, content, fileId, id, callBack);
  }

  @Override
  public void userWorKCenter(@NonNull String workID, @NonNull int page, @NonNull int id, @NonNull HttpHelper.Callback<UserWordCenter> callBack) {
    loginUserRemoteDataSource.userWorKCenter(workID, page, id, callBack);
  }

  @Override
  public void userWordDetail(@NonNull String workID, @NonNull HttpHelper.Callback<WordDetail> callBack) {
    loginUserRemoteDataSource.userWordDetail(workID, callBack);
  }

  @Override
  public void userWorkLook(@NonNull String workID, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.userWorkLook(workID, callBack);
  }

  @Override
  public void refreshAppSetting(@NonNull HttpHelper.Callback<AppSetting> callBack) {
    // Fetches from the remote source only, then stamps the time and replaces appSettingCache
    // before notifying the caller. An error leaves any previous setting and its time in place.
    loginUserRemoteDataSource.refreshAppSetting(new HttpCallbacks.ResultCallback<AppSetting>() {
      @Override
      public void onSuccess(AppSetting appSetting) {
        refreshAppSettingTime = System.currentTimeMillis();
        appSettingCache = appSetting;
        callBack.onSuccess(appSettingCache);
      }

      @Override
      public void onError(Throwable e, String code, String msg) {
        callBack.onError(e, code, msg);
      }
    });
  }

  @Override
  public void getSendFlowerData(@NonNull HttpHelper.Callback<String> callBack) {
    // Passes through, with no caching of the result.
    loginUserRemoteDataSource.getSendFlowerData(callBack);
  }

  @Override
  public void getVerify(@NonNull String phone, @NonNull HttpHelper.Callback<String> callBack) {
    loginUserRemoteDataSource.getVerify(phone, callBack);
  }


  @Override
  public void getAPPInfoByTitle(@NonNull String name, @NonNull HttpHelper.Callback<AppInfo> callBack) {
    // Passes through by name, with no caching, so each call reaches the remote source.
    loginUserRemoteDataSource.getAPPInfoByTitle(name, callBack);
  }
}
