/*
 * Shows the signed-in user's uploads as a paged list with pull-to-refresh and load-more, and
 * handles single and multi delete, download hand-off and the recommend toggle. The presenter loads
 * pages and answers through showFile or getUploadFileError. Both read the shared page field to
 * decide whether to replace the list or append to it, and whether to finish a refresh or a
 * load-more. Row actions come back from the adapter through onFragmentInteraction. Recommend
 * changes go through ApiRequester, and its replies arrive on the handler. initParam touches the
 * bound views, so binding in onCreateView must have run before it.
 */
package com.gardalor.yun.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.gardalor.yun.config.UserConfig;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.presenter.UserUploadPresenter;
import com.gardalor.yun.util.PageRouter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.BaseResultDTO;
import com.gardalor.yun.data.entity.UserUpload;
import com.gardalor.yun.data.entity.UserUploadData;
import com.gardalor.yun.main.activity.RechargeActivity;
import com.gardalor.yun.main.adapter.UserUploadAdapter;
import com.gardalor.yun.main.dialog.ConfirmDialog;
import com.gardalor.yun.main.dialog.OrderVipDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

public class FileUploadFragment extends BaseFragment implements
        UserContract.UserUploadView,
        OnFragmentInteractionListener, ApiCodes {

    /**
     * Set by newInstance, or by initParam if it is still null; every list load and delete goes
     * through it.
     */
    private UserContract.UserUploadContract presenter;
    /**
     * Built in initParam around the handler, so recommend replies are delivered to handleMessage;
     * it must not be used before initParam.
     */
    private ApiRequester requestHelper;
    private Gson gson;

    @BindView(R.id.file_upload_rv)
    RecyclerView fileUploadRv;
    @BindView(R.id.file_upload_ll_del)
    LinearLayout fileUploadLlDel;
    @BindView(R.id.file_upload_srl)
    SmartRefreshLayout fileUploadSrl;
    @BindView(R.id.file_upload_tv_chose)
    TextView fileUploadTvChose;
    @BindView(R.id.file_upload_tv_del)
    TextView fileUploadTvDel;
    @BindView(R.id.file_upload_rel_none)
    LinearLayout fileUploadRelNone;
    /**
     * Shares uploadList as its backing list and holds this fragment as listener, so row taps come
     * back as onFragmentInteraction bundles.
     */
    private UserUploadAdapter uploadAdapter;
    /**
     * Last value passed to selUpload.
     */
    private boolean selectMode;
    /**
     * Both notes come from the most recent showFile response and stay null until the first one
     * arrives; they are the texts of the recharge and unrecommend dialogs.
     */
    private String rechargeNote;
    private String unrecommendNote;
    /**
     * Id of the video whose unrecommend is waiting for confirmation, read when the dialog sends
     * "confirm".
     */
    private String selectedId;

    /**
     * Kept so the handler can dismiss it once the unrecommend request succeeds.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Stores the listener that receives download and upNull bundles, and fits a presenter up front
     * so initParam keeps it.
     */
    public static FileUploadFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle args = new Bundle();
        FileUploadFragment fragment = new FileUploadFragment();
        fragment.listener = listener;
        fragment.setPresenter(new UserUploadPresenter(
                fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_file_upload;
    }

    @Override
    public void getUploadFileError(String msg) {
        AppUtils.showToast(msg);
        // Page 1 gets finishRefresh(false) and later pages get finishLoadMore(false). page starts at 1
        // and is only decremented while above 1, so it never falls below 1.
        if (page == 1) {
            fileUploadSrl.finishRefresh(false);
        } else if (page > 1) {
            fileUploadSrl.finishLoadMore(false);
            page--;
        }
    }

    /**
     * Adapter's backing list: showFile clears and refills it for page 1 and appends to it for
     * later pages.
     */
    private List<UserUploadData> uploadList = new ArrayList<>();
    /**
     * One-based number of the page last requested. For example, a load-more from 1 requests 2, and
     * if that fails getUploadFileError sets it back to 1.
     */
    private int page = 1;

    @Override
    public void initParam() {
        if (presenter == null) {
            setPresenter(new UserUploadPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        gson = new Gson();
        requestHelper = new ApiRequester(handler, getActivity());
        uploadAdapter = new UserUploadAdapter(activity, R.layout.item_file_upload, uploadList, this);
        fileUploadRv.setLayoutManager(new LinearLayoutManager(activity));
        fileUploadRv.setAdapter(uploadAdapter);
        // A refresh resets to page 1, while a load-more increments before asking, which is why a
        // failed load-more has to step the counter back.
        fileUploadSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadUserUpload(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadUserUpload(page);
            }
        });
        presenter.loadUserUpload(page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private List<String> selectedValues = new ArrayList<>();

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // What "value" holds depends on the type: a string id for the delete types and an int row
        // index for "download".
        String type = bundle.getString("type");
        switch (type) {
            case "delSingle":   //删除上传
                presenter.deleteUser(bundle.getString("value"));
                break;
            case "delMore":
                if (bundle.getBoolean("isSel")) {
                    selectedValues.add(bundle.getString("value"));
                } else {
                    // List.remove(Object) drops only the first matching id, and add does not check
                    // for duplicates.
                    selectedValues.remove(bundle.getString("value"));
                }
                break;
            case "download":
                // Swaps the int row index under "value" for the UserUploadData at that position
                // before forwarding; for example, value 2 becomes the third row.
                bundle.putSerializable("value",
                        uploadList.get(bundle.getInt("value")));
                if (listener != null) {
                    listener.onFragmentInteraction(bundle);
                }
                break;
            case "recommend":
                String videoId = bundle.getString("id");
                // When is_recommend is 1, a confirm dialog is shown first. Otherwise the token
                // test chooses between the recharge dialog and sending the request with flag 1
                // straight away.
                if (bundle.getInt("is_recommend") == 1) {
                    selectedId = videoId;
                    confirmDialog = new ConfirmDialog(getActivity(), unrecommendNote, this);
                    confirmDialog.show();
                } else {
                    if (UserConfig.getToken().equals("")) {
                        OrderVipDialog.showDialog(getActivity(), rechargeNote,
                                new OnFragmentInteractionListener() {
                                    @Override
                                    public void onFragmentInteraction(Bundle bundle) {
                                        String type = bundle.getString("type");
                                        switch (type) {
                                            // Only an "order" bundle from the dialog opens
                                            // RechargeActivity, tagged from=video, for a result
                                            // under REQUEST_RECHARGE.
                                            case "order":
                                                final Intent afterLoginIntent = new Intent(getActivity(),
                                                        RechargeActivity.class).putExtra("from", "video");
                                                startActivityForResult(afterLoginIntent, PageRouter.REQUEST_RECHARGE);
                                                break;
                                        }
                                    }
                                });
                    } else {
                        // 12 is the code the handler matches on msg.what, and the last argument is
                        // 1 to set the recommendation and 0 to clear it.
                        requestHelper.updateRecommend(12, videoId, 1);
                    }
                }
                break;
            case "confirm":
                // Sent by the ConfirmDialog built with this fragment as listener, and uses the
                // selectedId saved when that dialog opened.
                requestHelper.updateRecommend(12, selectedId, 0);
                break;
        }
    }

    // Receives the result of the recommend request and reloads the first page on success
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 of -1 are dropped, and all others are dispatched on msg.what.
            switch (msg.arg1) {
                case -1:
                    break;
                default:
                    switch (msg.what) {
                        case 12:
                            // The string form of msg.obj is parsed as JSON, and only ret 200
                            // counts as success; any other ret leaves the dialog and the list as
                            // they are.
                            BaseResultDTO baseResultDTO = gson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                            if (baseResultDTO.getRet() == 200) {
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                    confirmDialog = null;
                                }
                                AppUtils.showToast(baseResultDTO.getMsg());
                                page = 1;
                                presenter.loadUserUpload(page);
                            }
                            break;
                    }
                    break;
            }
        }
    };


    /**
     * Whether the last tap on the choose label asked for every row to be checked; flipped after
     * each tap.
     */
    boolean allSelected;

    @OnClick({R.id.file_upload_tv_chose, R.id.file_upload_tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.file_upload_tv_chose:
                // The negated flag is applied before it is flipped. From false, the adapter gets
                // setAllChecked(true), the label switches to its cancel text and the flag becomes
                // true.
                uploadAdapter.setAllChecked(!allSelected);
                if (!allSelected) {
                    fileUploadTvChose.setText("取消全选");
                } else {
                    fileUploadTvChose.setText("全选");
                }
                allSelected = !allSelected;
                break;
            case R.id.file_upload_tv_del:
                // Joins the ids with commas and cuts the trailing one, so ["7","9"] becomes "7,9,"
                // and then "7,9".
                if (selectedValues.size() > 0) {
                    String value = "";
                    for (String s : selectedValues) {
                        value += s + ",";
                    }
                    value = value.substring(0, value.length() - 1);
                    presenter.deleteUser(value);
                } else {
                    AppUtils.showToast("请至少选择一项");
                }
                break;
        }
    }

    /**
     * The delete bar shows only when select mode is on and the list has rows, but the adapter is
     * told the mode in either case.
     */
    public void selUpload(boolean status) {
        selectMode = status;
        if (uploadList.size() > 0 && selectMode) {
            fileUploadLlDel.setVisibility(View.VISIBLE);
        } else {
            fileUploadLlDel.setVisibility(View.GONE);
        }
        uploadAdapter.setSelectMode(status);
    }

    @Override
    public void showFile(UserUpload upload) {
        // A null response or null data changes nothing, and the notes are updated only from a
        // response that has data.
        if (upload != null) {
            if (upload.getData() != null) {
                rechargeNote = upload.getRecharge_note();
                unrecommendNote = upload.getUnrecommend_note();
                if (page == 1) {
                    uploadList.clear();
                    uploadList.addAll(upload.getData());
                    fileUploadSrl.finishRefresh();
                } else {
                    uploadList.addAll(upload.getData());
                    fileUploadSrl.finishLoadMore();
                }
                uploadAdapter.notifyDataSetChanged();
                // A page with fewer than 10 rows ends paging. For example, if page 3 returns 4
                // rows, they are appended and load-more is marked as having no more data.
                if (upload.getData().size() < 10) {
                    fileUploadSrl.finishLoadMoreWithNoMoreData();
                }

                // Tests the whole list, not just this page, then reports the empty state upward
                // and hides the delete bar when nothing is left.
                if (uploadList.size() == 0) {
                    fileUploadRelNone.setVisibility(View.VISIBLE);
                    fileUploadLlDel.setVisibility(View.GONE);
                    notifyEmptyState(false);
                } else {
                    notifyEmptyState(true);
                    fileUploadRelNone.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void userDelError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void userDelSuccess() {
        // The selection is cleared first so deleted ids are not sent again, then page 1 is
        // reloaded.
        selectedValues.clear();
        page = 1;
        presenter.loadUserUpload(page);
    }

    @Override
    public void setPresenter(@NonNull UserContract.UserUploadContract presenter) {
        this.presenter = presenter;
    }

    /**
     * Tells the parent listener, under type "upNull", whether the list has rows; nothing is sent
     * when no listener was given.
     */
    private void notifyEmptyState(boolean hasData) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "upNull");
        bundle.putBoolean("value", hasData);
        if (listener != null) {
            listener.onFragmentInteraction(bundle);
        }
    }
}
