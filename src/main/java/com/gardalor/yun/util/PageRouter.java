package com.gardalor.yun.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.activity.AiWebActivity;
import com.gardalor.yun.main.activity.NewRechargeActivity;
import com.gardalor.yun.main.activity.RechargeNewActivity;

/**
 * Opens the app's screens. The recharge screen answers a request with the same code it was
 * started with (RESULT_PAY_SUCCESS), so callers compare requestCode and resultCode with one
 * constant.
 */
public class PageRouter {

    public static final int REQUEST_RECHARGE = 4375;
    public static final int RECHARGE_REQUEST_CODE = REQUEST_RECHARGE;
    public static final int RESULT_PAY_SUCCESS = REQUEST_RECHARGE;
    /** Request code of openVipPage. */
    public static final int REQUEST_CODE = REQUEST_RECHARGE;

    public static void startMainPage(Activity activity) {
        activity.startActivity(new Intent(activity, MainPageActivity.class));
    }

    /**
     * Opens the VIP purchase screen; a payment there comes back to the activity's
     * onActivityResult with REQUEST_CODE.
     */
    public static void openVipPage(Activity activity) {
        activity.startActivityForResult(new Intent(activity, NewRechargeActivity.class), REQUEST_CODE);
    }

    /**
     * Opens the web screen on bundle's "url".
     */
    public static void openWebPage(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, AiWebActivity.class).putExtra("value", bundle));
    }

    public static void startRechargeForFragmentResult(Activity activity, Fragment fragment) {
        fragment.startActivityForResult(new Intent(activity, RechargeNewActivity.class), REQUEST_RECHARGE);
    }
}
