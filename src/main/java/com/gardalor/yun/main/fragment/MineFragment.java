/*
 * Shows the signed-in user's profile, membership levels and an optional banner, and routes taps on
 * each entry to other screens. Data comes through the UserContract presenter: loadUserIndex
 * answers through showUserIndex, loadLoginUser and refreshLoginUser through showLoginUser, and
 * each has a matching error callback that shows a toast. Pull-to-refresh, onResume and a
 * "refreshUser" interaction message all start these loads. The last index and user received are
 * kept in fields so the render helpers and the banner click can read them later.
 */
package com.gardalor.yun.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.presenter.UserInfoPresenter;
import com.gardalor.yun.util.PageRouter;
import com.gardalor.yun.util.ImageLoader;
import com.gardalor.yun.util.EventTracker;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.entity.AppInfoTitle;
import com.gardalor.yun.data.entity.AppSetting;
import com.gardalor.yun.data.entity.LevelInfoBean;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.UserIndex;
import com.gardalor.yun.main.activity.RechargeActivity;
import com.gardalor.yun.main.view.UPMarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

public class MineFragment extends BaseFragment implements UserContract.UserView, OnFragmentInteractionListener {
    /**
     * Set by newInstance or, as a fallback, by initParam. onFragmentInteraction and the click
     * handler call it without a null check, so it must be set before either runs.
     */
    private UserContract.UserPresenter mPresenter;
    /**
     * Last value passed to showUserIndex, possibly null; the banner click reads its ad data.
     */
    private UserIndex userIndex;
    /**
     * Last value passed to showLoginUser; updateUserInfo reads it only after showLoginUser has
     * checked it is non-null.
     */
    private LoginUser loginUser;


    @BindView(R.id.mine_user_view)
    View mineUserView;
    @BindView(R.id.mine_user_iv_vip)
    ImageView mineUserIvVip;
    /**
     * These four marquees get parallel lists from renderLevelInfo, so position i in each one
     * belongs to the same level entry.
     */
    @BindView(R.id.mine_umr_vip)
    UPMarqueeView mineUmrVip;
    @BindView(R.id.mine_umr_vip_day)
    UPMarqueeView mineUmrVipDay;
    @BindView(R.id.mine_umr_vip_per_day)
    UPMarqueeView mineUmrVipPerDay;
    @BindView(R.id.mine_umr_vip_flower)
    UPMarqueeView mineUmrVipFlower;
    @BindView(R.id.mine_user_tv_vip)
    TextView mineUserTvVip;
    @BindView(R.id.mine_user_tv_flower)
    TextView mineUserTvFlower;
    @BindView(R.id.mine_user_tv_name)
    TextView mineUserTvName;
    @BindView(R.id.mine_user_iv_pic)
    ImageView mineUserIvPic;
    @BindView(R.id.mine_tv_vip_left)
    TextView mineTvVipLeft;
    @BindView(R.id.mine_user_iv_flower)
    ImageView mineUserIvFlower;
    @BindView(R.id.mine_vip_recharge)
    LinearLayout mineVipRecharge;

    @BindView(R.id.mine_ll_a)
    LinearLayout mineLlA;
    @BindView(R.id.mine_ll_b)
    LinearLayout mineLlB;
    @BindView(R.id.mine_ll_c)
    LinearLayout mineLlC;
    @BindView(R.id.mine_ll_f)
    LinearLayout mineLlF;

    @BindView(R.id.mine_iv_setting)
    ImageView mineIvSetting;
    @BindView(R.id.mine_ll_dd)
    LinearLayout mMineLlDd;
    @BindView(R.id.mine_ll_d)
    LinearLayout mineLlD;
    @BindView(R.id.mine_ll_g)
    LinearLayout mineLlG;
    @BindView(R.id.mine_iv_ad)
    ImageView mineIvAd;
    @BindView(R.id.mine_ll_gg)
    LinearLayout mMineLlGg;
    @BindView(R.id.mine_ll_e)
    LinearLayout mineLlE;
    @BindView(R.id.mine_ll_i)
    LinearLayout mMineLlI;
    @BindView(R.id.mine_ll_j)
    LinearLayout mMineLlJ;
    @BindView(R.id.mine_ll_null)
    LinearLayout mMineLlNull;


