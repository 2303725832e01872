/*
 * Runs the membership recharge screen: it loads the purchasable levels and the user's status, lets
 * the user pick a level and a payment channel, then creates an order and pays through the Alipay
 * or WeChat SDK or through a web page. Each resume asks the presenter for recharge data, and
 * showRechargeVip fills both lists, picks a default level and decides which channels are shown. A
 * pay tap passes a time check, the agreement check and a phone-state permission request, then
 * refreshes the user. showRefreshLoginUser submits the order, rechargeSubSuccess sends it to one
 * of four payment calls, and the results come back through the show callbacks. payType,
 * thirdPayEnabled, thirdPayType, selectedLevelId and payOrderSn carry the state between these
 * steps.
 */
package com.gardalor.yun.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.gardalor.yun.MainApplication;
import com.gardalor.yun.R;
import com.gardalor.yun.contract.RechargeContract;
import com.gardalor.yun.presenter.PayPresenter;
import com.gardalor.yun.util.PageRouter;
import com.gardalor.yun.util.ImageLoader;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.AliSign;
import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.entity.AppInfoTitle;
import com.gardalor.yun.data.entity.LevelAuthBean;
import com.gardalor.yun.data.entity.LevelBean;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.OderSn;
import com.gardalor.yun.data.entity.PayResult;
import com.gardalor.yun.data.entity.RecUser;
import com.gardalor.yun.data.entity.Recharge;
import com.gardalor.yun.data.entity.VipInfo;
import com.gardalor.yun.data.entity.WxPayBean;
import com.gardalor.yun.main.adapter.VipLevelAdapter;
import com.gardalor.yun.main.adapter.ChargeVipAdapter;
import com.gardalor.yun.main.dialog.BindPhoneDialog;
import com.gardalor.yun.main.fragment.PayRecordFragment;
import com.blankj.utilcode.util.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity
        implements RechargeContract.RechargeView, OnFragmentInteractionListener {
    /**
     * Minimum gap in milliseconds between accepted pay taps; onViewClicked rejects any tap that
     * comes within 1500 ms of the last accepted one.
     */
    public static final long TIME_INTERVAL = 1500;
    @BindView(R.id.recharge_iv_back)
    ImageView rechargeIvBack;
    @BindView(R.id.recharge_tv_title)
    TextView rechargeTvTitle;
    @BindView(R.id.recharge_tv_vip)
    TextView rechargeTvVip;
    @BindView(R.id.recharge_ll_title)
    LinearLayout rechargeLlTitle;
    @BindView(R.id.recharge_iv_zfb)
    ImageView rechargeIvZfb;
    @BindView(R.id.recharge_iv_zfb_line)
    ImageView rechargeIvZfbLine;
    @BindView(R.id.recharge_iv_wx)
    ImageView rechargeIvWx;
    @BindView(R.id.recharge_iv_wx_line)
    ImageView rechargeIvWxLine;
    @BindView(R.id.recharge_cb_chose)
    CheckBox rechargeCbChose;
    @BindView(R.id.recharge_tv_chose)
    TextView rechargeTvChose;
    @BindView(R.id.recharge_tv_pay)
    TextView rechargeTvPay;
    @BindView(R.id.recharge_main)
    FrameLayout rechargeMain;
    @BindView(R.id.recharge_vip_rv)
    RecyclerView rechargeVipRv;
    @BindView(R.id.recharge_iv_pic)
    ImageView rechargeIvPic;
    @BindView(R.id.recharge_iv_vip)
    ImageView rechargeIvVip;
    @BindView(R.id.recharge_tv_name)
    TextView rechargeTvName;
    @BindView(R.id.recharge_tv_day)
    TextView rechargeTvDay;
    @BindView(R.id.recharge_ll_day)
    LinearLayout rechargeLlDay;
    @BindView(R.id.recharge_tv_record)
    TextView rechargeTvRecord;
    @BindView(R.id.recharge_rel_pay)
    RelativeLayout rechargeRelPay;
    @BindView(R.id.recharge_lev_rv)
    RecyclerView rechargeLevRv;
    @BindView(R.id.recharge_tv_level1)
    TextView rechargeTvLevel1;
    @BindView(R.id.recharge_tv_level2)
    TextView rechargeTvLevel2;
    @BindView(R.id.recharge_tv_level3)
    TextView rechargeTvLevel3;
    @BindView(R.id.recharge_tv_level4)
    TextView rechargeTvLevel4;
    @BindView(R.id.rl_wechat)
    RelativeLayout mRlWechat;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.view_line)
    View mViewLine;
    /**
     * Assigned through setPresenter from onCreate; every network request goes through it, and each
     * result returns through one of this activity's view callbacks.
     */
    private RechargeContract.RechargePresenter presenter;
    private List<LevelBean> levels = new ArrayList<>();
    private ChargeVipAdapter vipAdapter;
    private OderSn orderSn;
    /**
     * showRechargeVip can also set this to 0 when both channels are off, and then
     * rechargeSubSuccess starts no payment.
     */
    private int payType = 2;//1------支付宝 2-------微信
    /**
     * Zero means nothing is chosen yet, so showRechargeVip puts in a default; item taps in
     * vipAdapter replace it through onFragmentInteraction.
     */
    private int selectedLevelId = 0;
    private List<VipInfo> vipInfos = new ArrayList<>();
    private VipLevelAdapter levelAdapter;
    /**
     * Time of the last accepted pay tap; rejected taps leave it unchanged.
     */
    private long lastPayClickTime = 0;
    /**
     * Stays 1 unless the "from" extra equals "video", which makes it 2; showRefreshLoginUser sends
     * lastLookId only when this is 2.
     */
    private int fromType = 1;//从那个页面进入
    private boolean pendingRefresh = false;
    /**
     * Taken from each submitted order and passed to WebActivity together with the payment page
     * URL.
     */
    private String returnUrl = "";
    /**
     * Set only in showRechargeVip, from third_pay_type > 0; when true, orders go to the H5 payment
     * calls and carry thirdPayType in place of payType.
     */
    private boolean thirdPayEnabled = false;   //是否开启第三方支付
    /**
     * Read again from SPUtils under "LAST_LOOK" just before every order is submitted.
     */
    private int lastLookId = 0;     //上次查看的id
    /**
     * Kept so that a failed Alipay result can be reported with its order number; payHandler
     * empties it after each result.
     */
    private String payOrderSn;        //支付的订单
    private final int fixedType = 1;
    private String fromPage;    //来源页面
    /**
     * Set just before leaving for WeChat; onResume sees it when the user returns, reloads the user
     * once and clears it.
     */
    private boolean wxPaying;   //是否正在支付微信

    /**
     * Channel code from the server, sent to rechargeSub in place of payType while third-party
     * payment is on.
     */
    private int thirdPayType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler for this activity's views.
        ButterKnife.bind(this);
        setStatusBarColor2(0, true);
        // The presenter receives this activity as its view, so its results arrive in the callbacks
        // below.
        PayPresenter presenter = new PayPresenter(this, RepositoryFactory.getLoginUserRepository());
        // FLAG_SECURE keeps the screen out of screenshots, screen recordings and the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setPresenter(presenter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public int getContent() {
        return R.id.recharge_main;
    }

    @Override
    public void initParam() {
        fromPage = getIntent().getStringExtra("from");
        if (fromPage != null) {
            if (fromPage.equals("video")) {
                fromType = 2;
            }
        }
        rechargeTvTitle.setText("充值");
        // This activity is passed as the listener, so level taps inside the adapter reach
        // onFragmentInteraction.
        vipAdapter = new ChargeVipAdapter(this, R.layout.item_charge_vip, levels, this);
        rechargeVipRv.setLayoutManager(new LinearLayoutManager(this));
        rechargeVipRv.setNestedScrollingEnabled(false);
        rechargeVipRv.setAdapter(vipAdapter);

        levelAdapter = new VipLevelAdapter(this, R.layout.item_pay_level, vipInfos);
        rechargeLevRv.setLayoutManager(new LinearLayoutManager(this));
        rechargeLevRv.setAdapter(levelAdapter);
        // The agreement box starts checked, so the pay button works without an extra tap.
        rechargeCbChose.setChecked(true);
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        String type = bundle.getString("type");
        // Only "choseLev" is handled; the chosen level id is read with 0 as its default.
        switch (type) {
            case "choseLev":
                selectedLevelId = bundle.getInt("value", 0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // vipAdapter is created in initParam, so data is loaded only once the lists exist; the
        // reload on every resume also refreshes the screen after the user returns from a payment
        // page.
        if (vipAdapter != null) {
            presenter.loadRechargeVip();
        }
        // wxPaying is true only after showWxPay has sent the user to WeChat, so this reload runs
        // once for each WeChat payment.
        if (wxPaying) {
            presenter.loadLoginUser();
            wxPaying = false;
        }
    }

    @Override
    public void showLoginUser(LoginUser user) {
        if (user == null) {
            return;
        }
        // A user with no mobile number is asked to bind one through the dialog.
        if (TextUtils.isEmpty(user.getMobile())) {
            BindPhoneDialog.showDialog(this, this);
        }

    }

    @OnClick({R.id.recharge_iv_back, R.id.recharge_tv_pay, R.id.recharge_iv_zfb,
            R.id.recharge_iv_wx, R.id.recharge_ll_sign, R.id.recharge_tv_record
            , R.id.recharge_tv_chose})
    @SuppressLint("CheckResult")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_iv_back:
                // Stores "change_vip" as true in shared preferences before the screen closes.
                SPUtils.getInstance().put("change_vip", true);
                this.finish();
                break;
            case R.id.recharge_iv_zfb:
                setPayType(1);
                break;
            case R.id.recharge_iv_wx:
                setPayType(2);
                break;
            case R.id.recharge_tv_pay:
                long currentTimeMillis = System.currentTimeMillis();
                // Example: with accepted taps at 10000 ms and 11000 ms, the second is rejected
                // because the gap is only 1000; a tap at 11600 is accepted because it is 1600
                // after the accepted one.
                if ((currentTimeMillis - lastPayClickTime) > TIME_INTERVAL) {
                    if (rechargeCbChose.isChecked()) {
                        // When the permission is granted, refreshLoginUser runs, and its answer in
                        // showRefreshLoginUser submits the order; when it is refused, a toast asks
                        // for the permission and nothing is submitted.
                        new RxPermissions(this)
                                .request(Manifest.permission.READ_PHONE_STATE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            MainApplication.getInstance2().initProcessName();
                                            presenter.refreshLoginUser();
                                        } else {
                                            AppUtils.showToast("防止账户被盗,请授权手机/电话权限");
                                        }
                                    }
                                });
                    } else {
                        AppUtils.showToast("请先同意充值协议");
                    }
                    // The time is recorded even when the agreement box is unchecked, so that tap
                    // also starts the 1500 ms wait.
                    lastPayClickTime = currentTimeMillis;
                } else {
                    Toast.makeText(this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.recharge_ll_sign:
                // Loads the recharge agreement; showAppInfo then opens its content as a web page.
                presenter.loadAppInfo(AppInfoTitle.RECHARGE_SIGN.getTitle());
                break;
            case R.id.recharge_tv_record:
                add(PayRecordFragment.newInstance(), null);
                break;
            case R.id.recharge_tv_chose:
                // Tapping the text label flips the checkbox, the same as tapping the box itself.
                rechargeCbChose.setChecked(!rechargeCbChose.isChecked());
                break;
        }
    }


    @Override
    public void showRechargeVip(Recharge vip) {
        if (vip != null) {
            if (vip.getUser() != null) {
                updateUserInfo(vip.getUser());
            }
            if (vip.getLevel() != null) {
                // The list is refilled in place because vipAdapter holds this same list object.
                levels.clear();
                levels.addAll(vip.getLevel());
                if (selectedLevelId == 0) {
                    // The default is the second level, so this needs at least two levels. Example:
                    // levels with ids 5, 6 and 7 give 6. A choice already made is kept across
                    // reloads.
                    selectedLevelId = levels.get(1).getId();
                }
                vipAdapter.notifyDataSetChanged();
            }
            if (vip.getLevel_auth() != null) {
                updateLevelAuth(vip.getLevel_auth());
            }
            // While third-party payment is on, the weixin and alipay flags are not read, and
            // channel visibility stays as it was.
            if (vip.getPay_new().getThird_pay_type() > 0) {
                this.thirdPayEnabled = true;
                this.thirdPayType = vip.getPay_new().getThird_pay_type();
            } else {
                this.thirdPayEnabled = false;
                // Both channels on: the whole pay area and the divider are shown, and WeChat is
                // the default.
                if ((vip.getPay_new().getWeixin().equals("1")) && (vip.getPay_new().getAlipay()).equals("1")) {
                    rechargeRelPay.setVisibility(View.VISIBLE);
                    rechargeTvPay.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.VISIBLE);
                    payType = 2;
                } else if ((vip.getPay_new().getWeixin().equals("0")) && (vip.getPay_new().getAlipay()).equals("0")) {
                    rechargeRelPay.setVisibility(View.INVISIBLE);
                    rechargeTvPay.setVisibility(View.GONE);
                    AppUtils.showToast("充值功能暂不可用");
                    payType = 0;
                } else if ((vip.getPay_new().getWeixin().equals("1")) && (vip.getPay_new().getAlipay()).equals("0")) {
                    payType = 2;
                    mRlWechat.setVisibility(View.VISIBLE);
                    mRlZfb.setVisibility(View.GONE);
                    mViewLine.setVisibility(View.GONE);
                } else if ((vip.getPay_new().getWeixin().equals("0")) && (vip.getPay_new().getAlipay()).equals("1")) {
                    payType = 1;
                    mRlZfb.setVisibility(View.VISIBLE);
                    mRlWechat.setVisibility(View.GONE);
                    mViewLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void getRechargeVip(String msg) {
        AppUtils.showToast(msg);
    }


    @Override
    public void rechargeSubSuccess(OderSn orderSn) {
        // The return URL and order number are stored before dispatch, so the H5 callbacks and
        // payHandler can use them later.
        this.returnUrl = orderSn.getQing_return_url();
        this.orderSn = orderSn;
        payOrderSn = orderSn.getOrder_sn();
        //请求支付
        if (this.orderSn != null) {
            // There are four routes: channel 1 or 2, each either native SDK or H5 depending on
            // thirdPayEnabled; any other payType starts nothing.
            if (payType == 1) {       //支付宝支付
                if (thirdPayEnabled) {
                    presenter.aliPayH5(this.orderSn.getOrder_sn());
                } else {
                    presenter.aliPay(this.orderSn.getOrder_sn());
                }
            } else if (payType == 2) {
                if (thirdPayEnabled) {
                    presenter.wxPayH5(this.orderSn.getOrder_sn());
                } else {
                    presenter.wxPay(this.orderSn.getOrder_sn());
                }
            }
        }
    }

    @Override
    public void rechargeSubError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void showRefreshLoginUser(LoginUser loginUser) {
        lastLookId = SPUtils.getInstance().getInt("LAST_LOOK");
        // The channel name is sent only with third-party orders: "aliwap" when payType is 1, and
        // "wxwap" for any other value.
        String payChannel = payType == 1 ? "aliwap" : "wxwap";
        // Entry from the default page sends 0 as the last-look id; entry from "video" sends the
        // stored id. The third argument is always 2.
        if (fromType == 1) {
            if (thirdPayEnabled) {
                presenter.rechargeSub(selectedLevelId, thirdPayType, 2, fromType, 0, payChannel);
            } else {
                presenter.rechargeSub(selectedLevelId, payType, 2, fromType, 0, "");
            }
        } else {
            if (thirdPayEnabled) {
                presenter.rechargeSub(selectedLevelId, thirdPayType, 2, fromType, lastLookId, payChannel);
            } else {
                presenter.rechargeSub(selectedLevelId, payType, 2, fromType, lastLookId, "");
            }
        }
    }

    @Override
    public void getLoginUserError(String msg) {
        AppUtils.showToast(msg);
    }


    @Override
    public void showWxPay(WxPayBean bean) {
        // The app id is stored under "WECHATID" in shared preferences so other code can read it.
        SPUtils.getInstance().put("WECHATID", bean.getAppid());
        // The flag is set before the request is sent, so that onResume handles the user's return
        // from WeChat.
        wxPaying = true;
        // The app is registered with the WeChat API under the server's app id before a request is
        // sent on it.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, bean.getAppid());
        msgApi.registerApp(bean.getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackageX();
        request.nonceStr = bean.getNoncestr();
        // The server's timestamp is turned into a string because PayReq takes it as text.
        request.timeStamp = String.valueOf(bean.getTimestamp());
        request.sign = bean.getSign();
        msgApi.sendReq(request);
    }

    @Override
    public void getWxPayError(String msg) {
        AppUtils.showToast(msg);
    }


    @Override
    public void showAliPay(final AliSign sign) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread, and the result
        // goes to payHandler to be handled on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(
                        RechargeActivity.this);
                Map<String, String> result = alipay.payV2(
                        sign.getAlipay_sign(), true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                // The value 1 is the only message code that payHandler acts on.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getAliError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void showWxPayH5(String json) {
        try {
            // The response must look like {"data":{"url":...}}; if parsing fails, only a stack
            // trace is printed and no page opens.
            JSONObject jsonObject = new JSONObject(json);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            String url = dataObject.getString("url");
            startActivity(new Intent(this, WebActivity.class).putExtra("url", url).
                    putExtra("returnUrl", returnUrl));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAliPayH5(String json) {
        String url = "";
        try {
            // Same layout as the WeChat H5 response; the URL is logged before WebActivity opens
            // with the stored return URL.
            JSONObject jsonObject = new JSONObject(json);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            url = dataObject.getString("url");
            Log.e("url--->", url);
            startActivity(new Intent(this, WebActivity.class).putExtra("url", url).
                    putExtra("returnUrl", returnUrl));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAppInfo(AppInfo content) {
        Bundle bundle = new Bundle();
        // The agreement content is passed on as the URL of the page to open.
        bundle.putString("url", content.getContent());
        PageRouter.openWebPage(this, bundle);
    }

    @Override
    public void getAppInfoError(String msg) {
        AppUtils.showToast(msg);
    }


    @Override
    public void setPresenter(@NonNull RechargeContract.RechargePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Levels 1, 2 and 3 each get their own badge and text color; any other level clears the badge,
     * hides the expiry row and uses the default gray.
     */
    private void updateUserInfo(RecUser user) {
        //加载头像
        ImageLoader.load(user.getHead_img(), rechargeIvPic);
        rechargeTvName.setText(user.getNick_name());
        //设置显示日期
        rechargeTvVip.setText(user.getLevel_name());
        rechargeTvDay.setText(user.getExpired());
        rechargeLlDay.setVisibility(View.VISIBLE);
        if (user.getLevel() == 1) {
            rechargeIvVip.setImageResource(R.mipmap.ico_lv);
            rechargeTvVip.setTextColor(ContextCompat.getColor(this, R.color.colorVipGreen));
            rechargeTvDay.setTextColor(ContextCompat.getColor(this, R.color.colorVipGreen));
        } else if (user.getLevel() == 2) {
            rechargeIvVip.setImageResource(R.mipmap.ico_huang);
            rechargeTvVip.setTextColor(ContextCompat.getColor(this, R.color.colorVipYe));
            rechargeTvDay.setTextColor(ContextCompat.getColor(this, R.color.colorVipYe));
        } else if (user.getLevel() == 3) {
            rechargeIvVip.setImageResource(R.mipmap.ico_zi);
            rechargeTvVip.setTextColor(ContextCompat.getColor(this, R.color.colorVipZi));
            rechargeTvDay.setTextColor(ContextCompat.getColor(this, R.color.colorVipZi));
        } else {
            rechargeIvVip.setImageResource(0);
            rechargeLlDay.setVisibility(View.GONE);
            rechargeTvVip.setTextColor(ContextCompat.getColor(this, R.color.color33));
            rechargeTvDay.setTextColor(ContextCompat.getColor(this, R.color.color33));
        }
    }

    /**
     * Builds one row per title entry, then fills columns from the options in order: option 0 fills
     * normal, 1 fills lv, 2 fills ye and 3 fills zi; options after the fourth are skipped.
     * Example: three titles and option 0 with content [1,0,1] give normal values 1, 0 and 1. An
     * option's content must not be longer than the title list, because each entry is placed with
     * vipInfos.get(j).
     */
    private void updateLevelAuth(LevelAuthBean bean) {
        vipInfos.clear();
        for (int i = 0; i < bean.getTitle().getContent().size(); i++) {
            VipInfo vip = new VipInfo();
            //副标题
            vip.setTitle((String) bean.getTitle().getContent().get(i));
            vipInfos.add(vip);
        }
        //设置等级
        for (int i = 0; i < bean.getOption().size(); i++) {
            for (int j = 0; j < bean.getOption().get(i).getContent().size(); j++) {
                //普通等级
                if (i == 0) {
                    // The column header is set inside the inner loop, so an option with empty
                    // content leaves its header unchanged.
                    rechargeTvLevel1.setText(bean.getOption().get(i).getName());
                    vipInfos.get(j).setNormal((Integer) bean.getOption().get(i).getContent().get(j));
                }
                else if (i == 1) {
                    rechargeTvLevel2.setText(bean.getOption().get(i).getName());
                    vipInfos.get(j).setLv((Integer) bean.getOption().get(i).getContent().get(j));
                }
                else if (i == 2) {
                    rechargeTvLevel3.setText(bean.getOption().get(i).getName());
                    vipInfos.get(j).setYe((Integer) bean.getOption().get(i).getContent().get(j));
                } else if (i == 3) {
                    rechargeTvLevel4.setText(bean.getOption().get(i).getName());
                    vipInfos.get(j).setZi((Integer) bean.getOption().get(i).getContent().get(j));
                }

            }
        }
        levelAdapter.notifyDataSetChanged();
    }

    /**
     * Only 1 and 2 move the underline indicator; any other value changes payType alone.
     */
    private void setPayType(int type) {
        payType = type;
        if (type == 2) {
            rechargeIvWxLine.setVisibility(View.VISIBLE);
            rechargeIvZfbLine.setVisibility(View.GONE);
        } else if (type == 1) {
            rechargeIvWxLine.setVisibility(View.GONE);
            rechargeIvZfbLine.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on the main thread, where views and the presenter can be used.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 为 9000 表示支付成功
                String s = payResult.getResult();
                String status = payResult.getResultStatus();

                // On success the level data and user are reloaded, the caller gets
                // RESULT_PAY_SUCCESS and the screen closes.
                if (TextUtils.equals(status, "9000")) {
                    presenter.loadRechargeVip();
                    presenter.loadLoginUser();
                    setResult(PageRouter.RESULT_PAY_SUCCESS);
                    finish();
                } else {
                    // Any other status reports the stored order number and the SDK's result text
                    // to the server.
                    presenter.reportAliPayError(payOrderSn, s);
                }
                // Cleared after every result, so a later report cannot use an old order number.
                payOrderSn = "";
            }
        }
    };
}
