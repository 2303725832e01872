/*
 * Application base that holds a static singleton, installs MultiDex, and tracks live activities in
 * a list that BaseActivity adds to in onCreate and removes from in onDestroy. Once a subclass
 * calls registerNetworkReceiver, each connectivity broadcast passes the current network state to
 * startWorker.
 */
package mlnx.com.fangutils.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.multidex.MultiDex;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.Utils.NetworkUtils2;

public class BaseApplication extends Application {

    /**
     * Set by the first onCreate and null before it.
     */
    private static BaseApplication instance;

    protected List<Activity> activityStack = new ArrayList<>();

    public static <T extends BaseApplication> T getInstance() {
        return (T) instance;
    }

    /**
     * Removing and then adding moves an existing entry to the end, so the list holds no duplicates
     * and ends with the most recently added activity.
     */
    public void addActivity(Activity paramActivity) {
        activityStack.remove(paramActivity);
        activityStack.add(paramActivity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before classes in secondary dex files are loaded.
        MultiDex.install(this);
    }

    public void removeActivity(Activity paramActivity) {
        activityStack.remove(paramActivity);
    }

    /**
     * Receives broadcasts only after registerNetworkReceiver has been called.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.log("NetChageReceiver :" + NetworkUtils2.isNetworkConnected());
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                startWorker(NetworkUtils2.isNetworkConnected());
            }
        }
    };

    protected void registerNetworkReceiver() {
        IntentFilter mNetfilter = new IntentFilter();
        mNetfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, mNetfilter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null)
            instance = (BaseApplication) this;
        AppUtils.init(this);
    }

    /**
     * Starts a thread only when the network is connected, and subclasses override this method.
     */
    protected void startWorker(boolean isNetWorkUseful) {
        if (isNetWorkUseful)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //写你的逻辑
                }
            }).start();
    }

    /**
     * 内存不足时提示用户。
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppUtils.showToast("当前应用已经内存不足，请注意。。。");
    }

    public List<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * finish only asks each activity to close, and BaseActivity entries leave the list later
     * through onDestroy.
     */
    public void finishAllActivities() {
        for (Activity mActivity : activityStack) {
            mActivity.finish();
        }
    }

    public void finishActivity(Activity paramActivity) {
        activityStack.remove(paramActivity);
        paramActivity.finish();
    }
}