    @BindView(R.id.mine_srl)
    SmartRefreshLayout mineSrl;

    /**
     * Builds four lists with one view per bean in each list. For example, three beans give each
     * marquee three child views. An empty list hands every marquee an empty list.
     */
    private void renderLevelInfo(List<LevelInfoBean> list) {
        List<View> levelTitles = new ArrayList<>();
        List<View> levelDays = new ArrayList<>();
        List<View> levelDayPrices = new ArrayList<>();
        List<View> levelGiveFlowers = new ArrayList<>();
        for (LevelInfoBean levelInfoBean : list) {
            // Inflated with a null parent because the marquee takes these views as its children.
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.item_mine_umr_vip, null);
            TextView tvVip = inflate.findViewById(R.id.mine_tv_vip);
            ImageView ivVip = inflate.findViewById(R.id.mine_iv_vip_small);
            tvVip.setText(levelInfoBean.getTitle());
            // Any level other than 1, 2 or 3 keeps the icon set by the item layout.
            if (levelInfoBean.getLevel() == 1) {
                ivVip.setImageResource(R.mipmap.ico_lv);
            } else if (levelInfoBean.getLevel() == 2) {
                ivVip.setImageResource(R.mipmap.ico_huang);
            } else if (levelInfoBean.getLevel() == 3) {
                ivVip.setImageResource(R.mipmap.ico_zi);
            }
            levelTitles.add(inflate);

            TextView tvDay = (TextView) LayoutInflater.from(activity)
                    .inflate(R.layout.item_mine_urm_view, null);
            tvDay.setText(levelInfoBean.getDays());
            levelDays.add(tvDay);

            TextView tvDayPrice = (TextView) LayoutInflater.from(activity)
                    .inflate(R.layout.item_mine_urm_view, null);
            tvDayPrice.setText(levelInfoBean.getDay_price());
            levelDayPrices.add(tvDayPrice);

            TextView tvFlower = (TextView) LayoutInflater.from(activity)
                    .inflate(R.layout.item_mine_urm_view, null);
            tvFlower.setText(levelInfoBean.getGive_flower());
            levelGiveFlowers.add(tvFlower);
        }

        // All four marquees get the same 3000 ms interval, so their columns stay in step with each
        // other.
        mineUmrVip.setViews(levelTitles);
        mineUmrVip.setFlipInterval(3000);

        mineUmrVipDay.setViews(levelDays);
        mineUmrVipDay.setFlipInterval(3000);

        mineUmrVipPerDay.setViews(levelDayPrices);
        mineUmrVipPerDay.setFlipInterval(3000);

