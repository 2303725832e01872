/*
 * Shows the about screen: a fixed title, the app's version name, a contact email supplied by the
 * presenter, and a button that checks for updates. initParam writes to bound views, so it needs
 * the ButterKnife.bind in onCreateView to have run first. It creates the Gson and ApiRequester
 * that later clicks use, then asks the presenter to load settings, and the result arrives in
 * showAppSetting or getAppSettingError. Update-check replies return through handler as message 21,
 * and a tap sequence on ll_get_channel opens PhoneInfoActivity.
 */
package com.gardalor.yun.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.MainApplication;
import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.presenter.AppSettingPresenter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.AppSetting;
import com.gardalor.yun.data.entity.CheckUpdateDTO;
import com.gardalor.yun.main.activity.PhoneInfoActivity;
import com.gardalor.yun.main.dialog.ConfirmDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class AboutUsFragment extends BaseFragment implements UserContract.AppSettingView, ApiCodes {
    private static final int CLICK_INTERVAL_MS = 1500;
    /**
     * This field is static, so the start of a tap burst is shared by every instance of this
     * fragment, while clickCount belongs to each instance.
     */
    private static long lastClickTime;
    @BindView(R.id.about_us_iv_back)
    ImageView aboutUsIvBack;
    @BindView(R.id.about_us_tv_title)
    TextView aboutUsTvTitle;
    @BindView(R.id.about_us_tv_email)
    TextView aboutUsTvEmail;
    @BindView(R.id.about_us_tv_version)
    TextView aboutUsTvVersion;
    private UserContract.AppSettingPresenter presenter;
    private ApiRequester requestHelper;
    private Gson gson;
    private ConfirmDialog confirmDialog;
    private int clickCount = 0;

    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setPresenter(new AppSettingPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getAppSettingError(String error) {
        AppUtils.showToast(error);
    }

    @Override
    public void initParam() {
        // newInstance already sets a presenter; this branch covers a fragment created another way,
        // such as through its no-arg constructor.
        if (presenter == null) {
            setPresenter(new AppSettingPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        gson = new Gson();
        requestHelper = new ApiRequester(handler, getActivity());
        aboutUsTvTitle.setText("关于我们");
        // If the package info cannot be read, the exception is printed and the version text stays
        // as laid out.
        try {
            PackageInfo pi = MainApplication.getInstance2().getPackageInfo2();
            aboutUsTvVersion.setText(String.format(getString(R.string.version_code),
                    pi.versionName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.loadAppSetting();
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 of -1 are dropped before any parsing, and so are replies that
            // come after the fragment was removed.
            if (msg.arg1 == -1 || !isAdded()) {
                return;
            }
            switch (msg.what) {
                case 21:
                    // msg.obj holds the reply body as text. A ret of 200 with is_upgrade 1 opens a
                    // confirm dialog, a ret of 200 with any other is_upgrade shows a
                    // no-new-version toast, and any other ret shows nothing.
                    final CheckUpdateDTO dto = gson.fromJson(msg.obj.toString(), CheckUpdateDTO.class);
                    if (dto.getRet() == 200) {
                        if (dto.getData().getIs_upgrade() == 1) {
                            confirmDialog = new ConfirmDialog(getActivity(), "发现新版本，立即更新", new OnFragmentInteractionListener() {
                                @Override
                                public void onFragmentInteraction(Bundle bundle) {
                                    // Only the "confirm" choice does anything: it closes the
                                    // dialog and passes upgrade_url to whichever app handles
                                    // ACTION_VIEW for that URI.
                                    switch (bundle.getString("type")) {
                                        case "confirm":
                                            confirmDialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(dto.getData().getUpgrade_url());
                                            intent.setData(content_url);
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            });
                            confirmDialog.show();
                        } else {
                            ToastUtils.showShort("暂无最新版本");
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.about_us_iv_back, R.id.ll_get_channel, R.id.check_update_tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us_iv_back:
                activity.onBackPressed();
                break;
            case R.id.check_update_tv_check:
                // 21 is the what code that the reply carries back to handler, where case 21
                // handles it.
                requestHelper.requestCheckUpdate(21);
                break;
            case R.id.ll_get_channel:
                // Hidden entry: repeated quick taps open the phone info screen
                long currentTime = System.currentTimeMillis();
                // lastClickTime moves only when a tap comes 1500 ms or more after it, so the
                // window is measured from the first tap of a burst, not from the previous tap.
                // clickCount is never reset. With taps at 0, 200, …, 1200 ms, the first tap sets
                // the window and the next six raise clickCount to 6, so the seventh tap opens the
                // screen and every later quick tap opens it again.
                if (currentTime - lastClickTime >= CLICK_INTERVAL_MS) {
                    lastClickTime = currentTime;
                } else {
                    clickCount++;
                    if (clickCount > 5) {
                        startActivity(new Intent(activity, PhoneInfoActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
        // The cast throws ClassCastException if anything other than a
        // UserContract.AppSettingPresenter is passed.
        this.presenter = (UserContract.AppSettingPresenter) presenter;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void showAppSetting(AppSetting appSetting) {
        aboutUsTvEmail.setText(String.format(getString(R.string.about_us), appSetting.getEmail()));
    }
}
