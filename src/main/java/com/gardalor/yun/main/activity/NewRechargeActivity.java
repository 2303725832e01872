/*
 * Shows a membership recharge screen and drives its payment flow through one Handler that receives
 * every ApiRequester reply. Each onResume requests recharge info (code 18), whose reply fills the
 * user header, the service grid, the level pager and the available pay methods. Pressing pay
 * places an order (19); a successful order asks for payment parameters (20), whose reply opens
 * either a WebActivity page, the WeChat SDK or the Alipay SDK, and Alipay's result comes back as
 * code 1. Clicks and earlier replies set payType, thirdPayEnabled, thirdPayType and
 * selectedLevelId, and later steps read them.
 */
package com.gardalor.yun.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.util.PageRouter;
import com.gardalor.yun.data.entity.PayParameterDTO;
import com.gardalor.yun.data.entity.PayResult;
import com.gardalor.yun.data.entity.RechargeInfoDTO;
import com.gardalor.yun.data.entity.RechargeSubDTO;
import com.gardalor.yun.main.adapter.RechargeBannerAdapter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.transformer.MZScaleInTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseActivity;

public class NewRechargeActivity extends BaseActivity implements ApiCodes {

    @BindView(R.id.iv_user_pic)
    ImageView mIvUserPic;

    @BindView(R.id.iv_user_vip)
    ImageView mIvUserVip;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.tv_user_vip)
    TextView mTvUserVip;

    @BindView(R.id.tv_user_end)
    TextView mTvUserEnd;

    @BindView(R.id.iv_recharge_top)
    ImageView mIvRechargeTop;

    @BindView(R.id.tv_recharge_notice)
    TextView mTvRechargeNotice;

    @BindView(R.id.iv_item_1)
    ImageView mIvItem1;

    @BindView(R.id.iv_item_2)
    ImageView mIvItem2;

    @BindView(R.id.iv_item_3)
    ImageView mIvItem3;

    @BindView(R.id.iv_item_4)
    ImageView mIvItem4;

    @BindView(R.id.iv_item_5)
    ImageView mIvItem5;

    @BindView(R.id.iv_item_6)
    ImageView mIvItem6;

    @BindView(R.id.iv_item_7)
    ImageView mIvItem7;

    @BindView(R.id.iv_item_8)
    ImageView mIvItem8;

    @BindView(R.id.iv_item_9)
    ImageView mIvItem9;

    @BindView(R.id.iv_item_10)
    ImageView mIvItem10;

    @BindView(R.id.tv_item_1)
    TextView mTvItem1;

    @BindView(R.id.tv_item_2)
    TextView mTvItem2;

    @BindView(R.id.tv_item_3)
    TextView mTvItem3;

    @BindView(R.id.tv_item_4)
    TextView mTvItem4;

    @BindView(R.id.tv_item_5)
    TextView mTvItem5;

    @BindView(R.id.tv_item_6)
    TextView mTvItem6;

    @BindView(R.id.tv_item_7)
    TextView mTvItem7;

    @BindView(R.id.tv_item_8)
    TextView mTvItem8;

    @BindView(R.id.tv_item_9)
    TextView mTvItem9;

    @BindView(R.id.tv_item_10)
    TextView mTvItem10;

    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;

    @BindView(R.id.iv_recharge_pay)
    ImageView mIvRechargePay;

    @BindView(R.id.iv_recharge_agree)
    ImageView mIvRechargeAgree;

    @BindView(R.id.tv_recharge_note4)
    TextView mTvRechargeNote4;

    @BindView(R.id.tv_recharge_user_note)
    TextView mTvRechargeUserNote;

    @BindView(R.id.ll_pay_zhiFuBao)
    LinearLayout mLlPayZhiFuBao;

    @BindView(R.id.ll_pay_weChat)
    LinearLayout mLlPayWeChat;

    @BindView(R.id.ll_recharge_pay)
    LinearLayout mLlRechargePay;

    @BindView(R.id.view_line)
    View mViewLine;

    @BindView(R.id.tv_pay)
    TextView mTvPay;

    /**
     * Parses every reply body in the handler; created in initParam together with
     * rechargePresenter.
     */
    private com.google.gson.Gson gson;
    /**
     * Sends requests whose replies arrive in handler with msg.what set to the request code passed
     * in (18, 19 or 20).
     */
    private ApiRequester rechargePresenter;
    /**
     * Starts checked; tv_pay refuses to order while this is false.
     */
    private boolean agreeProtocol = true;
    /**
     * 1 selects Alipay and 2 selects WeChat; shown code only ever assigns these two values,
     * defaulting to WeChat.
     */
    private int payType = 2;
    private int selectedLevelId = 0;
    private boolean thirdPayEnabled = false;
    /**
     * 1 by default, 2 when the screen was opened with extra "from" equal to "video"; only type 2
     * sends lastLook with the order.
     */
    private int sourceType = 1;
    private int lastLook = 0;
    private int thirdPayType;
    private String fromSource;
    private RechargeBannerAdapter levelAdapter;
    private final int initialMode = 1;
    /**
     * Minimum gap between accepted pay clicks, in milliseconds.
     */
    public static final long CLICK_INTERVAL_MS = 1500L;
    /**
     * Starts at 0, so the first pay click always passes the interval check.
     */
    private long lastClickTime = 0;
    private String returnUrl = "";
    private boolean wxPayStarted;

    @Override
    public int getLayout() {
        return R.layout.activity_new_recharge;
    }

    @Override
    public void initParam() {
        setStatusBarColor2(0, false);
        gson = new com.google.gson.Gson();
        // The handler is passed in here, so the handler field must already be initialised, which
        // it is, as a field initialiser run at construction.
        rechargePresenter = new ApiRequester(handler, NewRechargeActivity.this);
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("from");
        // A missing extra leaves sourceType at 1.
        if (fromSource != null) {
            if (fromSource.equals("video")) {
                sourceType = 2;
            }
        }
    }

    /**
     * Created without a Looper argument during construction, so it handles messages on the main
     * thread, which lets the background Alipay thread post its result here and touch views safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that comes after the activity was destroyed is dropped like a failed one.
            if (msg.arg1 == -1 || isDestroyed()) {

            } else {
                switch (msg.what) {
                    case 18://充值信息
                        // Fields are read only when ret is 200; any other ret leaves the screen
                        // unchanged.
                        RechargeInfoDTO rechargeInfoDTO = gson.fromJson(msg.obj.toString(), RechargeInfoDTO.class);
                        if (rechargeInfoDTO.getRet() == 200) {
                            mTvUserName.setText(rechargeInfoDTO.getData().getUser().getNick_name());
                            mTvUserVip.setText(rechargeInfoDTO.getData().getUser().getLevel_name());
                            mTvUserEnd.setText(String.valueOf(rechargeInfoDTO.getData().getUser().getExpired()));
                            Glide.with(NewRechargeActivity.this)
                                    .load(rechargeInfoDTO.getData().getUser().getHead_img()).transform(new CircleCrop()).into(mIvUserPic);
                            // Levels 0, 2 and 3 are handled; any other level leaves the badge as
                            // it was.
                            if (rechargeInfoDTO.getData().getUser().getLevel() == 0) {
                                mIvUserVip.setVisibility(View.GONE);
                            } else if (rechargeInfoDTO.getData().getUser().getLevel() == 2) {
                                mIvUserVip.setVisibility(View.VISIBLE);
                                mIvUserVip.setImageResource(R.mipmap.ico_huang);
                            } else if (rechargeInfoDTO.getData().getUser().getLevel() == 3) {
                                mIvUserVip.setVisibility(View.VISIBLE);
                                mIvUserVip.setImageResource(R.mipmap.ico_zi);
                            }
                            // Order matters only in that all three helpers read from the same
                            // reply; each runs on every refresh, so the pager and pay options are
                            // rebuilt after every onResume.
                            bindCommonInfo(rechargeInfoDTO.getData().getCommon());
                            setupLevelPager(rechargeInfoDTO.getData().getLevel());
                            applyPayConfig(rechargeInfoDTO.getData().getPay_new());
                        }
                        break;
                    case 19://充值下单
                        RechargeSubDTO rechargeSubDTO = gson.fromJson(msg.obj.toString(), RechargeSubDTO.class);
                        if (rechargeSubDTO.getRet() == 200) {
                            AppUtils.showToast(rechargeSubDTO.getMsg());
                            // Any payType other than 1 or 2 requests nothing, so the order would
                            // go no further.
                            if (payType == 1) {//支付宝支付
                                if (thirdPayEnabled) {//三方支付
                                    // Follow-up code 20 carries the new order's number; its reply
                                    // is handled in case 20 below.
                                    rechargePresenter.requestUserPayment(20, rechargeSubDTO.getData().getOrder_sn());
                                } else {
                                    rechargePresenter.requestUserPayment(20, rechargeSubDTO.getData().getOrder_sn());
                                }
                            } else if (payType == 2) {//微信支付
                                if (thirdPayEnabled) {//三方支付
                                    rechargePresenter.requestUserPayment(20, rechargeSubDTO.getData().getOrder_sn());
                                } else {
                                    rechargePresenter.requestUserPayment(20, rechargeSubDTO.getData().getOrder_sn());
                                }
                            }
                        }
                        break;
                    case 20://统一下单
                        PayParameterDTO payParameterDTO = gson.fromJson(msg.obj.toString(), PayParameterDTO.class);
                        // The same two flags chosen at order time decide the route: third-party
                        // payments open a web page, otherwise the native SDK is used.
                        if (payParameterDTO.getRet() == 200) {
                            if (payType == 1) {//支付宝支付
                                if (thirdPayEnabled) {//三方支付
                                    startAliPayWeb(payParameterDTO);
                                } else {
                                    payWithAliPay(payParameterDTO);
                                }
                            } else if (payType == 2) {//微信支付
                                if (thirdPayEnabled) {//三方支付
                                    startWeChatWeb(payParameterDTO);
                                } else {
                                    launchWeChatPay(payParameterDTO);
                                }
                            }
                        }
                        break;
                    case 1:// 支付宝支付后的回调
                        // msg.obj here is the Map returned by PayTask.payV2 in payWithAliPay.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();// 同步返回需要验证的信息
                        String resultInfo = payResult.getResultStatus();
                        // Only status "9000" counts as success; success reloads info, returns
                        // PageRouter.RESULT_PAY_SUCCESS to the caller and closes, while any other
                        // status just shows a failure toast.
                        if (TextUtils.equals(resultInfo, "9000")) {
                            rechargePresenter.requestRechargeInfo(18);
                            setResult(PageRouter.RESULT_PAY_SUCCESS);
                            finish();
                        } else {
                            AppUtils.showToast("充值失败");
                        }
                        break;
                }
            }
        }
    };

    /**
     * Gives setupLevelPager the pager whose first child is ViewPager2's internal RecyclerView.
     */
    @NonNull
    public ViewPager2 getViewPager() {
        return mViewPager;
    }

    @Override
    protected void onCreate(final Bundle state) {
        super.onCreate(state);
        // Fills the @BindView fields and wires the @OnClick method; view fields are null before
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, e.g. after a WebActivity payment page closes, so
        // user level and expiry are refreshed.
        rechargePresenter.requestRechargeInfo(18);
    }

    @OnClick({R.id.iv_back, R.id.ll_pay_weChat, R.id.ll_pay_zhiFuBao, R.id.ll_recharge_agree, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_pay_weChat:
                payType = 2;
                // Switching method only moves the highlight border and payType; it does not
                // re-check what applyPayConfig made visible.
                mLlPayWeChat.setBackground(getResources().getDrawable(R.drawable.bg_xi_purple_3_stroke));
                mLlPayZhiFuBao.setBackground(null);
                break;
            case R.id.ll_pay_zhiFuBao:
                payType = 1;
                mLlPayWeChat.setBackground(null);
                mLlPayZhiFuBao.setBackground(getResources().getDrawable(R.drawable.bg_xi_purple_3_stroke));
                break;
            case R.id.ll_recharge_agree:
                if (agreeProtocol) {
                    mIvRechargeAgree.setImageResource(R.mipmap.gou_nor);
                    agreeProtocol = false;
                } else {
                    mIvRechargeAgree.setImageResource(R.mipmap.gou_sel);
                    agreeProtocol = true;
                }
                break;
            case R.id.tv_pay:
                if (agreeProtocol) {
                    // Example: an accepted click at 10000 ms stores 10000; a click at 11000 ms
                    // gives 1000, not above 1500, and shows the toast; one at 11600 ms gives 1600
                    // and submits.
                    if (System.currentTimeMillis() - lastClickTime > CLICK_INTERVAL_MS) {
                        // The time is stored only for accepted clicks, so rejected clicks do not
                        // extend the wait.
                        lastClickTime = System.currentTimeMillis();
                        submitRechargeOrder();
                    } else {
                        ToastUtils.showShort("不要重复点击");
                    }
                } else {
                    ToastUtils.showShort("请先同意充值协议");
                }
                break;
        }
    }

    /**
     * 下单充值
     */
    private void submitRechargeOrder() {
        // Read on every order but sent only when sourceType is not 1.
        lastLook = SPUtils.getInstance().getInt("LAST_LOOK");
        String mPayChannel;
        // Only the third-party branches send this channel; the native branches send an empty
        // channel.
        if (payType == 1) {//支付宝支付
            mPayChannel = "aliwap";
        } else {
            mPayChannel = "wxwap";
        }
        // Third-party orders send thirdPayType in place of payType. Example: opened from video,
        // third_pay_type 3, Alipay chosen gives requestRechargeSub(19, selectedLevelId, 3, 2, 2,
        // lastLook, "aliwap").
        if (sourceType == 1) {
            if (thirdPayEnabled) {//三方支付
                // selectedLevelId is 0 until the pager reports a selected page.
                rechargePresenter.requestRechargeSub(19, selectedLevelId, thirdPayType, 2, sourceType, 0, mPayChannel);
            } else {
                rechargePresenter.requestRechargeSub(19, selectedLevelId, payType, 2, sourceType, 0, "");
            }
        } else {
            if (thirdPayEnabled) {//三方支付
                rechargePresenter.requestRechargeSub(19, selectedLevelId, thirdPayType, 2, sourceType, lastLook, mPayChannel);
            } else {
                rechargePresenter.requestRechargeSub(19, selectedLevelId, payType, 2, sourceType, lastLook, "");
            }
        }
    }

    /**
     * Opens the payment URL from the code 20 reply in WebActivity, passing returnUrl as the
     * "returnUrl" extra; no result is awaited here, and onResume reloads info afterwards.
     */
    private void startAliPayWeb(PayParameterDTO p) {
        String mUrl = p.getData().getUrl();
        Log.e("aliPay--url--->", mUrl);
        Intent intent = new Intent(NewRechargeActivity.this, WebActivity.class)
                .putExtra("url", mUrl).putExtra("returnUrl", returnUrl);
        startActivity(intent);
    }

    /**
     * Same as startAliPayWeb but for the WeChat third-party route; only the log tag differs.
     */
    private void startWeChatWeb(PayParameterDTO p) {
        String mUrl = p.getData().getUrl();
        Log.e("weChat--url--->", mUrl);
        Intent intent = new Intent(NewRechargeActivity.this, WebActivity.class)
                .putExtra("url", mUrl).putExtra("returnUrl", returnUrl);
        startActivity(intent);
    }

    /**
     * 微信支付
     */
    private void launchWeChatPay(PayParameterDTO p) {
        // The appid is saved in SPUtils under "WECHATID" before the request is sent, so code that
        // runs later can read the app id used for this payment.
        SPUtils.getInstance().put("WECHATID", p.getData().getAppid());
        wxPayStarted = true;
        // The API is created and registered with the appid from the reply, not a fixed value, so
        // each payment uses the server's app id.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(NewRechargeActivity.this, p.getData().getAppid());
        msgApi.registerApp(p.getData().getAppid());
        PayReq request = new PayReq();
        request.appId = p.getData().getAppid();
        request.partnerId = p.getData().getPartnerid();
        request.prepayId = p.getData().getPrepayid();
        request.packageValue = p.getData().getPackageX();
        request.nonceStr = p.getData().getNoncestr();
        // The reply's timestamp is converted to a String because PayReq stores every field as
        // text.
        request.timeStamp = String.valueOf(p.getData().getTimestamp());
        request.sign = p.getData().getSign();
        msgApi.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void payWithAliPay(PayParameterDTO p) {
        // PayTask.payV2 blocks while the Alipay flow runs, so it is called on a new thread rather
        // than the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(NewRechargeActivity.this);
                // The second argument true lets the SDK show its loading UI; the signed order
                // string comes from the code 20 reply.
                Map<String, String> result = alipay.payV2(p.getData().getAlipay_sign(), true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Posts with what 1 so case 1 of the handler parses the result on the main thread.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void applyPayConfig(RechargeInfoDTO.DataBean.PayNewBean payNewBean) {
        // Any positive third_pay_type switches to the web route and keeps the type for
        // submitRechargeOrder; the method rows are left as they are in that case.
        if (payNewBean.getThird_pay_type() > 0) {
            thirdPayEnabled = true;
            thirdPayType = payNewBean.getThird_pay_type();
        } else {
            thirdPayEnabled = false;
            // Flags are compared with 1 and 0 only; any other value matches no branch and leaves
            // visibility and payType unchanged.
            if (payNewBean.getWeixin() == 1 && payNewBean.getAlipay() == 1) {
                mLlPayWeChat.setVisibility(View.VISIBLE);
                mLlPayZhiFuBao.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
                // With both methods offered the choice resets to WeChat on every refresh.
                payType = 2;
            } else if (payNewBean.getWeixin() == 0 && payNewBean.getAlipay() == 0) {
                // With neither method the pay controls are hidden, so tv_pay can no longer be
                // clicked.
                AppUtils.showToast("充值功能暂不可用");
                mLlPayWeChat.setVisibility(View.GONE);
                mLlPayZhiFuBao.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
                mLlRechargePay.setVisibility(View.GONE);
            } else if (payNewBean.getWeixin() == 1 && payNewBean.getAlipay() == 0) {
                mLlPayWeChat.setVisibility(View.VISIBLE);
                mLlPayZhiFuBao.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                payType = 2;
            } else if (payNewBean.getWeixin() == 0 && payNewBean.getAlipay() == 1) {
                mLlPayWeChat.setVisibility(View.GONE);
                mLlPayZhiFuBao.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.GONE);
                // With only Alipay offered payType is forced to 1 so the order matches the single
                // visible method.
                payType = 1;
            }
        }
    }

    private void setupLevelPager(List<RechargeInfoDTO.DataBean.LevelBean> list) {
        // A new adapter is made on every info reply; list is also captured by the callback below
        // to map a page position to its level.
        levelAdapter = new RechargeBannerAdapter(this, list);
        mViewPager.setPageTransformer(new MZScaleInTransformer());
        // Child 0 of a ViewPager2 is its RecyclerView; padding it with clipToPadding false lets
        // neighbouring pages show at the edges, 25dp each side when horizontal.
        RecyclerView mRecyclerView = (RecyclerView) getViewPager().getChildAt(0);
        if (getViewPager().getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            mRecyclerView.setPadding(0, (int) BannerUtils.dp2px(10), 0, (int) BannerUtils.dp2px(10));
        } else {
            mRecyclerView.setPadding((int) BannerUtils.dp2px(25), 0, (int) BannerUtils.dp2px(25), 0);
        }
        mRecyclerView.setClipToPadding(false);
        mViewPager.setAdapter(levelAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // list.get(position) assumes the adapter shows list items one to one by position.
                mTvRechargeUserNote.setText(list.get(position).getNew_user_note());
                mTvRechargeNote4.setText(list.get(position).getNote_04());
                // The level id arrives as a String; a non-numeric id makes parseInt throw
                // NumberFormatException.
                selectedLevelId = Integer.parseInt(list.get(position).getId());
            }
        });
    }

    /**
     * Expects at least ten service entries, each holding its label at index 0 and its image URL at
     * index 1; fewer entries make a get call fail.
     */
    private void bindCommonInfo(RechargeInfoDTO.DataBean.CommonBean commonBean) {
        Glide.with(this).load(commonBean.getBg_img()).into(mIvRechargeTop);
        Glide.with(this).load(commonBean.getPay_bg_img()).into(mIvRechargePay);
        mTvRechargeNotice.setText(commonBean.getPay_notice());
        mTvItem1.setText(commonBean.getService().get(0).get(0));
        mTvItem2.setText(commonBean.getService().get(1).get(0));
        mTvItem3.setText(commonBean.getService().get(2).get(0));
        mTvItem4.setText(commonBean.getService().get(3).get(0));
        mTvItem5.setText(commonBean.getService().get(4).get(0));
        mTvItem6.setText(commonBean.getService().get(5).get(0));
        mTvItem7.setText(commonBean.getService().get(6).get(0));
        mTvItem8.setText(commonBean.getService().get(7).get(0));
        mTvItem9.setText(commonBean.getService().get(8).get(0));
        mTvItem10.setText(commonBean.getService().get(9).get(0));
        Glide.with(this).load(commonBean.getService().get(0).get(1)).into(mIvItem1);
        Glide.with(this).load(commonBean.getService().get(1).get(1)).into(mIvItem2);
        Glide.with(this).load(commonBean.getService().get(2).get(1)).into(mIvItem3);
        Glide.with(this).load(commonBean.getService().get(3).get(1)).into(mIvItem4);
        Glide.with(this).load(commonBean.getService().get(4).get(1)).into(mIvItem5);
        Glide.with(this).load(commonBean.getService().get(5).get(1)).into(mIvItem6);
        Glide.with(this).load(commonBean.getService().get(6).get(1)).into(mIvItem7);
        Glide.with(this).load(commonBean.getService().get(7).get(1)).into(mIvItem8);
        Glide.with(this).load(commonBean.getService().get(8).get(1)).into(mIvItem9);
        Glide.with(this).load(commonBean.getService().get(9).get(1)).into(mIvItem10);
    }
}