        mineUmrVipFlower.setViews(levelGiveFlowers);
        mineUmrVipFlower.setFlipInterval(3000);

    }


    /**
     * 更新user
     */
    private void updateUserInfo() {

        // Called only with a non-null loginUser, so the whole header is rewritten from the latest
        // user object.
        ImageLoader.load(loginUser.getHead_img(), mineUserIvPic);
        mineUserTvName.setText(loginUser.getNick_name());
        mineUserTvVip.setText(loginUser.getLevel_name());
        // An empty level name hides the membership badge view entirely.
        if (loginUser.getLevel_name().equals("")) {
            mineUserView.setVisibility(View.GONE);
        } else {
            mineUserView.setVisibility(View.VISIBLE);
        }
        // Level 0 clears the icon with resource 0. A level above 3 leaves whatever icon was shown
        // before.
        if (loginUser.getLevel() == 0) {
            mineUserIvVip.setImageResource(0);
        } else if (loginUser.getLevel() == 1) {
            mineUserIvVip.setImageResource(R.mipmap.ico_lv);
        } else if (loginUser.getLevel() == 2) {
            mineUserIvVip.setImageResource(R.mipmap.ico_huang);
        } else if (loginUser.getLevel() == 3) {
            mineUserIvVip.setImageResource(R.mipmap.ico_zi);
        }
        // A positive count, for example 5 days, puts that number into the remaining-days text.
        // Otherwise the view is made INVISIBLE instead of GONE, so it keeps its space in the
        // layout.
        if (loginUser.getDays() > 0) {
            mineTvVipLeft.setVisibility(View.VISIBLE);
            mineTvVipLeft.setText("会员剩余" + loginUser.getDays() + "天");
        } else {
            mineTvVipLeft.setVisibility(View.INVISIBLE);
        }
        mineUserTvFlower.setText(loginUser.getFlower());
    }

    /**
     * Attaches a UserInfoPresenter built on the login-user repository and an empty arguments
     * bundle, so the presenter exists before any lifecycle call.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setPresenter(new UserInfoPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass inflates the layout from getLayout(). Binding right after it means the
        // annotated fields point into that view tree.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void getAppInfoError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void getAppSettingError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void getLoginUserError(String msg) {
        AppUtils.showToast(msg);
    }

    /**
     * This is the only error callback that ends the refresh, and it marks the refresh as failed.
     * The index load is the one whose result closes the pull-to-refresh spinner.
     */
    @Override
    public void getUserIndexError(String msg) {
        AppUtils.showToast(msg);
        mineSrl.finishRefresh(false);
    }

    @Override
    public void initParam() {
        // Covers instances created without newInstance, which would otherwise have no presenter.
        if (mPresenter == null) {
            setPresenter(new UserInfoPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        // A pull starts both the index load and the user load. Only the index result, through
        // showUserIndex or getUserIndexError, ends the spinner.
        mineSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    mPresenter.loadUserIndex();
                    mPresenter.loadLoginUser();
                }
            }
        });
        // Fixed entry layout: recharge, one of the two disclaimer rows (d), one of the two about
        // rows (g), refund and pay-record are hidden. dd, gg and the null row are shown.
        mineVipRecharge.setVisibility(View.GONE);
        mMineLlDd.setVisibility(View.VISIBLE);
        mMineLlGg.setVisibility(View.VISIBLE);
        mineLlD.setVisibility(View.GONE);
        mineLlG.setVisibility(View.GONE);
        mMineLlI.setVisibility(View.GONE);
        mineLlB.setVisibility(View.GONE);
        mMineLlNull.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentInteraction(Bundle args) {
        // Expects a "type" string. "refreshUser" reloads the user, and any other type is ignored.
        switch (args.getString("type")) {
            case "refreshUser":
                mPresenter.refreshLoginUser();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // paramInitialized comes from the base class. Until it is set, resumes skip reloading, so
        // the first load can only come from a pull or an interaction message.
        if ((paramInitialized) && (mPresenter != null)) {
            mPresenter.loadUserIndex();
            mPresenter.refreshLoginUser();
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
        // Any object that is not a UserContract.UserPresenter fails here with a
        // ClassCastException.
        mPresenter = (UserContract.UserPresenter) presenter;
    }

    @Override
    public void showAppInfo(AppInfo appInfo) {
        Bundle bundle = new Bundle();
        // The content field of the app info is passed as the page URL under the key "url".
        bundle.putString("url", appInfo.getContent());
        PageRouter.openWebPage(activity, bundle);
    }

    @Override
    public void showAppSetting(AppSetting appSetting) {
        Bundle bundle = new Bundle();
        // The service_img value is what opens as the feedback web page.
        bundle.putString("url", appSetting.getService_img());
        PageRouter.openWebPage(activity, bundle);
    }

    @Override
    public void showLoginUser(LoginUser loginUser) {
        // A null user is still stored, but the header keeps its previous contents.
        this.loginUser = loginUser;
        if (loginUser != null) {
            updateUserInfo();
        }
    }

    @Override
    public void showUserIndex(UserIndex userIndex) {
        this.userIndex = userIndex;
        // The spinner is closed before the null checks, so it also stops when the index comes back
        // null.
        mineSrl.finishRefresh();
        if (this.userIndex != null) {
            if (this.userIndex.getLevel_info() != null) {
                renderLevelInfo(this.userIndex.getLevel_info());
            }
            // The banner shows only when the ad exists and is_show is exactly "1". Any other value
            // hides it.
            if (this.userIndex.getAd() != null && "1".equals(this.userIndex.getAd().getIs_show())) {
                mineIvAd.setVisibility(View.VISIBLE);
                // Glide's CenterCrop transformation fills the banner bounds.
                ImageLoader.load(this.userIndex.getAd().getImg(), mineIvAd,
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop());
            } else {
                mineIvAd.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.mine_ll_b, R.id.mine_vip_recharge, R.id.mine_iv_setting,
            R.id.mine_ll_dd, R.id.mine_ll_a, R.id.mine_ll_c, R.id.mine_ll_d, R.id.mine_ll_e, R.id.mine_ll_f
            , R.id.mine_ll_g, R.id.mine_ll_i, R.id.mine_ll_j, R.id.mine_ll_gg, R.id.mine_iv_ad})
    public void onViewClicked(View view) {
        // Most entries push a fragment through activity.add. Recharge starts its own Activity, and
        // the feedback and disclaimer rows ask the presenter for data that comes back through
        // showAppSetting or showAppInfo.
        switch (view.getId()) {
            case R.id.mine_ll_a:
                activity.add(MyFileFragment.newInstance(), null);
                break;
            case R.id.mine_ll_b:
                activity.add(PayRecordFragment.newInstance(), null);
                break;
            case R.id.mine_vip_recharge:
                startActivity(new Intent(activity, RechargeActivity.class));
                EventTracker.trackRecharge(activity);
                break;
            case R.id.mine_ll_c:
                activity.add(FlowersRecordFragment.newInstance(), null);
                break;
            case R.id.mine_iv_setting:
                activity.add(SettingFragment.newInstance(this), null);
                break;
            case R.id.mine_ll_f:
                activity.add(UploadFragment.newInstance(), null);
                break;
            case R.id.mine_ll_e:
                // The result arrives in showAppSetting, which opens the web page. The tracking
                // event fires right away, whatever the load returns.
                mPresenter.loadAppSetting();
                EventTracker.trackFeedback(activity);
                break;
            case R.id.mine_ll_dd:
                // 版权与免责声明
                mPresenter.loadAppInfo(AppInfoTitle.DISCLAIMER.getTitle());
                break;
            case R.id.mine_ll_d:
                mPresenter.loadAppInfo(AppInfoTitle.DISCLAIMER.getTitle());
                break;
            case R.id.mine_ll_g:
                activity.add(AboutUsFragment.newInstance(), null);
                break;
            case R.id.mine_ll_gg:
                activity.add(AboutUsFragment.newInstance(), null);
                break;
            case R.id.mine_ll_i:
                activity.add(RefundFragment.newInstance(), null);
                break;
            case R.id.mine_ll_j:
                activity.add(new AchievementFragment(), null);
                EventTracker.trackAchieve(activity);
                break;
            // The tap is tracked before any check. Link type 1 opens a non-empty URL, and type 2
            // opens the recharge screen only for the "jump_recharge" identification. Other types
            // do nothing, and a null index shows a toast instead.
            case R.id.mine_iv_ad:
                EventTracker.trackMineBanner(activity);
                if (userIndex != null) {
                    if (userIndex.getAd().getLink_type() == 1) {
                        if (!TextUtils.isEmpty(userIndex.getAd().getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", userIndex.getAd().getUrl());
                            PageRouter.openWebPage(activity, bundle);
                        }
                    } else if (userIndex.getAd().getLink_type() == 2) {
                        if ("jump_recharge".equals(userIndex.getAd().getApp_identification())) {
                            // 跳转充值页面
                            startActivity(new Intent(activity, RechargeActivity.class));
                        }
                    }
                } else {
                    AppUtils.showToast("活动暂未开放哦");
                }
                break;
            default:
                break;
        }
    }
}
