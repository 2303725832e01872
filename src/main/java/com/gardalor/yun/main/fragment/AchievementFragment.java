/*
 * Shows the user's profile header and a two-section achievement list, and lets the user claim a
 * title and then wear it. initParam sends request 1 for user info and request 4 for the
 * achievement list through ApiRequester, and each reply returns to handler with msg.what equal to
 * its request code. Tapping a title row with is_up 1 and is_get 0 sends request 8 and records that
 * row's popup texts, type and position. Reply 8 marks the row as got and shows AchievementDialog,
 * whose confirm sends request 9. claimPending stops a new claim from being sent while one is in
 * flight.
 */
package com.gardalor.yun.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.data.entity.AchievementDTO;
import com.gardalor.yun.data.entity.AchievementHead;
import com.gardalor.yun.data.entity.BaseResultDTO;
import com.gardalor.yun.data.entity.MyAchievement;
import com.gardalor.yun.data.entity.UserInfoDTO;
import com.gardalor.yun.main.adapter.AchievementAdapter;
import com.gardalor.yun.main.dialog.AchievementDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class AchievementFragment extends BaseFragment implements OnFragmentInteractionListener, ApiCodes, OnItemChildClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_title)
    TextView mTvMyTitle;
    @BindView(R.id.mine_user_iv_pic)
    ImageView mineUserIvPic;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.mine_user_iv_vip)
    ImageView mineUserIvVip;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private ApiRequester presenter;
    private Gson gson;
    private List<MyAchievement> achievements = new ArrayList<>();
    private AchievementAdapter adapter;
    /**
     * These four fields carry state from the click that sends request 8 to its reply; no newer
     * title click is accepted until that reply arrives.
     */
    private String popupTitle1;
    private String popupTitle2;
    private int achievementType;
    private int itemPosition;
    private boolean claimPending;

    @Override
    public void initParam() {
        gson = new Gson();
        presenter = new ApiRequester(handler, getActivity());
        tvTitle.setText("我的成就");

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        // The adapter starts with no rows; they arrive with reply 4.
        adapter = new AchievementAdapter(null);
        mRecyclerview.setAdapter(adapter);
        // Only taps on these two child ids reach onItemChildClick, and each id decides which entry
        // type getObject is cast to there.
        adapter.addChildClickViewIds(new int[]{R.id.tv_item_type, R.id.tv_item_title_type});
        adapter.setOnItemChildClickListener(this);

        presenter.requestUserInfo(1);
        presenter.requestAchievement(4);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies with arg1 of -1 are dropped without parsing, and so are replies that come
            // after the fragment was removed.
            if (msg.arg1 == -1 || !isAdded()) {
                // claimPending is cleared even for a dropped reply 8; otherwise title claims would
                // stay blocked for the life of the fragment.
                if (msg.what == 8) {
                    claimPending = false;
                }
                return;
            }
            switch (msg.what) {
                case 1:
                    final UserInfoDTO dto = gson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                    if (dto.getRet() == 200) {
                        mTvUserName.setText(dto.getData().getNick_name());
                        mTvUserNum.setText(dto.getData().getMy_achievement_note());
                        ((RequestBuilder) Glide.with(activity)
                                .load(dto.getData().getHead_img())
                                .transform(new RoundedCorners(SizeUtils.dp2px(28.0F))))
                                .into(mineUserIvPic);
                        // Level 0 clears the badge with resource 0, levels 1 to 3 each pick an
                        // icon, and any other level leaves the current image unchanged.
                        if (dto.getData().getLevel() == 0) {
                            mineUserIvVip.setImageResource(0);
                        } else if (dto.getData().getLevel() == 1) {
                            mineUserIvVip.setImageResource(R.mipmap.ico_lv);
                        } else if (dto.getData().getLevel() == 2) {
                            mineUserIvVip.setImageResource(R.mipmap.ico_huang);
                        } else if (dto.getData().getLevel() == 3) {
                            mineUserIvVip.setImageResource(R.mipmap.ico_zi);
                        }
                    }
                    break;
                case 4:
                    AchievementDTO dto2 = gson.fromJson(msg.obj.toString(), AchievementDTO.class);
                    if (dto2.getRet() == 200) {
                        // Rows are built in display order. The title-section head is wrapped as
                        // MyAchievement(true, 0, …) and its entries as (false, 111, …), then the
                        // base-section head as (true, 0, …) and its entries as (false, 112, …).
                        // With 2 title entries and 3 base entries the list holds 7 rows: head, 2
                        // titles, head, 3 bases.
                        AchievementHead head1 = new AchievementHead(dto2.getData().getList().getTitle().getTitle()
                                , dto2.getData().getList().getTitle().getNote());
                        AchievementHead head2 = new AchievementHead(dto2.getData().getList().getBase().getTitle()
                                , dto2.getData().getList().getBase().getNote());
                        MyAchievement myAchievement1 = new MyAchievement(true, 0, head1);
                        // Rows are appended to achievements, which nothing in this class clears,
                        // so each reply 4 adds to whatever earlier replies left there.
                        achievements.add(myAchievement1);
                        for (int i = 0; i < dto2.getData().getList().getTitle().getList().size(); i++) {
                            MyAchievement myAchievement = new MyAchievement(false, 111, dto2.getData().getList().getTitle().getList().get(i));
                            achievements.add(myAchievement);
                        }
                        MyAchievement myAchievement2 = new MyAchievement(true, 0, head2);
                        achievements.add(myAchievement2);
                        for (int i = 0; i < dto2.getData().getList().getBase().getList().size(); i++) {
                            MyAchievement myAchievement = new MyAchievement(false, 112, dto2.getData().getList().getBase().getList().get(i));
                            achievements.add(myAchievement);
                        }
                        // setNewInstance(null) empties the adapter's rows before addData adds the
                        // whole of achievements.
                        adapter.setNewInstance((List) null);
                        adapter.addData((Collection) achievements);
                    }
                    break;
                case 8:
                    // claimPending is cleared before parsing, so a claim whose ret is not 200
                    // still allows another title tap.
                    claimPending = false;
                    BaseResultDTO dto3 = gson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (dto3.getRet() == 200) {
                        AppUtils.showToast("领取成功");
                        // itemPosition is the adapter position stored by the tap that sent this
                        // request. Setting is_get to 1 makes that row fail the is_get == 0 check,
                        // so it cannot be claimed again.
                        AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean bean = (AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean) ((MyAchievement) adapter.getData().get(itemPosition)).getObject();
                        bean.setIs_get(1);
                        adapter.notifyDataSetChanged();
                        AchievementDialog.showDialog(activity, popupTitle1, popupTitle2, new OnFragmentInteractionListener() {
                            @Override
                            public void onFragmentInteraction(Bundle bundle) {
                                switch (bundle.getString("type")) {
                                    case "confirm":
                                        // achievementType is read when confirm is tapped, so it is
                                        // the type stored by the most recent claim tap at that
                                        // moment.
                                        presenter.requestUseAchievement(9, achievementType);
                                        break;
                                }
                            }
                        });
                    }
                    break;
                case 9:
                    // Reply 9 gives feedback only when ret is 200; any other result is silent.
                    BaseResultDTO dto4 = gson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (dto4.getRet() == 200) {
                        AppUtils.showToast("佩戴成功");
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

    @OnClick({R.id.iv_back, R.id.tv_my_title, R.id.mine_user_iv_pic, R.id.mine_user_iv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            case R.id.tv_my_title:
                // The title header opens MyTitleFragment through the host activity's add.
                activity.add(new MyTitleFragment(), null);
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        switch (bundle.getString("type")) {
            case "confirm":
                AppUtils.showToast("佩戴成功");
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The child view id, not the row's own data, decides the cast: rows tapped on tv_item_type
        // must hold a BaseBean.ListBeanX and rows tapped on tv_item_title_type a
        // TitleBean.ListBean, or the cast throws ClassCastException.
        MyAchievement bean = (MyAchievement) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_item_type:
                AchievementDTO.DataBean.ListBeanXX.BaseBean.ListBeanX bean1 = (AchievementDTO.DataBean.ListBeanXX.BaseBean.ListBeanX) bean.getObject();
                // A base entry with is_up 1 and is_get 0 only shows a toast with its type; no
                // request is sent and is_get is not changed.
                if (bean1.getIs_up() == 1 && bean1.getIs_get() == 0) {
                    AppUtils.showToast("领取" + bean1.getType());
                }
                break;
            case R.id.tv_item_title_type:
                AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean bean2 = (AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean) bean.getObject();
                // The claimPending check drops taps while a claim is in flight. The popup texts,
                // type and position saved next are read when reply 8 arrives.
                if (bean2.getIs_up() == 1 && bean2.getIs_get() == 0 && !claimPending) {
                    claimPending = true;
                    presenter.requestMyAchievement(8, bean2.getType());
                    popupTitle1 = bean2.getPopup_title_01();
                    popupTitle2 = bean2.getPopup_title_02();
                    achievementType = bean2.getType();
                    itemPosition = position;
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_achievement;
    }
}
