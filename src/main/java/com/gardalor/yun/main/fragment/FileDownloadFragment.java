/*
 * Shows downloads in one RecyclerView: a header row holds a nested list of in-progress downloads
 * fed by a bound DownloadFileService, and the rows below are finished local download records
 * loaded through the presenter. initParam builds the adapters and starts and binds the service.
 * onServiceConnected registers this fragment as the service callback, seeds the in-progress list
 * from the binder, and only then asks the presenter for finished files. Row and dialog events
 * arrive as Bundles in onFragmentInteraction and become service or presenter calls. Results come
 * back through the view-contract callbacks, which refresh both lists, the header counters and the
 * empty layout, and report to the parent listener as a "downNull" Bundle whether anything is
 * listed.
 */
package com.gardalor.yun.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.DownloadFile;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.UserUploadData;
import com.gardalor.yun.data.entity.WordDetail;
import com.gardalor.yun.main.adapter.DownloadingAdapter;
import com.gardalor.yun.main.adapter.UploadFileAdapter;
import com.gardalor.yun.main.dialog.DelDownloadDialog;
import com.gardalor.yun.main.service.DownloadFileService;
import com.gardalor.yun.main.service.DownloadServiceCallback;
import com.gardalor.yun.main.view.DownloadFileHead;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.presenter.LocalFilePresenter;
import com.gardalor.yun.util.PageRouter;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

/**
 * desc :   下载文件
 */
public class FileDownloadFragment extends BaseFragment implements UserContract.DownloadFileView, OnFragmentInteractionListener, DownloadServiceCallback {

    /**
     * Filled by ButterKnife.bind in onCreateView, so none of these views can be used before that
     * call.
     */
    @BindView(R.id.file_download_rv)
    RecyclerView fileDownloadRv;
    /**
     * Empty layout, shown only when both finishedFiles and downloadingList are empty.
     */
    @BindView(R.id.file_download_rel_none)
    LinearLayout fileDownloadRelNone;
    @BindView(R.id.file_download_srl)
    SmartRefreshLayout fileDownloadSrl;
    @BindView(R.id.file_download_tv_chose)
    TextView fileDownloadTvChose;
    @BindView(R.id.file_download_tv_del)
    TextView fileDownloadTvDel;
    /**
     * Delete bar, made visible only by selUpload(true) while at least one list has entries.
     */
    @BindView(R.id.file_download_ll_del)
    LinearLayout fileDownloadLlDel;

    /**
     * Backed by finishedFiles and never set on the RecyclerView directly; headerAdapter wraps it,
     * so changes are announced through headerAdapter.
     */
    private UploadFileAdapter fileAdapter;
    private HeaderAndFooterWrapper headerAdapter;//头部适配器

    /**
     * Created in initHeader; setDownloadingList, updateEmptyState and the counter updates all
     * write into its views, so it must exist before any of them run.
     */
    private DownloadFileHead head;
    private DownloadingAdapter downloadingAdapter;

    /**
     * Shared by reference with fileAdapter, so it is only changed in place (clear, add, remove)
     * and never reassigned.
     */
    private List<DownloadFile> finishedFiles = new ArrayList<>();
    /**
     * Shared by reference with downloadingAdapter; its contents are replaced wholesale in
     * setDownloadingList.
     */
    private List<WordDetail> downloadingList = new ArrayList<>();

    private DownloadFileService downloadService;
    private UserContract.DownloadFilePresenterContract presenter;
    private LinearLayoutManager layoutManager;

    /**
     * Set by a "delDownloading" event and consumed and cleared by "delDownload", so a confirmation
     * with nothing pending does nothing.
     */
    private WordDetail pendingDelete;//待删除的正在下载文件

    private boolean uploadSelecting;//是否在选择中

