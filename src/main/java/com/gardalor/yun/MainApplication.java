/*
 * Sets up process-wide services when the app starts and exposes them through a static instance.
 * onCreate runs in a fixed order: first the utilities and the static instance, then the image
 * helpers and the greenDAO session. initChannel needs that session to read or store the install
 * channel before Umeng starts with it. After that come the grid image loader, the download
 * service, the X5 web core and the ad SDK. saveUserInfo and clearUserInfo write and wipe the
 * signed-in user's fields in UserConfig and PlaySettings.
 */
package com.gardalor.yun;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.gardalor.yun.config.PlaySettings;
import com.gardalor.yun.config.UserConfig;
import com.gardalor.yun.data.entity.ChannelInfoLocal;
import com.gardalor.yun.data.entity.UserInfo;
import com.gardalor.yun.database.greenDao.db.AppDaoMaster;
import com.gardalor.yun.database.greenDao.db.AppDaoSession;
import com.gardalor.yun.main.service.DownloadFileService;
import com.gardalor.yun.main.view.NineGridImageLoader;
import com.gardalor.yun.main.view.NineGridView;
import com.gardalor.yun.util.BitmapSaver;
import com.gardalor.yun.util.ImageLoader;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.base.BaseApplication;

public class MainApplication extends BaseApplication {

   /**
    * Assigned only in onCreate, so getInstance2 returns null before the application object has
    * been created.
    */
   private static MainApplication instance2;

   public static MainApplication getInstance2() {
      return instance2;
   }


   private String versionName;

   /**
    * Filled by initProcessName during onCreate; getCurrentProcessName returns null until then.
    */
   private String processName;

   private AppDaoSession daoSession;

   /**
    * Set by initChannel, where every branch assigns a non-null ChannelInfo.
    */
   private ChannelInfo channelInfo;

   /**
    * Shared by both QbSdk calls in initX5Environment; it only logs the two finish events.
    */
   QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
      @Override
      public void onCoreInitFinished() {
         Logger.log("------onCoreInitFinished");
      }

      @Override
      public void onViewInitFinished(boolean b) {
         Logger.log("------onViewInitFinished" + b);
      }
   };

   private void initAdManager() {
      GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
   }

   /**
    * Reads channelInfo, so it must run after initChannel has set it; initChannel calls it as its
    * last step.
    */
   private void initUmeng () {
      UMConfigure.setLogEnabled(false);
      UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channelInfo.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
      MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
   }



   private void initUtils(){ Utils.init(this); }

   /**
    * Writes only the level name, uid and token; clearUserInfo also blanks profile fields that this
    * method never sets.
    */
   public void saveUserInfo(UserInfo userInfo) {
      UserConfig.setLevelName(userInfo.getLevel_name());
      UserConfig.setUid(userInfo.getUid());
      UserConfig.setAccessToken(userInfo.getAccess_token());
      PlaySettings.setLoggedIn(true);
   }

   @Override
   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      // Installing MultiDex right after the base context is attached lets classes from secondary
      // dex files load before onCreate runs.
      MultiDex.install(this);
   }

   public void clearUserInfo() {
      UserConfig.setLevelName("");
      UserConfig.setChannel("");
      UserConfig.setUid("");
      UserConfig.setAccessToken("");
      PlaySettings.setLoggedIn(false);
      PlaySettings.setNickname("");
      PlaySettings.setAvatar("");
      PlaySettings.setMobile("");
      PlaySettings.setEmail("");
      PlaySettings.setUserName("");
      // Clears every key in the SPUtils default store, not only the fields blanked above.
      SPUtils.getInstance().clear();
   }

   public ChannelInfo getChannelInfo() {
      return channelInfo;
   }

   /**
    * Uses the result of WalleChannelReader.getChannelInfo when it is not null. Otherwise it falls back to the first stored row,
    * and then to "AiShare" with no extra info. It needs daoSession to be built first.
    */
   void initChannel() {
      channelInfo = WalleChannelReader.getChannelInfo(getInstance2());
      if (channelInfo == null) {
         // Goes through getInstance2(), so instance2 must already be set, as onCreate does before
         // calling this.
         List<ChannelInfoLocal> channelInfos = getInstance2().getDaoSession().getChannelInfoLocalDao().queryBuilder().list();
         if (channelInfos.size() > 0) {
            channelInfo = new ChannelInfo(channelInfos.get(0).getChannel(), channelInfos.get(0).getExtraInfo());
         } else {
            channelInfo = new ChannelInfo("AiShare", null);
         }
      } else {
         ChannelInfoLocal channelInfoLocal = new ChannelInfoLocal();
         // A found channel is always stored under the fixed id 1, so a later launch where the reader
         // returns null can read it back.
         channelInfoLocal.setId(1L);
         channelInfoLocal.setChannel(channelInfo.getChannel());
         channelInfoLocal.setExtraInfo(channelInfo.getExtraInfo());
         daoSession.getChannelInfoLocalDao().insertOrReplace(channelInfoLocal);
      }
      // clearUserInfo blanks this value, and nothing in this class sets it again until the next
      // onCreate.
      UserConfig.setChannel(channelInfo.getChannel());
      Log.d("initUMengChannel", "initUMengChannel : " + channelInfo.getChannel());

      initUmeng();
   }

   public AppDaoSession getDaoSession() {
      return daoSession;
   }

   public String getCurrentProcessName() {
      return processName;
   }

   /**
    * Flag 0 asks for no optional fields; the declared Exception covers a failed lookup, which
    * callers must handle.
    */
   public PackageInfo getPackageInfo2() throws Exception {
      return getPackageManager().getPackageInfo(this.getPackageName(), 0);
   }


   public SharedPreferences getAppPreferences() {
      return getInstance2().getSharedPreferences("AiShare", Context.MODE_PRIVATE);
   }



   /**
    * preInit runs only while the TBS core is not yet initialized, but initX5Environment runs on
    * every call.
    */
   public void initX5Environment() {
      if (!QbSdk.isTbsCoreInited()) {
         QbSdk.preInit(getApplicationContext(), preInitCallback);// x5内核初始化接口
      }
      QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
   }


   public void initProcessName() {
      this.processName = ProcessUtils.getCurrentProcessName();
   }

   @Override
   public void onCreate() {
      super.onCreate();
      initUtils();
      instance2 = this;
      initProcessName();
      BitmapSaver.getInstance().init(this);
      ImageLoader.init(this);
      // getWritableDb opens notes-db, creating or upgrading its schema on the main thread if
      // needed.
      AppDaoMaster.AppOpenHelper devOpenHelper = new AppDaoMaster.AppOpenHelper(this, "notes-db");
      org.greenrobot.greendao.database.Database db = devOpenHelper.getWritableDb();
      daoSession = new AppDaoMaster(db).newSession();
      // Must follow the session setup, because initChannel reads and writes ChannelInfoLocal rows
      // through daoSession.
      initChannel();
      NineGridView.setImageLoader(new NineGridImageLoader());
      startService(new Intent(this, DownloadFileService.class));
      initX5Environment();
      initAdManager();
   }


}
