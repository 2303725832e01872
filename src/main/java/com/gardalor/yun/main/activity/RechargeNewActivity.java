/*
 * Shows the membership recharge screen: it loads levels, payment settings, a service grid and the
 * user's summary, then lets the user pick a level and a channel and pay. Every request goes out
 * through ApiRequester with a numeric code, and the reply comes back to the one Handler, whose
 * switch on msg.what drives the chain. Code 18 fills the screen, the pay button sends 19 to create
 * an order, a successful 19 asks for payment parameters with 20, and 20 opens a web page or the
 * Alipay or WeChat SDK. payType, thirdPayEnabled and selectedLevelId are shared state set by the
 * config reply and by clicks, and read by the order and payment steps.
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
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.util.PageRouter;
import com.gardalor.yun.data.entity.AppInfoDTO;
import com.gardalor.yun.data.entity.AppInfoTitle;
import com.gardalor.yun.data.entity.BaseResultDTO;
import com.gardalor.yun.data.entity.PayParameterDTO;
import com.gardalor.yun.data.entity.PayResult;
import com.gardalor.yun.data.entity.RechargeNewDTO;
import com.gardalor.yun.data.entity.RechargeSubDTO;
import com.gardalor.yun.data.entity.UserInfoDTO;
import com.gardalor.yun.main.adapter.VipLevelAdapter2;
import com.gardalor.yun.main.adapter.VipPowerAdapter;
import com.gardalor.yun.main.dialog.BindingPhoneDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseActivity;

/**
 * @description :我的充值页面
 */