    /**
     * Filled by "delMore" events, sent to the presenter on delete, and cleared after a batch
     * delete succeeds.
     */
    private List<DownloadFile> selectedFiles = new ArrayList<>();

    ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder must be a DownloadBinder; registering the callback routes progress and
            // list changes from the service into this fragment.
            downloadService = ((DownloadFileService.DownloadBinder) iBinder).getService();
            downloadService.setCallback(FileDownloadFragment.this);
            DownloadFileService.DownloadBinder downloadBinder = (DownloadFileService.DownloadBinder) iBinder;
            // Seeding in-progress entries before loading finished files lets showDownloadFiles
            // judge emptiness with both lists filled.
            setDownloadingList(downloadBinder.getDownloadingList());
            presenter.loadDownloadFiles();
        }

        // Leaves downloadService and both lists as they are.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Copies into the adapter-owned list instead of replacing it; with 3 entries from the service,
     * the header counter shows the download_num format applied to 3.
     */
    private void setDownloadingList(List<WordDetail> wordDetails) {
        downloadingList.clear();
        downloadingList.addAll(wordDetails);
        updateEmptyState();
        downloadingAdapter.notifyDataSetChanged();
        head.headDownloadFileTvIngNum.setText(String.format(getString(R.string.download_num), downloadingList.size()));
    }

    /**
     * Wraps fileAdapter at the end, so fileAdapter must be created first, as initParam does.
     */
    private void initHeader() {
        View view = LayoutInflater.from(activity).inflate(R.layout.head_download_file, null);
        head = new DownloadFileHead(activity, view, this);
        downloadingAdapter = new DownloadingAdapter(activity, R.layout.item_file_downloading, downloadingList, this);
        // This manager belongs to the nested in-progress list; showPercent later reads row views
        // from it.
        layoutManager = new LinearLayoutManager(activity);
        head.headDownloadFileDownloadingRv.setLayoutManager(layoutManager);
        head.headDownloadFileDownloadingRv.setAdapter(downloadingAdapter);
        headerAdapter = new HeaderAndFooterWrapper<>(fileAdapter);
        headerAdapter.addHeaderView(view);
    }

    /**
     * 更新空布局
     */
    private void updateEmptyState() {
        // When both lists are empty only the empty layout changes; the header sections keep their
        // previous visibility.
        if (finishedFiles.size() == 0 && downloadingList.size() == 0) {
            fileDownloadRelNone.setVisibility(View.VISIBLE);
        } else {
            fileDownloadRelNone.setVisibility(View.GONE);
            if (finishedFiles.size() > 0) {
                head.headDownloadFileTvFinishNum.setVisibility(View.VISIBLE);
            } else {
                head.headDownloadFileTvFinishNum.setVisibility(View.GONE);
            }

            if (downloadingList.size() > 0) {
                head.headDownloadFileLlDownloading.setVisibility(View.VISIBLE);
            } else {
                head.headDownloadFileLlDownloading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 实例化
     */
    public static FileDownloadFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle args = new Bundle();
        FileDownloadFragment fragment = new FileDownloadFragment();
        fragment.listener = listener;
        fragment.setPresenter(new LocalFilePresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_file_download;
    }


    @Override
    public void delLocalError(String message) {
        // The error message is ignored and a fixed toast is shown.
        AppUtils.showToast("删除失败");
    }

    @Override
    public void delLocalMoreSuccess(List<DownloadFile> downloadFiles) {
        // removeAll matches by DownloadFile.equals; the selection is then cleared because the
        // chosen files are gone.
        finishedFiles.removeAll(downloadFiles);
        selectedFiles.clear();
        headerAdapter.notifyDataSetChanged();
        head.headDownloadFileTvFinishNum.setText(String.format(getString(R.string.download_finish), finishedFiles.size()));
        AppUtils.showToast("删除成功");
        updateEmptyState();
        sendDownNullState(finishedFiles.size() > 0 || downloadingList.size() > 0);
    }

    @Override
    public void delLocalSuccess(DownloadFile downloadFile) {
        // Removes only the first entry equal to the deleted file.
        finishedFiles.remove(downloadFile);
        headerAdapter.notifyDataSetChanged();
        head.headDownloadFileTvFinishNum.setText(String.format(getString(R.string.download_finish), finishedFiles.size()));
        AppUtils.showToast("删除成功");
        updateEmptyState();
        if (finishedFiles.size() > 0 || downloadingList.size() > 0) {
            sendDownNullState(true);
        } else {
            sendDownNullState(false);
        }
    }

    /**
     * 下载指定文件
     *
     * @param uploadData 指定下载文件
     */
    @SuppressLint("CheckResult")
    public void downLoadFile(final UserUploadData uploadData) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    downloadService.startDownload(uploadData.getId());
                } else {
                    ToastUtils.showLong("为确保应用正常运行，请允许权限");
                }
            }
        });
    }

    @Override
    public void downSuccess(List<WordDetail> wordDetails) {
        // Replaces the in-progress list, then reloads finished files so both sections are
        // refreshed together.
        setDownloadingList(wordDetails);
        presenter.loadDownloadFiles();
    }


    @Override
    protected void onHidden() {
        super.onHidden();
        visibleToUser = false;
    }

    @Override
    public void geDownloadFileError(String message) {
        // Stops the pull-to-refresh spinner and keeps the finished files already shown.
        fileDownloadSrl.finishRefresh();
        updateEmptyState();
    }


    @Override
    public void getLoginUserError(String message) {
        AppUtils.showToast(message);
    }

    @Override
    public void initParam() {
        // Covers a fragment not built through newInstance.
        if (presenter == null) {
            setPresenter(new LocalFilePresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        fileAdapter = new UploadFileAdapter(activity, R.layout.item_file_download, finishedFiles, this);
        //初始化头部
        initHeader();
        fileDownloadRv.setLayoutManager(new LinearLayoutManager(activity));
        fileDownloadRv.setAdapter(headerAdapter);
        fileDownloadSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshDownloadFile();
            }
        });
        //启动并绑定service
        Intent intent = new Intent(activity, DownloadFileService.class);
        // Starting before binding keeps the service running after onDestroy unbinds it.
        activity.startService(intent);
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        presenter.loadLoginUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads the user only when both the request code and the result code equal
        // REQUEST_RECHARGE.
        if (requestCode == PageRouter.REQUEST_RECHARGE && resultCode == PageRouter.REQUEST_RECHARGE) {
            //刷新用户数据
            presenter.refreshLoginUser();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the annotated view fields from the inflated
        // layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (downloadService != null) {
            // Detaching the callback stops the service from calling back into this fragment after
            // it is destroyed.
            downloadService.setCallback(null);
        }
        activity.unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Every Bundle must carry a "type" string, since switching on a null string throws
        // NullPointerException; unknown types do nothing.
        switch (bundle.getString("type")) {
            case "toPause":
                int wid = bundle.getInt("wid");
                boolean toPause = bundle.getBoolean("value");
                if (toPause) {
                    downloadService.pauseDownload(wid);
                } else {
                    downloadService.resumeDownload(wid);
                }
                break;
            case "allPause":
                boolean onOff = bundle.getBoolean("value");
                if (onOff) {
                    // Marks every in-progress row as selected before passing 0 to pauseDownload;
                    // the false branch mirrors this with resumeDownload.
                    downloadingAdapter.selectAll(true);
                    downloadService.pauseDownload(0);
                } else {
                    downloadingAdapter.selectAll(false);
                    downloadService.resumeDownload(0);
                }
                break;
            case "delLocal"://删除本地文件
                int pos = bundle.getInt("value");
                // Positions at or beyond finishedFiles.size() are ignored.
                if (finishedFiles.size() > pos) {
                    presenter.deleteDownloadFile(finishedFiles.get(pos));
                }
                break;
            case "delDownloading"://删除正在下载文件
                int position = bundle.getInt("value");
                // Only records the entry and opens the confirmation dialog; the service is not
                // asked to delete until a later "delDownload" event.
                pendingDelete = downloadingList.get(position);
                DelDownloadDialog.showDialog(activity, FileDownloadFragment.this);
                break;
            case "delDownload"://确认删除正在下载文件
                if (pendingDelete != null) {
                    downloadService.deleteDownload(pendingDelete);
                    pendingDelete = null;
                }
                break;
            case "goCharge"://去续费
                PageRouter.startRechargeForFragmentResult(activity, FileDownloadFragment.this);
                break;
            case "delMore":
                boolean isSel = bundle.getBoolean("isSel");
                if (isSel) {
                    // Toggles membership by index into finishedFiles; removal matches by equals.
                    selectedFiles.add(finishedFiles.get(bundle.getInt("value")));
                } else {
                    selectedFiles.remove(finishedFiles.get(bundle.getInt("value")));
                }
                break;
        }
    }


    /**
     * State of the select-all toggle, flipped after each click on the choose label.
     */
    boolean allSelected;

    @Override
    public void onShow() {
        super.onShow();
        visibleToUser = true;
    }

    @OnClick({R.id.file_download_tv_chose, R.id.file_download_tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.file_download_tv_chose:
                // Example: with allSelected false, rows are all checked, the label becomes "取消全选"
                // and allSelected becomes true; the next click reverses each step.
                fileAdapter.setAllChecked(!allSelected);
                headerAdapter.notifyDataSetChanged();
                if (!allSelected) {
                    fileDownloadTvChose.setText("取消全选");
                } else {
                    fileDownloadTvChose.setText("全选");
                }
                allSelected = !allSelected;
                break;
            case R.id.file_download_tv_del:
                // An empty selection sends nothing to the presenter.
                if (selectedFiles.size() > 0) {
                    presenter.deleteMoreDownloadFiles(selectedFiles);
                }
                break;
        }
    }


    /**
     * Set by onShow and onHidden.
     */
    boolean visibleToUser;

    /**
     * The delete bar appears only while selecting and while either list has entries, but edit mode
     * is passed to fileAdapter in every case.
     */
    public void selUpload(boolean isSel) {
        uploadSelecting = isSel;
        if (isSel) {
            if (finishedFiles.size() > 0 || downloadingList.size() > 0) {
                fileDownloadLlDel.setVisibility(View.VISIBLE);
            } else {
                fileDownloadLlDel.setVisibility(View.GONE);
            }
        } else {
            fileDownloadLlDel.setVisibility(View.GONE);
        }
        fileAdapter.setEditMode(uploadSelecting);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void shoLoginUser(LoginUser loginUser) {
        // Level 0 shows headDownloadFileRekVipClose; any other level hides it.
        if (loginUser.getLevel() == 0) {
            head.headDownloadFileRekVipClose.setVisibility(View.VISIBLE);
        } else {
            head.headDownloadFileRekVipClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDownloadFiles(List<DownloadFile> downloadFiles) {
        // A null or empty result leaves no finished files.
        finishedFiles.clear();
        if (downloadFiles != null) {
            for (DownloadFile downloadFile : downloadFiles) {
                // Only entries whose getDownStatus() is 1 are kept; statuses [1, 0, 1] leave two
                // finished files.
                if (downloadFile.getDownStatus() == 1) {
                    finishedFiles.add(downloadFile);
                }
            }
        }
        // Reports true when either list has entries, so finished files alone or in-progress ones
        // alone both count.
        if (finishedFiles.size() > 0 || downloadingList.size() > 0) {
            sendDownNullState(true);
        } else {
            sendDownNullState(false);
        }
        headerAdapter.notifyDataSetChanged();
        head.headDownloadFileTvFinishNum.setText(String.format(getString(R.string.download_finish), finishedFiles.size()));
        fileDownloadSrl.finishRefresh();
        updateEmptyState();
    }

    @Override
    public void showList(List<WordDetail> wordDetails) {
        setDownloadingList(wordDetails);
    }

    @Override
    public void showPercent(int position, int percent, String total, String percentet) {
        // Updates run only for a valid position and while getUserVisibleHint() is true.
        if (downloadingList.size() > 0 && position < downloadingList.size() && getUserVisibleHint()) {
            try {
                // The row view is looked up by child index in the nested list's layout manager; if
                // no child exists there the resulting exception is caught and only printed.
                View view = layoutManager.getChildAt(position);
                ProgressBar progressBar = view.findViewById(R.id.item_file_downloading_progress);
                progressBar.setProgress(percent);
                TextView tv_total = view.findViewById(R.id.item_file_downloading_tv_total);
                tv_total.setText(total);
                TextView tv_speed = view.findViewById(R.id.item_file_downloading_tv_speed);
                tv_speed.setText(percentet);
                head.headDownloadFileTvIngNum.setText(String.format(getString(R.string.download_num), downloadingList.size()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setPresenter(@NonNull UserContract.DownloadFilePresenterContract presenter) {
        this.presenter = presenter;
    }

    /**
     * Callers pass true when at least one list has entries; nothing is sent without a listener.
     */
    private void sendDownNullState(boolean state) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "downNull");
        bundle.putBoolean("value", state);
        if (listener != null) {
            listener.onFragmentInteraction(bundle);
        }
    }
}
