/*
 * Shows a screen of device and app identifiers, each in its own TextView, and also writes several
 * of them to the error log. ButterKnife fills the @BindView fields in onCreate. initParam reads
 * DeviceUtils, AppUtils and UserConfig to set their text, and the back view closes the screen.
 */
package com.gardalor.yun.main.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.config.UserConfig;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

import mlnx.com.fangutils.base.BaseActivity;

public class PhoneInfoActivity extends BaseActivity {

    @BindView(R.id.tv_a)
    TextView mTvA;
    @BindView(R.id.tv_b)
    TextView mTvB;
    @BindView(R.id.tv_c)
    TextView mTvC;
    @BindView(R.id.tv_d)
    TextView mTvD;
    @BindView(R.id.tv_e)
    TextView mTvE;
    @BindView(R.id.tv_f)
    TextView mTvF;
    @BindView(R.id.tv_g)
    TextView mTvG;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_h)
    TextView mTvH;
    @BindView(R.id.tv_j)
    TextView mTvJ;

    @Override
    public void initParam() {

        mTvTitle.setText("X information");
        setStatusBarColor2(getResources().getColor(R.color.white), false);

        // DeviceUtils is queried again for the on-screen text below, so each of these values is
        // read twice.
        Log.e("device---ID>", DeviceUtils.getUniqueDeviceId());
        Log.e("device---MacAddress>", DeviceUtils.getMacAddress());
        Log.e("device---AndroidId>", DeviceUtils.getAndroidID());
        Log.e("device---Manufacturer>", DeviceUtils.getManufacturer());
        Log.e("device---Model>", DeviceUtils.getModel());
        // Joins the ABIs with commas and no trailing separator: {"arm64-v8a","armeabi-v7a"} gives
        // "arm64-v8a,armeabi-v7a", and an empty array leaves abi as "".
        String[] abis = DeviceUtils.getABIs();
        String abi = "";
        for (int i = 0; i < abis.length; i++) {
            if (i == abis.length - 1) {
                abi += abis[i];
            } else {
                abi += abis[i] + ",";
            }
            Log.e("device---ABIs>", abis[i]);
        }
        mTvA.setText("ID: " + DeviceUtils.getUniqueDeviceId());
        mTvB.setText("MacAddress: " + DeviceUtils.getMacAddress());
        mTvC.setText("AndroidId: " + DeviceUtils.getAndroidID());
        mTvD.setText("Manufacturer: " + DeviceUtils.getManufacturer());
        mTvE.setText("Model: " + DeviceUtils.getModel());
        mTvF.setText("ABIs: " + abi);
        mTvG.setText("Channel: " + UserConfig.getChannel());
        mTvH.setText("package: " + AppUtils.getAppPackageName());
        mTvJ.setText("md5: " + AppUtils.getAppSignaturesMD5());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind finds PhoneInfoActivity_ViewBinding and searches the window's decor view, so the
        // layout must be in place by this point.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_a})
    public void onViewClicked(View view) {
        // Only iv_back has a case; any other id matches nothing and the method just returns.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    public int getLayout() {
        return R.layout.activity_phone_info;
    }
}