public class RechargeNewActivity extends BaseActivity implements ApiCodes, OnItemClickListener {
    @BindView(R.id.recycler_level)
    RecyclerView mRecyclerLevel;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recharge_iv_zfb_line)
    ImageView mRechargeIvZfbLine;
    @BindView(R.id.recharge_iv_wx_line)
    ImageView mRechargeIvWxLine;
    @BindView(R.id.recharge_cb_chose)
    CheckBox mRechargeCbChose;
    @BindView(R.id.ll_user_days)
    LinearLayout mLlUserDays;
    private Gson gson;
    /**
     * Built in initParam with the handler, so each reply it posts is processed in handleMessage on
     * the main thread.
     */
    private ApiRequester rechargePresenter;
    /**
     * Set by payWeChat and consumed once by onResume, so returning from the WeChat app reloads the
     * recharge data.
     */
    private boolean needRefresh;
    private VipLevelAdapter2 levelAdapter;
    private VipPowerAdapter serviceAdapter;
    /**
     * Copied from third_pay_type by applyPayConfig; it replaces payType as the pay-type argument
     * of the order request while thirdPayEnabled is true.
     */
    private int thirdPayType;
    @BindView(R.id.ll_vip_month)
    LinearLayout mLlVipMonth;
    @BindView(R.id.ll_vip_half_year)
    LinearLayout mLlVipHalfYear;
    @BindView(R.id.ll_vip_year)
    LinearLayout mLlVipYear;
    @BindView(R.id.fl_vip_top)
    FrameLayout mFlVipTop;
    @BindView(R.id.rl_vip_pay_type)
    RelativeLayout mRlVipPayType;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_user_day)
    TextView mTvUserDay;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.iv_vip_top)
    ImageView mIvVipTop;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    /**
     * Filled by bindLevels from the code-18 reply and holds the same element objects the level
     * adapter shows, so positions in onItemClick line up with it.
     */
    private List<RechargeNewDTO.DataBean.LevelBean> levelList;
    /**
     * Code for Alipay results posted by payAli's worker thread; it must differ from every request
     * code the switch handles (1, 18, 19, 20, 22, 26, 27).
     */
    private final int aliPayWhat = 1211;
    /**
     * Changed by the two payment rows and by applyPayConfig; read both when the order is created
     * and when case 20 picks the payment route.
     */
    private int payType = 2;//1是支付宝，2是微信
    /**
     * Holds a level id, not a list position; bindLevels preselects the entry whose level is 2, and
     * it stays 0 if no level has arrived, which is then sent with the order.
     */
    private int selectedLevelId = 0;
    private String returnUrl = "";
    private String from;
    /**
     * Time of the last accepted pay tap; with CLICK_INTERVAL (1500 ms) it limits order creation to
     * one per 1.5 seconds.
     */
    private long lastClickTime = 0;
    public static final long CLICK_INTERVAL = 1500;
    /**
     * Read from SPUtils key LAST_LOOK before every order, but only sent when payScene is 2.
     */
    private int lastLook = 0;
    private int payScene = 1;//1 默认，2 表示从视频页进入
    /**
     * True when the config reply names a third-party pay type; then payment goes through a web
     * page instead of an SDK.
     */
    private boolean thirdPayEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recharge_new;
    }

    @Override
    public void initParam() {
        setStatusBarColor2(0, false);
        gson = new Gson();
        rechargePresenter = new ApiRequester(handler, this);
        from = getIntent().getStringExtra("from");
        // The null check covers a launch without the "from" extra; any value other than "video"
        // keeps payScene at 1.
        if (from != null && from.equals("video")) {
            payScene = 2;
        }
        //等级列表
        mRecyclerLevel.setLayoutManager(new GridLayoutManager(this, 3));
        // Both adapters start empty and are filled by bindLevels and bindServices once the code-18
        // reply arrives.
        levelAdapter = new VipLevelAdapter2(null);
        mRecyclerLevel.setAdapter(levelAdapter);
        levelAdapter.setOnItemClickListener(this);
        //会员常用服务列表
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        serviceAdapter = new VipPowerAdapter(null);
        mRecyclerView.setAdapter(serviceAdapter);
        //更新UI数据
        mRechargeCbChose.setChecked(true);
        // Initial load; the handler's case 18 parses this reply as RechargeNewDTO.
        rechargePresenter.requestRechargeInfo(18);
    }

    /**
     * Marks exactly one level as selected: the id is read from the adapter's item, then every flag
     * in levelList is reset. Tapping position 1 of three items gives flags false, true, false and
     * that item's id.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selectedLevelId = ((RechargeNewDTO.DataBean.LevelBean) adapter.getData().get(position)).getId();
        for (int i = 0; i < levelList.size(); i++) {
            if (i == position) {
                levelList.get(i).setSelect(true);
            } else {
                levelList.get(i).setSelect(false);
            }
        }
        // A full refresh is used because both the old and the new selection change their look.
        levelAdapter.notifyDataSetChanged();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, the
     * main thread, so messages posted from payAli's thread are handled where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 == -1 are dropped before the what code is checked, and so are
            // replies that come after the activity was destroyed.
            if (msg.arg1 == -1 || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 18:
                    //更新等级
                    RechargeNewDTO rechargeNewDTO = gson.fromJson(msg.obj.toString(), RechargeNewDTO.class);
                    if (rechargeNewDTO.getRet() == 200) {
                        // applyPayConfig runs after bindLevels and before bindUser; bindUser
                        // repaints the header and pay button by the user's level, replacing
                        // whatever tier tab colours were shown.
                        bindLevels(rechargeNewDTO.getData().getLevel());
                        applyPayConfig(rechargeNewDTO.getData().getPay_new());
                        bindServices(rechargeNewDTO.getData().getCommon().getService());
                        bindUser(rechargeNewDTO.getData().getUser());
                    }
                    break;
                case 1:
                    // User-info reply, requested only after a successful Alipay payment.
                    UserInfoDTO dto = gson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                    if (dto.getRet() == 200) {
                        // isVip is stored true only when both level and days are positive; level 2
                        // with 0 days stores false.
                        if (dto.getData().getLevel() > 0 && dto.getData().getDays() > 0) {
                            SPUtils.getInstance().put("isVip", true);
                        } else {
                            SPUtils.getInstance().put("isVip", false);
                        }
                        // An empty mobile opens a new binding dialog each time this reply arrives.
                        if (StringUtils.isEmpty((CharSequence) dto.getData().getMobile())) {
                            showBindingPhoneDialog();
                        }
                    }
                    break;
                case aliPayWhat:
                    // msg.obj is the Map returned by payV2 and posted by payAli.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only a result status equal to "9000" counts as success: it reloads levels
                    // and user info and stores change_vip as true; any other status shows the
                    // failure toast.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        rechargePresenter.requestRechargeInfo(18);
                        rechargePresenter.requestUserInfo(1);//个人页接口
                        SPUtils.getInstance().put("change_vip", true);//等级改变，刷新个人页接口
                        AppUtils.showToast("充值成功！");
                    } else {
                        AppUtils.showToast("充值失败");
                    }
                    break;
                case 19:
                    // Order-creation reply: on success its order_sn is sent with code 20 to fetch
                    // payment parameters; the payment route itself is chosen in case 20.
                    RechargeSubDTO rechargeCreateDTO = gson.fromJson(msg.obj.toString(), RechargeSubDTO.class);
                    if (rechargeCreateDTO.getRet() == 200) {
                        AppUtils.showToast(rechargeCreateDTO.getMsg());
                        if (payType == 1) {
                            if (thirdPayEnabled) {
                                rechargePresenter.requestUserPayment(20,
                                        rechargeCreateDTO.getData().getOrder_sn());
                            } else {
                                rechargePresenter.requestUserPayment(20,
                                        rechargeCreateDTO.getData().getOrder_sn());
                            }
                        } else if (payType == 2) {
                            if (thirdPayEnabled) {
                                rechargePresenter.requestUserPayment(20,
                                        rechargeCreateDTO.getData().getOrder_sn());
                            } else {
                                rechargePresenter.requestUserPayment(20,
                                rechargeCreateDTO.getData().getOrder_sn());
                            }
                        }

                    } else {
                        AppUtils.showToast(rechargeCreateDTO.getMsg());
                    }
                    break;
                case 20:
                    PayParameterDTO dto_pay = gson.fromJson(msg.obj.toString(), PayParameterDTO.class);
                    // Four routes come from payType and thirdPayEnabled: 1 with third party opens
                    // the Alipay web page, 1 without calls the Alipay SDK, 2 likewise for WeChat;
                    // any other payType does nothing.
                    if (dto_pay.getRet() == 200) {
                        if (payType == 1) {
                            if (thirdPayEnabled) {
                                openAliH5(dto_pay);
                            } else {
                                payAli(dto_pay);
                            }
                        } else if (payType == 2) {
                            if (thirdPayEnabled) {
                                openWeChatH5(dto_pay);
                            } else {
                                payWeChat(dto_pay);
                            }
                        }
                    }
                    break;
                case 22:
                    AppInfoDTO infoDTO = gson.fromJson(msg.obj.toString(), AppInfoDTO.class);
                    // The agreement text's content field is used as the URL for the web page.
                    if (infoDTO.getRet() == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", infoDTO.getData().getContent());
                        PageRouter.openWebPage(RechargeNewActivity.this, bundle);
                    }
                    break;
                case 26://短信发送
                    BaseResultDTO sendMsg = gson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // Only a successful verify-code reply shows a message; failures pass silently.
                    if (sendMsg.getRet() == 200) {
                        ToastUtils.showShort(sendMsg.getMsg());
                    }
                    break;
                case 27://绑定手机号
                    BaseResultDTO bindPhone = gson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // Success toast only; nothing on this screen is refreshed after binding.
                    if (bindPhone.getRet() == 200) {
                        ToastUtils.showShort(bindPhone.getMsg());
                    }
                    break;
            }
        }
    };

    /**
     * The dialog callbacks only send requests; their replies return as codes 26 and 27, which just
     * show the server's message.
     */
    private void showBindingPhoneDialog(){
        BindingPhoneDialog dialog = new BindingPhoneDialog();
        dialog.setConfimListener(new BindingPhoneDialog.PhoneConfirmListener() {
            @Override
            public void confirmBind(String phone, String code) {
                rechargePresenter.bindPhone(27,phone,code);
            }

            @Override
            public void sendVerifyCode(String phone) {
                rechargePresenter.requestVerify(26,phone);
            }
        });
        dialog.show(getSupportFragmentManager(),"");
    }

    /**
     * Reloads only after payWeChat has set needRefresh, and clears it so later resumes do not
     * reload again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            rechargePresenter.requestRechargeInfo(18);
            needRefresh = false;
        }
    }

    /**
     * The three tier tabs only restyle views; they do not change selectedLevelId, which only a tap
     * in the level grid sets.
     */
    @OnClick({R.id.iv_back, R.id.ll_vip_month, R.id.ll_vip_half_year, R.id.ll_vip_year, R.id.tv_pay, R.id.rl_wechat, R.id.rl_zfb, R.id.ll_recharge_sign, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check:
                //选中同意选择
                mRechargeCbChose.setChecked(!mRechargeCbChose.isChecked());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_vip_month:
                mLlVipMonth.setBackgroundResource(R.drawable.bg_g_month_12_c);
                mLlVipHalfYear.setBackgroundResource(R.drawable.bg_vip_type_noraml);
                mLlVipYear.setBackgroundResource(R.drawable.bg_vip_type_noraml);
                mFlVipTop.setBackgroundResource(R.drawable.bg_g_month);
                mRlVipPayType.setBackgroundResource(R.drawable.bg_g_month_12_c);
                mTvPay.setBackgroundResource(R.drawable.bg_g_month_25_c);
                break;
            case R.id.ll_vip_half_year:
                mLlVipMonth.setBackgroundResource(R.drawable.bg_vip_type_noraml);
                mLlVipHalfYear.setBackgroundResource(R.drawable.bg_g_half_year_12_c);
                mLlVipYear.setBackgroundResource(R.drawable.bg_vip_type_noraml);
                mFlVipTop.setBackgroundResource(R.drawable.bg_g_half_year);
                mRlVipPayType.setBackgroundResource(R.drawable.bg_g_half_year_12_c);
                mTvPay.setBackgroundResource(R.drawable.bg_g_half_year_25_c);
                break;
            case R.id.ll_vip_year:
                mLlVipMonth.setBackgroundResource(R.drawable.bg_vip_type_noraml);
                mLlVipHalfYear.setBackgroundResource(R.drawable.bg_vip_type_noraml);
                mLlVipYear.setBackgroundResource(R.drawable.bg_g_year_12_c);
                mFlVipTop.setBackgroundResource(R.drawable.bg_g_year);
                mRlVipPayType.setBackgroundResource(R.drawable.bg_g_year_12_c);
                mTvPay.setBackgroundResource(R.drawable.bg_g_year_25_c);
                break;
            case R.id.rl_wechat:
                // The visible underline tracks payType: WeChat sets 2, the Alipay row below sets
                // 1.
                payType = 2;
                mRechargeIvWxLine.setVisibility(View.VISIBLE);
                mRechargeIvZfbLine.setVisibility(View.GONE);
                break;
            case R.id.rl_zfb:
                payType = 1;
                mRechargeIvWxLine.setVisibility(View.GONE);
                mRechargeIvZfbLine.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pay:
                // Taps at 0 ms and 1000 ms: the second shows the repeat toast and leaves
                // lastClickTime alone, so a tap at 1600 ms passes. An accepted tap updates the
                // time even when the agreement is unchecked.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > CLICK_INTERVAL) {
                    if (mRechargeCbChose.isChecked()) {
                        requestPayOrder();
                    } else {
                        AppUtils.showToast("请先同意充值协议");
                    }
                    lastClickTime = currentTime;
                } else {
                    Toast.makeText(this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_recharge_sign:
                // The reply returns as code 22 and opens the agreement page.
                rechargePresenter.requestAppInfoByTitle(22, AppInfoTitle.RECHARGE_SIGN.getTitle());
                break;
            default:
                break;
        }
    }

    /**
     * Sends code 19 with the level id, the pay type (thirdPayType or payType), a fixed 2,
     * payScene, LAST_LOOK or 0, and a pay model. Example: no third party, payType 1, opened from
     * video, LAST_LOOK 5 gives (19, id, 1, 2, 2, 5, "").
     */
    private void requestPayOrder() {
        lastLook = SPUtils.getInstance().getInt("LAST_LOOK");
        // "aliwap" for payType 1, otherwise "wxwap"; it is only sent when thirdPayEnabled, else an
        // empty string goes out.
        String pay_model = payType == 1?"aliwap":"wxwap";
        if (payScene == 1) {//充值不是从视频页为1
            if (thirdPayEnabled) {
                rechargePresenter.requestRechargeSub(19,
                        selectedLevelId, thirdPayType, 2,
                        payScene, 0, pay_model);
            } else {
                rechargePresenter.requestRechargeSub(19,
                        selectedLevelId, payType, 2,
                        payScene, 0, "");
            }

        } else {//充值来源视频页
            if (thirdPayEnabled) {
                rechargePresenter.requestRechargeSub(19,
                        selectedLevelId, thirdPayType, 2,
                        payScene, lastLook, pay_model);
            } else {
                rechargePresenter.requestRechargeSub(19,
                        selectedLevelId, payType, 2,
                        payScene, lastLook, "");
            }

        }
    }


    /**
     * Flags every level whose level field is 2 and keeps the id of the last one; if none matches,
     * nothing is flagged and selectedLevelId keeps its earlier value.
     */
    private void bindLevels(List<RechargeNewDTO.DataBean.LevelBean> data) {
        this.levelList = data;
        for (int i = 0; i < levelList.size(); i++) {
            if (levelList.get(i).getLevel() == 2) {
                selectedLevelId = levelList.get(i).getId();
                levelList.get(i).setSelect(true);
            } else {
                levelList.get(i).setSelect(false);
            }
        }
        // Clearing before adding makes a reload replace the grid instead of appending to it.
        levelAdapter.setNewInstance(null);
        levelAdapter.addData(levelList);
    }

    /**
     * Each service item is itself a list of strings handed to VipPowerAdapter.
     */
    private void bindServices(List<List<String>> services) {
        serviceAdapter.setNewInstance(null);
        serviceAdapter.addData(services);
    }

    private void bindUser(RechargeNewDTO.DataBean.UserBean user) {
        // The days row is shown only for a positive expired count.
        if (user.getExpired() > 0) {
            mTvUserDay.setText(user.getExpired() + "");
            mLlUserDays.setVisibility(View.VISIBLE);
        } else {
            mLlUserDays.setVisibility(View.GONE);
        }
        mTvName.setText(user.getNick_name());
        // The avatar is loaded with a circle crop.
        Glide.with(this).load(user.getHead_img())
                .transform(new CircleCrop())
                .into(mIvHead);
        mTvLevel.setText(user.getLevel_name());
        // Levels 1, 2 and 3 each get their own header, button and badge; any other value,
        // including 0, uses the normal theme and hides the badge.
        if (user.getLevel() == 1) {
            mFlVipTop.setBackgroundResource(R.drawable.bg_g_month);
            mRlVipPayType.setBackgroundResource(R.drawable.bg_g_month_12_c);
            mTvPay.setBackgroundResource(R.drawable.bg_g_month_25_c);
            mIvVipTop.setImageResource(R.mipmap.icon_recharge_mid_bg1);
            mIvVip.setImageResource(R.mipmap.ico_lv);
            mIvVip.setVisibility(View.VISIBLE);
        } else if (user.getLevel() == 2) {
            mFlVipTop.setBackgroundResource(R.drawable.bg_g_half_year);
            mRlVipPayType.setBackgroundResource(R.drawable.bg_g_half_year_12_c);
            mTvPay.setBackgroundResource(R.drawable.bg_g_half_year_25_c);
            mIvVipTop.setImageResource(R.mipmap.icon_recharge_mid_bg2);
            mIvVip.setImageResource(R.mipmap.ico_huang);
            mIvVip.setVisibility(View.VISIBLE);
        } else if (user.getLevel() == 3) {
            mFlVipTop.setBackgroundResource(R.drawable.bg_g_year);
            mRlVipPayType.setBackgroundResource(R.drawable.bg_g_year_12_c);
            mTvPay.setBackgroundResource(R.drawable.bg_g_year_25_c);
            mIvVipTop.setImageResource(R.mipmap.icon_recharge_mid_bg3);
            mIvVip.setImageResource(R.mipmap.ico_zi);
            mIvVip.setVisibility(View.VISIBLE);
        } else {
            mFlVipTop.setBackgroundResource(R.drawable.bg_vip_normal);
            mRlVipPayType.setBackgroundResource(R.drawable.bg_g_vip_normal_12_c);
            mTvPay.setBackgroundResource(R.drawable.bg_g_vip_normal_25_c);
            mIvVipTop.setImageResource(R.mipmap.icon_recharge_mid_bg);
            mIvVip.setVisibility(View.GONE);
        }
    }

    /**
     * 查看充值标识，存在三方充值时记录三方类型
     * 0 表示未开启三方时，就启用支付宝和微信进行充值
     */
    private void applyPayConfig(RechargeNewDTO.DataBean.PayNewBean payNewBean) {
        // With a third-party type, payType is left as it was, so the last row the user picked
        // (WeChat by default) still decides the pay model. With both channels off only a toast is
        // shown and payType is unchanged; with only Alipay on, payType becomes 1.
        if (payNewBean.getThird_pay_type() > 0) {
            thirdPayEnabled = true;
            thirdPayType = payNewBean.getThird_pay_type();
        } else {
            thirdPayEnabled = false;
            if (payNewBean.getWeixin() == 1 && payNewBean.getAlipay() == 1) {
                payType = 2;/*默认微信*/
            } else if (payNewBean.getWeixin() == 0 && payNewBean.getAlipay() == 0) {
                AppUtils.showToast("充值功能暂不可用");
            } else if (payNewBean.getWeixin() == 1 && payNewBean.getAlipay() == 0) {
                payType = 2;
            } else if (payNewBean.getWeixin() == 0 && payNewBean.getAlipay() == 1) {
                payType = 1;
            }
        }
    }

    /**
     * Opens the third-party payment URL in WebActivity, passing returnUrl alongside it.
     */
    private void openAliH5(PayParameterDTO dto) {
        String url = dto.getData().getUrl();
        Log.e("aliPay--url--->",url);
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("url", url)
                .putExtra("returnUrl", returnUrl));
    }

    /**
     * payV2 blocks while the payment runs, so it is called on a new thread; its result map is
     * posted to handler under aliPayWhat and handled on the main thread.
     */
    private void payAli(PayParameterDTO dto) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeNewActivity.this);
                Map<String, String> map = alipay.payV2(dto.getData().getAlipay_sign(), true);
                Log.i("msp", map.toString());

                Message msg = new Message();
                msg.what = aliPayWhat;
                msg.obj = map;
                handler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Same web-page route as openAliH5, used when the WeChat row is chosen and third-party pay is
     * on.
     */
    private void openWeChatH5(PayParameterDTO dto) {
        String url = dto.getData().getUrl();
        Log.e("weChat--url--->",url);
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("url", url)
                .putExtra("returnUrl", returnUrl));
    }

    /**
     * Stores the app id under WECHATID, registers it, and copies the server's parameters into a
     * PayReq, turning the timestamp into a string.
     */
    private void payWeChat(PayParameterDTO dto) {
        SPUtils.getInstance().put("WECHATID", dto.getData().getAppid());
        Log.e("商户号", dto.getData().getPartnerid());
        // No payment result comes back through this class's handler, so the flag makes onResume
        // reload the recharge data when the user returns.
        needRefresh = true;
        IWXAPI weChatApi = WXAPIFactory.createWXAPI(this, dto.getData().getAppid());
        weChatApi.registerApp(dto.getData().getAppid());
        PayReq request = new PayReq();
        request.appId = dto.getData().getAppid();
        request.partnerId = dto.getData().getPartnerid();
        request.prepayId = dto.getData().getPrepayid();
        request.packageValue = dto.getData().getPackageX();
        request.nonceStr = dto.getData().getNoncestr();
        request.timeStamp = String.valueOf(dto.getData().getTimestamp());
        request.sign = dto.getData().getSign();
        weChatApi.sendReq(request);
    }
}
