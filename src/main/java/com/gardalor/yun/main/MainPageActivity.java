/*
 * Runs the main screen. A bottom tab bar switches among fragments held in one list, and youth mode
 * replaces them with a single fragment and hides the bar. initParam builds the list from the
 * isYouth and first_into_main flags, picks the starting tab and asks for the phone-state
 * permission. Each tab handler repaints the icons and labels and passes a list index to
 * showFragment, which adds or shows that fragment and hides the rest. Every resume sends an update
 * check and a user-info request through ApiRequester, and the handler given to it switches on the
 * same codes, 21 and 1, to open an upgrade prompt or store the isVip flag.
 */
package com.gardalor.yun.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.MainApplication;
import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.util.EventTracker;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.CheckUpdateDTO;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.UserInfoDTO;
import com.gardalor.yun.main.dialog.ConfirmDialog;
import com.gardalor.yun.main.fragment.MineFragment;
import com.gardalor.yun.main.fragment.RecommendFragment;
import com.gardalor.yun.main.fragment.ShortVideoFragment;
import com.gardalor.yun.main.fragment.SquareFragment;
import com.gardalor.yun.main.fragment.YouthFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.http.callback.HttpCallback;

/**
 * app主界面
 */
public class MainPageActivity extends BaseActivity implements ApiCodes {
    @BindView(R.id.main_page_vp)
    FrameLayout mainPageVp;
    @BindView(R.id.main_page_ll_tab)
    LinearLayout mainPageLlTab;
    @BindView(R.id.iv_main_1)
    ImageView ivMain1;
    @BindView(R.id.iv_main_2)
    ImageView ivMain2;
    @BindView(R.id.iv_main_3)
    ImageView ivMain3;
    /**
     * Bound with the other tab views, but no method here sets its image; tvMain4 is likewise never
     * recolored.
     */
    @BindView(R.id.iv_main_4)
    ImageView ivMain4;
    @BindView(R.id.iv_main_5)
    ImageView ivMain5;
    @BindView(R.id.tv_main_1)
    TextView tvMain1;
    @BindView(R.id.tv_main_2)
    TextView tvMain2;
    @BindView(R.id.tv_main_4)
    TextView tvMain4;
    @BindView(R.id.tv_main_5)
    TextView tvMain5;
    @BindView(R.id.tv_main_3)
    TextView tvMain3;
    /**
     * Hidden in youth mode and shown otherwise.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    private FragmentManager fragmentManager;
    /**
     * The order of adds in initParam and reloadFragments fixes which fragment each index shows.
     * Normal mode puts ShortVideoFragment at 0, SquareFragment at 1, RecommendFragment at 2 and
     * MineFragment at 3. Youth mode holds only YouthFragment at 0.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private Gson gson;
    private ApiRequester apiRequester;
    /**
     * Holds the upgrade prompt currently shown, so a later reply can dismiss it before opening a
     * new one.
     */
    private ConfirmDialog confirmDialog;

    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message with arg1 of -1 is dropped before its what code is examined, and so is
            // a reply that comes after the activity was destroyed.
            if (msg.arg1 == -1 || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 21:
                    // msg.obj is read through toString and parsed by Gson as JSON, so it must hold
                    // the reply's JSON text.
                    final CheckUpdateDTO checkUpdate = gson.fromJson(msg.obj.toString(), CheckUpdateDTO.class);
                    // The prompt appears only when ret is 200 and is_upgrade is 1. Every resume
                    // repeats the request, so the prompt of an earlier answer is closed first.
                    if (checkUpdate.getRet() == 200 && checkUpdate.getData().getIs_upgrade() == 1) {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        // The listener gets a Bundle whose type string says which button was
                        // pressed; only confirm does anything.
                        confirmDialog = new ConfirmDialog(MainPageActivity.this, "发现新版本，立即更新", new OnFragmentInteractionListener() {
                            @Override
                            public void onFragmentInteraction(Bundle bundle) {
                                switch (bundle.getString("type")) {
                                    case "confirm":
                                        confirmDialog.dismiss();
                                        // ACTION_VIEW with upgrade_url as its data lets the system
                                        // pick an app to open that link.
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri contentUrl = Uri.parse(checkUpdate.getData().getUpgrade_url());
                                        intent.setData(contentUrl);
                                        startActivity(intent);
                                        break;
                                    case "cancel":
                                    default:
                                        break;
                                }
                            }
                        });
                        confirmDialog.show();
                    }
                    break;
                case 1:
                    UserInfoDTO userInfo = gson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                    if (userInfo.getRet() == 200) {
                        // Both level and days must be positive, so level 2 with days 0 stores
                        // false. A reply whose ret is not 200 leaves the stored isVip value as it
                        // was.
                        if (userInfo.getData().getLevel() > 0 && userInfo.getData().getDays() > 0) {
                            SPUtils.getInstance().put("isVip", true);
                        } else {
                            SPUtils.getInstance().put("isVip", false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public int getLayout() {
        return R.layout.activity_main_page;
    }

    /**
     * Same repaint as the ll_main_3 click branch, but without its tracking event. Index 2 is
     * RecommendFragment in normal mode.
     */
    private void selectRecommendTab() {
        ivMain1.setImageResource(R.mipmap.ic_square_unsel);
        ivMain2.setImageResource(R.mipmap.ic_circle_unsel);
        ivMain3.setImageResource(R.mipmap.ic_recommend_sel);
        ivMain5.setImageResource(R.mipmap.ic_mine_unsel);
        tvMain1.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
        tvMain2.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
        tvMain3.setTextColor(getResources().getColor(R.color.main_bottom_text_select));
        tvMain5.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
        showFragment(2);
    }

    /**
     * Matches the ll_main_1 click branch, without its tracking event, and shows list index 0.
     */
    private void selectSquareTab() {
        ivMain1.setImageResource(R.mipmap.ic_square_sel);
        ivMain2.setImageResource(R.mipmap.ic_circle_unsel);
        ivMain3.setImageResource(R.mipmap.ic_recommend_unsel);
        ivMain5.setImageResource(R.mipmap.ic_mine_unsel);
        tvMain1.setTextColor(getResources().getColor(R.color.main_bottom_text_select));
        tvMain2.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
        tvMain3.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
        tvMain5.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
        showFragment(0);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initParam() {
        // gson and apiRequester are first set here, and onResume and messageHandler use them, so
        // this must run before the first resume.
        gson = new Gson();
        apiRequester = new ApiRequester(messageHandler, this);
        fragmentManager = getSupportFragmentManager();
        // Emptying the list first stops a repeated call from appending a second set of fragments.
        fragments.clear();
        if (SPUtils.getInstance().getBoolean("isYouth")) {
            mRlBottom.setVisibility(View.GONE);
            fragments.add(YouthFragment.newInstance());
            showFragment(0);
        } else {
            mRlBottom.setVisibility(View.VISIBLE);
            fragments.add(ShortVideoFragment.newInstance());
            fragments.add(SquareFragment.newInstance());
            fragments.add(RecommendFragment.newInstance());
            fragments.add(MineFragment.newInstance());
            // getBoolean returns false when the key is absent. So the first launch opens the
            // recommend tab and sets the flag, and every later launch opens index 0 through
            // selectSquareTab.
            if (SPUtils.getInstance().getBoolean("first_into_main")) {
                selectSquareTab();
            } else {
                selectRecommendTab();
                SPUtils.getInstance().put("first_into_main", true);
            }
        }

        // The result arrives in the Consumer. initProcessName and the login-user refresh run only
        // when permission is granted, and the refresh callbacks ignore both success and error.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(android.Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    MainApplication.getInstance2().initProcessName();
                    //用户数据更新
                    RepositoryFactory.getLoginUserRepository().refreshLoginUser(new HttpCallback.ResultCallback<LoginUser>() {
                        @Override
                        public void onSuccess(LoginUser data) {
                        }

                        @Override
                        public void onError(Throwable e, String code, String message) {
                        }
                    });
                } else {
                    // 未获取权限
                    ToastUtils.showLong("为确保应用正常运行，请允许权限");
                }
            }
        });
    }

    /**
     * Public counterpart of the ll_main_2 click branch, with the same repaint and index 1 but no
     * tracking event.
     */
    public void selectCircleTab() {
        ivMain1.setImageResource(R.mipmap.ic_square_unsel);
        ivMain2.setImageResource(R.mipmap.ic_circle_sel);
        ivMain3.setImageResource(R.mipmap.ic_recommend_unsel);
        ivMain5.setImageResource(R.mipmap.ic_mine_unsel);
        tvMain1.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
        tvMain2.setTextColor(getResources().getColor(R.color.main_bottom_text_select));
        tvMain3.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
        tvMain5.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
        showFragment(1);
    }

    @Override
    public int getContent() {
        return R.id.main_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the tab clicks through
        // MainPageActivity_ViewBinding; those fields stay null until this runs.
        ButterKnife.bind(this);
        // FLAG_SECURE makes the system treat the window content as secure, which blocks
        // screenshots and blanks it on non-secure displays.
        setStatusBarColor2(0, false);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("main", "onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("main", "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求最新版本
        apiRequester.requestCheckUpdate(21);
        apiRequester.requestUserInfo(1);
    }

    /**
     * Each branch gives one tab's icon and label the selected look and the other three the normal
     * look, then shows its list index: ll_main_1 shows 0, ll_main_2 shows 1, ll_main_3 shows 2 and
     * ll_main_5 shows 3. Only the first three branches record a tracking event.
     */
    @OnClick({R.id.ll_main_1, R.id.ll_main_2, R.id.ll_main_3, R.id.ll_main_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_1:
                ivMain1.setImageResource(R.mipmap.ic_square_sel);
                ivMain2.setImageResource(R.mipmap.ic_circle_unsel);
                ivMain3.setImageResource(R.mipmap.ic_recommend_unsel);
                ivMain5.setImageResource(R.mipmap.ic_mine_unsel);
                tvMain1.setTextColor(getResources().getColor(R.color.main_bottom_text_select));
                tvMain2.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                tvMain3.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                tvMain5.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                showFragment(0);

                EventTracker.trackSquare(this);
                break;
            case R.id.ll_main_2:
                ivMain1.setImageResource(R.mipmap.ic_square_unsel);
                ivMain2.setImageResource(R.mipmap.ic_circle_sel);
                ivMain3.setImageResource(R.mipmap.ic_recommend_unsel);
                ivMain5.setImageResource(R.mipmap.ic_mine_unsel);
                tvMain1.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                tvMain2.setTextColor(getResources().getColor(R.color.main_bottom_text_select));
                tvMain3.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                tvMain5.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                showFragment(1);

                EventTracker.trackCircle(this);
                break;
            case R.id.ll_main_3:
                ivMain1.setImageResource(R.mipmap.ic_square_unsel);
                ivMain2.setImageResource(R.mipmap.ic_circle_unsel);
                ivMain3.setImageResource(R.mipmap.ic_recommend_sel);
                ivMain5.setImageResource(R.mipmap.ic_mine_unsel);
                tvMain1.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                tvMain2.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                tvMain3.setTextColor(getResources().getColor(R.color.main_bottom_text_select));
                tvMain5.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                showFragment(2);

                EventTracker.trackRecommend(this);
                break;
            case R.id.ll_main_5:
                ivMain1.setImageResource(R.mipmap.ic_square_unsel);
                ivMain2.setImageResource(R.mipmap.ic_circle_unsel);
                ivMain3.setImageResource(R.mipmap.ic_recommend_unsel);
                ivMain5.setImageResource(R.mipmap.ic_mine_sel);
                tvMain1.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                tvMain2.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                tvMain3.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                tvMain5.setTextColor(getResources().getColor(R.color.main_bottom_text_select));
                showFragment(3);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the fragment list from the current isYouth flag. The old fragments are hidden and
     * dropped from the list but are not removed from the fragment manager. Unlike initParam,
     * normal mode here always lands on the recommend tab, whatever first_into_main holds.
     */
    public void reloadFragments() {
        for (int i = 0; i < fragments.size(); i++) {
            // A tab never shown was never added: hiding it would reach a fragment with no host.
            if (fragments.get(i).isAdded()) {
                fragmentManager.beginTransaction().hide(fragments.get(i)).commit();
            }
        }
        fragments.clear();
        if (SPUtils.getInstance().getBoolean("isYouth")) {
            mRlBottom.setVisibility(View.GONE);
            fragments.add(YouthFragment.newInstance());
            showFragment(0);
        } else {
            mRlBottom.setVisibility(View.VISIBLE);
            fragments.add(ShortVideoFragment.newInstance());
            fragments.add(SquareFragment.newInstance());
            fragments.add(RecommendFragment.newInstance());
            fragments.add(MineFragment.newInstance());
            selectRecommendTab();
        }
    }

    /**
     * Runs one transaction per fragment. The chosen fragment is added into main_page_vp on first
     * use and only shown after that, so its state survives tab switches, and every other added
     * fragment is hidden; fragments never added are skipped. An index with no fragment hides them
     * all: in youth mode the list holds one fragment, so showFragment(3) shows nothing.
     */
    private void showFragment(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                if (fragments.get(i).isAdded()) {
                    fragmentManager.beginTransaction().show(fragments.get(i)).commit();
                } else {
                    fragmentManager.beginTransaction().add(R.id.main_page_vp, fragments.get(i)).commit();
                }
            } else {
                if (fragments.get(i).isAdded()) {
                    fragmentManager.beginTransaction().hide(fragments.get(i)).commit();
                }
            }
        }
    }

}
