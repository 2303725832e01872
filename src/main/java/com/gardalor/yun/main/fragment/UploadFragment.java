/*
 * Shows the user's uploaded items in a pull-to-refresh list and runs the upload flow for images,
 * or one video with a cover image, through the presenter. Commands arrive as Bundles in
 * onFragmentInteraction: "pic" and "video" ask for permissions and open the Matisse picker, and
 * onActivityResult checks each picked file against size limits from showAppSetting, renames files
 * with non-ASCII names, and passes the paths to the upload dialogs. Images go uploadImages, then
 * uploadSuccess, then uploadFileChunk. Video goes uploadVideo, then uploadVideoSuccess, then
 * uploadCover, then uploadCoverSuccess, then uploadFileChunk, with the title, cover paths and
 * video result held in fields between steps. showUpFile handles the server's final answer, and a
 * bound DownloadFileService serves "download" commands.
 */
package com.gardalor.yun.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.UploadContract;
import com.gardalor.yun.util.BitmapSaver;
import com.gardalor.yun.util.FileUtils;
import com.gardalor.yun.util.ImageCompressor;
import com.gardalor.yun.util.ImageLoader;
import com.gardalor.yun.util.MatisseImageEngine;
import com.gardalor.yun.util.PageRouter;
import com.gardalor.yun.presenter.UploadPresenter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.AppSetting;
import com.gardalor.yun.data.entity.BaseResultDTO;
import com.gardalor.yun.data.entity.UploadFile;
import com.gardalor.yun.data.entity.UploadIndex;
import com.gardalor.yun.data.entity.UserUploadData;
import com.gardalor.yun.main.activity.RechargeActivity;
import com.gardalor.yun.main.adapter.UserUploadAdapter2;
import com.gardalor.yun.main.dialog.LoadingDialog;
import com.gardalor.yun.main.dialog.UploadDialog;
import com.gardalor.yun.main.dialog.UploadPicDialog;
import com.gardalor.yun.main.dialog.UploadVideoDialog;
import com.gardalor.yun.main.service.DownloadFileService;
import com.gardalor.yun.main.view.DragView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFragment extends BaseFragment implements OnFragmentInteractionListener, UploadContract.UploadView {
    /**
     * Request code matched in onActivityResult's recharge branch, where a result code equal to
     * PageRouter.RECHARGE_REQUEST_CODE shows a success toast.
     */
    private static final int REQUEST_RECHARGE = 4375;
    /**
     * Holds 1 or 0 from the "isRecommend" flag of the most recent upPic or upVideo bundle; it is
     * passed as the last argument of uploadFileChunk at the end of either chain.
     */
    private int isRecommend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.upload_iv_bg)
    ImageView uploadIvBg;
    @BindView(R.id.upload_iv_up)
    DragView uploadIvUp;
    @BindView(R.id.upload_rel_none)
    LinearLayout uploadRelNone;
    @BindView(R.id.upload_rv)
    RecyclerView uploadRv;
    @BindView(R.id.upload_srl)
    SmartRefreshLayout uploadSrl;
    /**
     * Set by newInstance, or by initParam if still null; every load, upload and delete goes
     * through it, and results come back through this fragment's UploadView callbacks.
     */
    private UploadContract.UploadPresenter presenter;
    /**
     * Shared by reference with the adapter, so showUploadIndex refills this same list in place
     * instead of replacing it.
     */
    private List<UserUploadData> uploadItems = new ArrayList<>();
    private UserUploadAdapter2 uploadAdapter;
    /**
     * Created in initParam and used only by showUpFile to parse the server reply.
     */
    private Gson gson;
    /**
     * Parsed from AppSetting in showAppSetting and compared with FileUtils.getSize(path, 2) for
     * images and covers; it stays 0 until settings arrive.
     */
    private int imgMaxSize;
    /**
     * Same as imgMaxSize but checked only against the first picked video.
     */
    private int videoMaxSize;
    /**
     * Passed to Matisse.forResult in openMatisse and matched in onActivityResult.
     */
    private static final int REQUEST_PICK = 23;
    //1视频2图片
    private int pickType = -1;
    /**
     * Kept parallel to selectedPaths; index i is used to open the i-th picked item in a viewer
     * when its name can't be made ASCII.
     */
    private List<Uri> selectedUris;
    /**
     * Latest picker result; "resetVideo" sets it to null.
     */
    private List<String> selectedPaths;
    /**
     * Created lazily when the first images are picked and cleared in showUpFile after a 200 or 201
     * reply.
     */
    private UploadPicDialog picDialog;
    private UploadVideoDialog videoDialog;
    /**
     * Saved when "upVideo" arrives and read two async steps later in uploadCoverSuccess.
     */
    private String videoUploadTitle;
    /**
     * Saved when "upPic" arrives and read in uploadSuccess.
     */
    private String picUploadTitle;
    /**
     * Saved with "upVideo"; uploadVideoSuccess uploads a cover only when this is non-null.
     */
    private List<String> coverPaths;
    /**
     * Null until serviceConnection.onServiceConnected runs; downloadFile calls it after the
     * permission grant.
     */
    private DownloadFileService downloadService;

    /**
     * Decides whether a pick while pickType is 1 is the video itself or its cover; "selVideoCover"
     * sets it and "resetVideo" clears it.
     */
    boolean selectingCover = false;

    /**
     * Returns one File per string, in the same order. A null string makes the File constructor
     * throw, which is caught, so null is added in its place and indexes stay aligned with the
     * input.
     */
    private List<File> toFileList(List<String> strList) {
        List<File> files = new ArrayList<>();
        for (String str : strList) {
            File file = null;
            try {
                file = new File(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            files.add(file);
        }
        return files;
    }

    /**
     * Pattern MMddHHmmss in the default time zone, e.g. 3 March 14:05:09 gives "0303140509". Two
     * calls in the same second return the same text; renameAndScan keeps such names apart.
     */
    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
        return format.format(date);
    }

    // Renames the video to an ASCII-only, time-stamped name
    private File getSafeVideoFile(String path) {
        Log.e("STEP1:", "path:-->" + path);
        // If the path doesn't exist, an empty file is created first so there is something to
        // rename. An IOException falls through to the last call with both paths empty, which
        // returns null.
        File file = new File(path);
        String newPath = "";
        String oldPath = "";
        if (!file.exists()) {
            try {
                file.createNewFile();
                oldPath = file.getAbsolutePath();
                // Swaps the file name inside the absolute path, e.g. "/sdcard/DCIM/clip 1.mp4"
                // becomes "/sdcard/DCIM/AiShare_0303140509.mp4"; String.replace swaps every
                // occurrence of that name in the path.
                newPath = oldPath.replace(file.getName(), "AiShare_" +
                        getDateToString(System.currentTimeMillis()) + ".mp4");
                return renameAndScan(oldPath, newPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            oldPath = file.getAbsolutePath();
            Log.e("STEP2:", "file.getAbsolutePath():-->" + oldPath);
            if (!TextUtils.isEmpty(oldPath)) {
                newPath = oldPath.replace(file.getName(), "AiShare_" +
                        getDateToString(System.currentTimeMillis()) + ".mp4");
                Log.e("STEP3:", "newPath:-->" + newPath);
                return renameAndScan(oldPath, newPath);
            }
        }
        // Reached only when createNewFile threw or the absolute path was empty; with an empty path
        // renameAndScan returns null.
        return renameAndScan(oldPath, newPath);
    }

    // Renames the image to an ASCII-only, time-stamped name
    private File getSafeImageFile(String path) {
        Log.e("STEP1:", "path:-->" + path);
        // Works the same way as getSafeVideoFile, but the new name always ends in ".jpg", whatever
        // the source extension; a "photo.png" becomes "AiShare_<stamp>.jpg".
        File file = new File(path);
        String newPath = "";
        String oldPath = "";
        if (!file.exists()) {
            try {
                file.createNewFile();
                oldPath = file.getAbsolutePath();
                newPath = oldPath.replace(file.getName(), "AiShare_" +
                        getDateToString(System.currentTimeMillis()) + ".jpg");
                return renameAndScan(oldPath, newPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            oldPath = file.getAbsolutePath();
            Log.e("STEP2:", "file.getAbsolutePath():-->" + oldPath);
            if (!TextUtils.isEmpty(oldPath)) {
                newPath = oldPath.replace(file.getName(), "AiShare_" +
                        getDateToString(System.currentTimeMillis()) + ".jpg");
                Log.e("STEP3:", "newPath:-->" + newPath);
                return renameAndScan(oldPath, newPath);
            }
        }
        return renameAndScan(oldPath, newPath);
    }

    /**
     * Fragments are re-created by the system through a public no-argument constructor; that path
     * skips newInstance, so initParam supplies the presenter.
     */
    public UploadFragment() {

    }

    /**
     * Attaches a presenter backed by the login-user repository before the fragment is shown; the
     * arguments Bundle is empty.
     */
    public static UploadFragment newInstance() {
        Bundle args = new Bundle();
        UploadFragment fragment = new UploadFragment();
        fragment.setPresenter(new UploadPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_upload;
    }

    // True if the string contains only ASCII characters
    public boolean checkChar(String string) {
        // Any char above 127 fails, e.g. "abc.jpg" returns true and "café.jpg" returns false; an
        // empty string returns true.
        for (int i = 0; i < string.length(); i++) {
            char ch = string.charAt(i);
            if (ch > 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each file becomes one "file[]" form part named after the file. With isCompress, each file is
     * first re-encoded at quality 90 into BitmapSaver's save folder under a millisecond-stamp
     * name, and the part uses that output. A file that throws anywhere is logged and left out, so
     * the result can hold fewer parts than input files.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, boolean isCompress) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            try {
                if (isCompress) {
                    String destPath = BitmapSaver.getInstance().getSavePath() + System.currentTimeMillis() + ".jpg";
                    String outPath = ImageCompressor.compress(file.getPath(), destPath, 90);
                    file = new File(outPath);
                }
                // Every part is labelled multipart/form-data, whatever the file's real content
                // type.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
                parts.add(part);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parts;
    }

    @Override
    public void getAppSettingError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void getUpError(String e) {
        AppUtils.showToast(e);
    }

    @Override
    public void getUploadIndexError(String msg) {
        // Passing false ends the refresh animation as failed.
        uploadSrl.finishRefresh(false);
        AppUtils.showToast(msg);
    }

    @Override
    public void initParam() {
        if (presenter == null) {
            setPresenter(new UploadPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        gson = new Gson();
        tvTitle.setText("");
        tvTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
        uploadAdapter = new UserUploadAdapter2(activity, R.layout.item_upload, uploadItems,this);
        uploadRv.setLayoutManager(new LinearLayoutManager(activity));
        uploadRv.setAdapter(uploadAdapter);
        // Pull-to-refresh reloads settings and index; showUploadIndex or getUploadIndexError then
        // ends the refresh.
        uploadSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (presenter != null) {
                    presenter.loadAppSetting();
                    presenter.loadUploadIndex();
                }
            }
        });
        // Starting the service as well as binding it keeps it running after onDestroy unbinds. The
        // binding delivers downloadService through serviceConnection.
        Intent intent = new Intent(activity, DownloadFileService.class);
        activity.startService(intent);
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (presenter != null) {
            presenter.loadUploadIndex();
            presenter.loadAppSetting();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    selectedUris = Matisse.obtainResult(data);
                    selectedPaths = Matisse.obtainPathResult(data);
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        selectedPaths = Matisse.obtainPathResult(data);
                        // Video flow (pickType 1): the video dialog is created if needed, then
                        // selectingCover decides whether the single pick is the video or its
                        // cover.
                        if (pickType == 1) {
                            if (videoDialog == null) {
                                videoDialog = UploadVideoDialog.show(activity, this);
                            }
                            if (!selectingCover) {
                                // Only index 0 is checked because the video picker allows one
                                // item. An oversized video dismisses the dialog and drops the
                                // reference, so the next pick starts a fresh dialog.
                                if (FileUtils.getSize(selectedPaths.get(0), 2) > videoMaxSize) {
                                    Log.e("fileList", "video--->size===" + FileUtils.getSize(selectedPaths.get(0), 2));
                                    AppUtils.showToast("该视频过大，请重新选择", 1);
                                    videoDialog.dismiss();
                                    videoDialog = null;
                                } else {
                                    // The original name is tried first. If it is non-ASCII, the
                                    // file is renamed on disk and the renamed path is read from
                                    // copiedPaths, which renameAndScan just reset to hold that
                                    // single path. If the renamed name still fails, a toast is
                                    // shown and the item opens in a viewer.
                                    if (checkChar(toFileList(selectedPaths).get(0).getName())) {
                                        videoDialog.refreshVideo(selectedPaths);
                                    } else if (checkChar(getSafeVideoFile(selectedPaths.get(0)).getName())) {
                                        videoDialog.refreshVideo(copiedPaths);
                                    } else {
                                        AppUtils.showToast("文件名包含中文，请修改文件名后重新上传", 1);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(selectedUris.get(0), "image/*");
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                // Covers use the image limit; an oversized cover only toasts, and
                                // the video dialog stays open.
                                if (FileUtils.getSize(selectedPaths.get(0), 2) > imgMaxSize) {
                                    Log.e("fileList", "cover--->size===" + FileUtils.getSize(selectedPaths.get(0), 2));
                                    AppUtils.showToast("封面图片过大，请重新选择", 1);
                                } else {
                                    if (checkChar(toFileList(selectedPaths).get(0).getName())) {
                                        videoDialog.refreshCover(selectedPaths);
                                    } else if (checkChar(getSafeImageFile(selectedPaths.get(0)).getName())) {
                                        videoDialog.refreshCover(copiedPaths);
                                    } else {
                                        AppUtils.showToast("文件名包含中文，请修改文件名后重新上传", 1);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(selectedUris.get(0), "image/*");
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else if (pickType == 2) {
                            // Image flow (pickType 2). The loop stops at the first oversized or
                            // un-renamable image and then sends nothing to the dialog. For
                            // example, with three images where the second is too large, the toast
                            // names image 2 and picPaths holds only the first, which is not shown.
                            picPaths.clear();
                            if (picDialog == null) {
                                picDialog = UploadPicDialog.show(activity, this);
                            }
                            canUpload = true;
                            for (int i = 0; i < selectedPaths.size(); i++) {
                                Log.e("fileList", "No." + i + "--->size===" + FileUtils.getSize(selectedPaths.get(i), 2));
                                if (FileUtils.getSize(selectedPaths.get(i), 2) > imgMaxSize) {
                                    AppUtils.showToast("第" + String.valueOf(i + 1) + "张图片过大，请重新选择", 1);
                                    canUpload = false;
                                    break;
                                } else {
                                    if(checkChar(toFileList(selectedPaths).get(i).getName())){
                                        canUpload =true;
                                        picPaths.add(selectedPaths.get(i));
                                    }else if(checkChar(getSafeImageFile(selectedPaths.get(i)).getName())){
                                        canUpload =true;
                                        // Index 0 because each renameAndScan call clears
                                        // copiedPaths and stores only the current file's result.
                                        picPaths.add(copiedPaths.get(0));
                                    }else{
                                        canUpload =false;
                                        AppUtils.showToast("第" + String.valueOf(i + 1) + "张图片文件名不能为中文，请修改后重新选择", 1);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(selectedUris.get(i), "image/*");
                                        startActivity(intent);
                                        break;
                                    }
                                }
                            }
                            if (canUpload) {
                                picDialog.refreshPic(picPaths);
                            }
                        }
                    }
                }
                break;
            case REQUEST_RECHARGE:
                // Shows the toast only when the recharge screen returns
                // PageRouter.RECHARGE_REQUEST_CODE as its result code.
                if (resultCode == PageRouter.RECHARGE_REQUEST_CODE) {
                    AppUtils.showToast("充值成功");
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handler to the view built by BaseFragment.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroy() {
        // Pairs with the bindService call in initParam.
        activity.unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(Bundle params) {
        // Dispatches on the "type" string of the Bundle; other keys in the Bundle depend on the
        // type.
        switch (params.getString("type")) {
            case "video":
                pickType = 1;
                requestPermissionsThenPick();
                break;
            case "pic":
                pickType = 2;
                requestPermissionsThenPick();
                break;
            case "sel":
                // Opens the image picker for up to 9 items without a permission request and
                // without changing pickType.
                openMatisse(MimeType.ofImage(), 9);
                break;
            case "selVideoCover":
                // pickType keeps its earlier value, so with 1 the single picked image is routed to
                // videoDialog.refreshCover.
                selectingCover = true;
                openMatisse(MimeType.ofImage(), 1);
                break;
            case "resetVideo":
                // After this, the next pick with pickType 1 is treated as a video again.
                selectingCover = false;
                selectedPaths = null;
                break;
            case "upPic":
                if (params.getBoolean("isRecommend")) {
                    isRecommend = 1;
                } else {
                    isRecommend = 0;
                }
                picUploadTitle = params.getString("title");
                ArrayList<String> pathList = params.getStringArrayList("pics");
                LoadingDialog.showDialog(activity);
                // Images are sent uncompressed with type "1"; the reply arrives in uploadSuccess
                // or uploadError.
                presenter.uploadImages("1", filesToMultipartBodyParts(toFileList(pathList), false));
                break;
            case "upVideo":
                if (params.getBoolean("isRecommend")) {
                    isRecommend = 1;
                } else {
                    isRecommend = 0;
                }
                videoUploadTitle = params.getString("title");
                List<String> videoPaths = params.getStringArrayList("video");
                // Stored now but uploaded only after the video itself succeeds.
                coverPaths = params.getStringArrayList("cover");
                if (videoPaths != null && videoPaths.size() > 0) {
                    // Only an ASCII-named video is uploaded; otherwise the user is told to rename
                    // it and a viewer for images opens.
                    if(checkChar(toFileList(videoPaths).get(0).getName())){
                        LoadingDialog.showDialog(activity);
                        // Type "2"; the reply arrives in uploadVideoSuccess or uploadVideoError.
                        presenter.uploadVideo("2", filesToMultipartBodyParts(toFileList(videoPaths), false));
                    }else{
                        AppUtils.showToast("文件名包含中文，请修改文件名后重新上传");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setType("image/*");
                        startActivity(intent);
                    }

                }
                break;
            //下载文件
            case "download":
                // The index is forwarded to the service only after storage permissions are
                // granted.
                int index = params.getInt("value");
                downloadFile(index);
                break;
            case "delUp":
                // The item id is sent as a string; userDelSuccess then reloads the list.
                presenter.deleteUpload("" + params.getInt("value"));
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.upload_iv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            case R.id.upload_iv_up:
                UploadDialog.open(activity, this);
                break;
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
        this.presenter = (UploadContract.UploadPresenter) presenter;
    }

    @Override
    public void showAppSetting(AppSetting setting) {
        // Integer.parseInt throws NumberFormatException if either limit is not plain integer text.
        ImageLoader.load(setting.getUpload_bg_img(), uploadIvBg);
        imgMaxSize = Integer.parseInt(setting.getImg_max_size());
        videoMaxSize = Integer.parseInt(setting.getVideo_max_size());
    }

    @Override
    public void showUpFile(String resp) {
        // Ret 200 closes both dialogs and reloads the list. Ret 201 does the same after showing
        // the server message, then opens the recharge screen. Any other ret does nothing, and the
        // dialogs stay open.
        BaseResultDTO resultDTO = gson.fromJson(resp, BaseResultDTO.class);
        if (resultDTO.getRet()==200) {
            AppUtils.showToast("上传成功，等待审核结果");
            if (picDialog != null) {
                UploadPicDialog.dismissw();
                picDialog = null;
            }
            if (videoDialog != null) {
                UploadVideoDialog.dismissw();
                videoDialog = null;
            }
            presenter.loadUploadIndex();
        }else if(resultDTO.getRet()==201){
            AppUtils.showToast(resultDTO.getMsg());
            if (picDialog != null) {
                UploadPicDialog.dismissw();
                picDialog = null;
            }
            if (videoDialog != null) {
                UploadVideoDialog.dismissw();
                videoDialog = null;
            }
            presenter.loadUploadIndex();
            startActivityForResult(new Intent(getActivity(), RechargeActivity.class),PageRouter.RECHARGE_REQUEST_CODE);
        }
    }

    @Override
    public void showUploadIndex(UploadIndex index) {
        // A null index is ignored. Otherwise the items are replaced, and the empty placeholder is
        // shown only when no items remain.
        if (index != null) {
            uploadSrl.finishRefresh();
            uploadItems.clear();
            uploadItems.addAll(index.getData());
            uploadAdapter.notifyDataSetChanged();
            if (uploadItems.size() > 0) {
                uploadRelNone.setVisibility(View.GONE);
            } else {
                uploadRelNone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void uploadCoverError(String e) {
        // setReClick lets the user retry from the video dialog.
        LoadingDialog.dismissCurrent();
        if (videoDialog != null) {
            videoDialog.setReClick();
        }
        AppUtils.showToast("上传封面失败");
        AppUtils.showToast(e);
    }

    @Override
    public void uploadCoverSuccess(List<UploadFile> files) {
        LoadingDialog.dismissCurrent();
        // Last video step: the first uploaded cover file and the first file stored by
        // uploadVideoSuccess are sent with type 2.
        presenter.uploadFileChunk(videoUploadTitle, files.get(0).getFile(),uploadedVideoFiles.get(0).getFile(),2,isRecommend);
    }

    @Override
    public void uploadError(String e) {
        if (picDialog != null) {
            picDialog.setReClick();
        }
        LoadingDialog.dismissCurrent();
        AppUtils.showToast(e);
    }

    @Override
    public void uploadSuccess(List<UploadFile> files) {
        // Joins the returned names with "|", e.g. a and b give "a|b" after the trailing bar is cut
        // off. The first file also serves as the cover argument, with type 1.
        if (files != null) {
            String filesInfo = "";
            for (UploadFile file : files) {
                filesInfo = filesInfo + file.getFile() + "|";
            }
            LoadingDialog.dismissCurrent();
            presenter.uploadFileChunk(picUploadTitle,files.get(0).getFile(), filesInfo.substring(0, filesInfo.length() - 1),1,isRecommend);
        }
    }

    @Override
    public void uploadVideoError(String e) {
        LoadingDialog.dismissCurrent();
        AppUtils.showToast("上传视频失败");
        videoDialog.setReClick();
    }

    private List<UploadFile> uploadedVideoFiles;

    @Override
    public void uploadVideoSuccess(List<UploadFile> beans) {
        // Kept for uploadCoverSuccess. The cover is then compressed and uploaded with type "1",
        // and nothing further happens if coverPaths is null.
        uploadedVideoFiles = beans;
        if (beans != null && coverPaths != null) {
            presenter.uploadCover("1", filesToMultipartBodyParts(toFileList(coverPaths), true));
        }
    }


    @Override
    public void userDelError(String e) {
        AppUtils.showToast(e);
    }

    @Override
    public void userDelSuccess() {
        // Reloads the list so the deleted item disappears.
        presenter.loadUploadIndex();
    }

    private void openMatisse(Set<MimeType> mimeTypeSet, int maxNumber) {
        // Opens the picker with numbered selection and camera capture saved through the app's
        // FileProvider authority, limited to maxNumber items and portrait orientation (1 is
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT). Both listeners only log, and the picked items
        // come back to onActivityResult under REQUEST_PICK.
        Matisse.from(this)
                .choose(mimeTypeSet, false)
                .countable(true)
                .capture(true)
                // 主题
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(new CaptureStrategy(true, "com.gardalor.yun.fileprovider"))
                // 选择最大选择数量
                .maxSelectable(maxNumber)
                // 网格大小设置
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(1)
                // 缩略图缩放比率
                .thumbnailScale(1.0f)
                // 图片加载
                .imageEngine(new MatisseImageEngine())
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(@NonNull List<Uri> list, @NonNull List<String> list1) {
                        Log.e("onSelected", "onSelected: pathList=" + list1);
                    }
                })
                .originalEnable(true)
                .maxOriginalSize(10)
                // 在每次点击原图时都会调用，用于记录用户是否选择了原图。
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .forResult(REQUEST_PICK);
    }

    /**
     * copiedPaths is written only by renameAndScan and read by onActivityResult straight after
     * each rename call.
     */
    private boolean canUpload = true;
    private List<String> picPaths = new ArrayList<>();
    private List<String> copiedPaths = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void requestPermissionsThenPick() {
        // RxPermissions emits true only when all three permissions are granted. Video then allows
        // one MP4, and images allow up to 9 of any image type.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (pickType == 1) {
                                openMatisse(MimeType.of(MimeType.MP4), 1);
                            } else if (pickType == 2) {
                                openMatisse(MimeType.ofImage(), 9);
                            }
                        } else {
                            ToastUtils.showLong("为确保应用正常运行，请允许权限");
                        }
                    }
                });
    }

    /**
     * An empty old or new path returns null and leaves copiedPaths untouched. Otherwise
     * copiedPaths is reset so it holds only the resulting path, the old one if the rename fails.
     */
    private File renameAndScan(String oldName, String newName) {
        if (TextUtils.isEmpty(oldName)) return null;
        if (TextUtils.isEmpty(newName)) return null;
        File file = new File(oldName);
        File newFile = new File(newName);
        // A name already taken gets a count before its extension, so no rename replaces a file.
        for (int i = 1; newFile.exists(); i++) {
            // With "/d/AiShare_0303140509.jpg" taken, "/d/AiShare_0303140509_1.jpg" is tried, then
            // "_2" and so on, until a free name is found.
            newFile = new File(newName.replaceFirst("(\\.\\w+)$", "_" + i + "$1"));
        }
        copiedPaths.clear();
        // When the rename fails, the old path is recorded and returned without a media scan.
        if (!file.renameTo(newFile)) {
            copiedPaths.add(file.getPath());
            return file;
        }
        copiedPaths.add(newFile.getPath());
        // Tells the media store about the new name so gallery apps list it.
        scanMediaFile(newFile, activity);
        return newFile;
    }

    /***
     *  发送广播刷新图库
     */
    private static void scanMediaFile(File photo, Context context) {
        Intent mediaScanIntent = new Intent();
        mediaScanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    @SuppressLint("CheckResult")
    private void downloadFile(int index) {
        // Only storage permissions are requested, and downloadService must already be connected
        // when the grant arrives.
        RxPermissions rxPermissions = new RxPermissions(UploadFragment.this);
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            downloadService.startDownload(index);
                        } else {
                            ToastUtils.showLong("为确保应用正常运行，请允许权限");
                        }
                    }
                });
    }

    /**
     * The binder is cast to DownloadFileService.DownloadBinder, so the service's onBind must
     * return that type; disconnection leaves the field as it was.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            downloadService = ((DownloadFileService.DownloadBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
}
