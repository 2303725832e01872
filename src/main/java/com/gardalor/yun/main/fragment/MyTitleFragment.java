/*
 * Shows the user's list of titles and lets them wear one. initParam creates the Gson parser and an
 * ApiRequester tied to this fragment's Handler, sets up the list, and requests titles with
 * what-code 5. Replies come back as Messages whose what field picks the branch in handleMessage.
 * Tapping the status view of an unworn row saves its position and sends a wear request with code
 * 9. A successful reply marks that row as worn and clears the flag on the other entries, and the
 * back arrow leaves through the activity.
 */
package com.gardalor.yun.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.gardalor.yun.data.entity.BaseResultDTO;
import com.gardalor.yun.data.entity.MyTitleDTO;
import com.gardalor.yun.main.adapter.MyTitleAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseFragment;

/**
 * 我的称号
 */

public class MyTitleFragment extends BaseFragment implements OnItemChildClickListener, ApiCodes {

  private List<MyTitleDTO> titles = new ArrayList<>();
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_bottom_tip)
  TextView tvBottomTip;
  private MyTitleAdapter adapter;
  private Gson gson;
  /**
   * Last parsed title-list reply; the code-9 branch walks its list to clear worn flags, so a
   * code-5 reply must have arrived first.
   */
  private MyTitleDTO titleData;
  private ApiRequester httpHelper;
  /**
   * Adapter position of the row whose wear request is pending, read back when the code-9 reply
   * arrives.
   */
  private int selectedPosition;

  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.arg1 != -1) {
        // 5: title list response, 9: wear title response
        switch (msg.what) {
          case 5: {
            titleData = gson.fromJson(msg.obj.toString(), MyTitleDTO.class);
            if (titleData.getRet() == 200) {
              // Clearing the adapter before addData makes each reply replace the shown list
              // instead of appending to it.
              adapter.setNewInstance(null);
              adapter.addData((Collection) titleData.getData().getList());
              // An empty list hides the bottom tip and shows the empty layout; a non-200 ret shows
              // the empty layout but leaves the tip as it was.
              if (titleData.getData().getList().size() == 0) {
                tvBottomTip.setVisibility(View.GONE);
                adapter.setEmptyView(R.layout.item_empty_my_title);
              } else {
                tvBottomTip.setVisibility(View.VISIBLE);
              }
            } else {
              adapter.setEmptyView(R.layout.item_empty_my_title);
            }
            break;
          }
          case 9: {
            BaseResultDTO dto = gson.fromJson(msg.obj.toString(), BaseResultDTO.class);
            if (dto.getRet() == 200) {
              AppUtils.showToast("佩戴成功");
              // The row comes from selectedPosition set in onItemChildClick, so the row that was
              // tapped is the one marked as worn.
              MyTitleDTO.DataBean.ListBean listBean = adapter.getData().get(selectedPosition);
              // Every entry in titleData's list gets is_used 0, then the tapped adapter row gets
              // 1; with three entries and position 2 tapped, entries 0 to 2 are set to 0 and then
              // row 2 is set to 1.
              for (int i = 0; i < titleData.getData().getList().size(); i++) {
                titleData.getData().getList().get(i).setIs_used(0);
              }
              listBean.setIs_used(1);
              AppUtils.showToast("佩戴" + listBean.getTitle() + "成功");
              adapter.notifyDataSetChanged();
            }
          }
          break;
        }
      }
    }
  };

  @Override
  public void initParam() {
    // gson and httpHelper must exist before the request at the end, because handleMessage parses
    // with gson when the reply comes back.
    gson = new Gson();
    httpHelper = new ApiRequester(handler, getActivity());

    tvTitle.setText("我的称号");
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Starts with no data; rows arrive only when the code-5 reply is handled.
    adapter = new MyTitleAdapter(null);
    recyclerView.setAdapter(adapter);
    // Only tv_item_status is registered as a clickable child, so onItemChildClick fires for that
    // view alone.
    adapter.addChildClickViewIds(R.id.tv_item_status);
    adapter.setOnItemChildClickListener(this);

    httpHelper.requestMyTitle(5);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_my_title;
  }

  /**
   * Only rows with is_used 0 send a request, so tapping a worn title does nothing; each tap
   * overwrites selectedPosition, so the latest tap decides which row a reply marks.
   */
  @Override
  public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
      int position) {
    MyTitleDTO.DataBean.ListBean listBean = (MyTitleDTO.DataBean.ListBean) adapter.getData()
        .get(position);
    if (view.getId() == R.id.tv_item_status) {
      if (listBean.getIs_used() == 0) {
        this.selectedPosition = position;
        httpHelper.requestUseAchievement(9, listBean.getType());
      }
    }
  }

  /**
   * The title and the back arrow are both bound, but only the back arrow does anything.
   */
  @OnClick({R.id.iv_back, R.id.tv_title})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.iv_back) {
      activity.onBackPressed();
    }
  }
}
