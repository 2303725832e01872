/*
 * Runs the settings screen. It shows the user's avatar, nickname, phone state, auto-play mode and
 * youth-mode state, and turns row clicks into dialogs, an image pick, a web page or a logout.
 * Changes come back as presenter callbacks, most of which reload the user through loadLoginUser,
 * or as typed bundles from dialogs to onFragmentInteraction. An avatar change runs as a chain:
 * picker result, crop result, compression into a multipart part, upload, then updatePic. The
 * privacy page is fetched through ApiRequester and its reply arrives on the handler.
 */
package com.gardalor.yun.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.config.PlaySettings;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.presenter.ProfilePresenter;
import com.gardalor.yun.util.BitmapSaver;
import com.gardalor.yun.util.ImageCompressor;
import com.gardalor.yun.util.ImageLoader;
import com.gardalor.yun.util.MatisseImageEngine;
import com.gardalor.yun.util.ImageSizeFilter;
import com.gardalor.yun.util.PageRouter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.AppInfoDTO;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.UploadFile;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.activity.LoginActivity;
import com.gardalor.yun.main.dialog.AutoPlayDialog;
import com.gardalor.yun.main.dialog.BindPhoneDialog;
import com.gardalor.yun.main.dialog.ChangeNicknameDialog;
import com.gardalor.yun.main.dialog.ChangePhoneDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class SettingFragment extends BaseFragment implements UserContract.SettingView, OnFragmentInteractionListener, ApiCodes {
    @BindView(R.id.setting_iv_back)
    ImageView settingIvBack;
    @BindView(R.id.setting_iv_pic)
    ImageView settingIvPic;
    @BindView(R.id.setting_tv_nick_name)
    TextView settingTvNickName;
    @BindView(R.id.setting_tv_phone)
    TextView settingTvPhone;
    @BindView(R.id.setting_tv_video)
    TextView settingTvVideo;
    @BindView(R.id.common_back_tv_title)
    TextView commonBackTvTitle;
    /**
     * Last user passed to showLoginUser. It is null until the first answer, and the phone row
     * treats null as no phone bound.
     */
    private LoginUser loginUser;
    /**
     * Set in initParam by casting the host activity, so this fragment must be hosted by
     * MainPageActivity or initParam throws ClassCastException.
     */
    private MainPageActivity mainActivity;

    /**
     * Created in initParam with handler, so its replies reach handleMessage on the looper of the
     * thread that built the fragment.
     */
    private ApiRequester webHelper;
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 -1 are dropped before the switch, and so are replies that come
            // after the fragment was removed.
            if (msg.arg1 == -1 || !isAdded()) {
                return;
            }
            switch (msg.what) {
                // answer to the privacy agreement request sent from the protocol click
                case 22:
                    // msg.obj is parsed as JSON text. Only a ret of 200 opens the page, with the
                    // data's content passed as "url".
                    AppInfoDTO appInfo = gson.fromJson(msg.obj.toString(), AppInfoDTO.class);
                    if (appInfo.getRet() == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", appInfo.getData().getContent());
                        PageRouter.openWebPage(getActivity(), bundle);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private UserContract.SettingPresenter presenter;
    /**
     * Request code for the image picker. The crop step returns under UCrop.REQUEST_CROP, and
     * onActivityResult tells the two steps apart by these codes.
     */
    private final static int REQUEST_PICK_IMAGE = 23;

    private Gson gson;

    private void openImagePicker() {
        // Picks a single JPEG, PNG or GIF, with camera capture through a file provider. The size
        // filter gets 320, 320 and 5 * 1024 * 1024 = 5242880. Both listeners only log. The choice
        // returns to onActivityResult under REQUEST_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.gardalor.yun.fileprovider"))
                .maxSelectable(1)
                .addFilter(new ImageSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new MatisseImageEngine())
                .setOnSelectedListener(new com.zhihu.matisse.listener.OnSelectedListener() {
                    @Override
                    public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(true)
                .maxOriginalSize(10)
                .setOnCheckedListener(new com.zhihu.matisse.listener.OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .forResult(REQUEST_PICK_IMAGE);
    }

    /**
     * onDestroy calls the listener when one is set. A copy not built here has no
     * listener or presenter.
     */
    public static SettingFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle bundle = new Bundle();
        SettingFragment settingFragment = new SettingFragment();
        settingFragment.listener = listener;
        settingFragment.setPresenter(new ProfilePresenter(settingFragment, RepositoryFactory.getLoginUserRepository()));
        settingFragment.setArguments(bundle);
        return settingFragment;

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    public void changeError(String msg) {
        AppUtils.showMessage(msg);
    }

    @Override
    public void changeSuccess() {
        // After a successful change the user is reloaded, so showLoginUser redraws the rows.
        presenter.loadLoginUser();
    }

    /**
     * Compresses the file at quality argument 90 into a new JPEG in the compress directory, named
     * by the current time in milliseconds. The result is wrapped as the form field "file", so the
     * returned list always holds exactly one part.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        String path = BitmapSaver.getInstance().getCompressDir() + System.currentTimeMillis() + ".jpg";
        String compressPath = ImageCompressor.compress(file.getPath(), path, 90);
        // the compressed copy is uploaded under the original file name
        File compressedImageFile = new File(compressPath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        parts.add(body);
        return parts;
    }

    @Override
    public void getLoginUserError(String msg) {
        AppUtils.showMessage(msg);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initParam() {
        // Gson and ApiRequester are created here, before the protocol row can be clicked or a
        // reply parsed.
        gson = new Gson();
        webHelper = new ApiRequester(handler, getActivity());
        mainActivity = (MainPageActivity) getActivity();
        commonBackTvTitle.setText("设置");
        updateAutoPlayText();
        // Asks for phone state, storage and camera on every initParam. The single result is false
        // unless all three are granted, and a denial only shows a long toast.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        if (!isGranted) {
                            ToastUtils.showLong("为确保应用正常运行，请允许权限");
                        }
                    }
                });
        // Loads the user; showLoginUser then fills the avatar, nickname and phone rows.
        presenter.loadLoginUser();

        // Youth state comes from the "isYouth" preference, which reads false when unset.
        // onFragmentInteraction repeats the same check when the youth screens report back.
        if (SPUtils.getInstance().getBoolean("isYouth")) {
            mTvYouthOpen.setText("已开启");
        } else {
            mTvYouthOpen.setText("未开启");
        }
    }

    @Override
    public void logoutError(String msg) {
        AppUtils.showMessage(msg);
    }

    @Override
    public void logoutSuccess() {
        // A logout reported by the presenter only resets the views. The logout row itself clears
        // "isLogin" and leaves for the login screen without calling the presenter.
        resetUserUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Picker result: the first chosen Uri goes to the crop activity. The crop writes a new
        // JPEG, named by the current time, into the crop directory and returns under
        // UCrop.REQUEST_CROP.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                Uri destinationUri = Uri.fromFile(new File(BitmapSaver.getInstance().getCropDir(), System.currentTimeMillis() + ".jpg"));
                UCrop.Options options = new UCrop.Options();
                options.setFreeStyleCropEnabled(true);
                options.setCircleDimmedLayer(true);
                options.setStatusBarColor(Integer.MIN_VALUE);
                startActivityForResult(UCrop.of(uris.get(0), destinationUri)
                        .withOptions(options)
                        .getIntent(activity), UCrop.REQUEST_CROP);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            try {
                final Uri imageUri = UCrop.getOutput(data);
                List<MultipartBody.Part> files = filesToMultipartBodyParts(new File(new URI(imageUri.toString())));
                presenter.uploadFiles(files);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            AppUtils.showToast("裁剪失败");

        } else if (requestCode == PageRouter.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.loadLoginUser();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Sends type "refreshUser" to the listener from newInstance before the fragment is
        // destroyed.
        Bundle bundle = new Bundle();
        bundle.putString("type", "refreshUser");
        if (listener != null) {
            listener.onFragmentInteraction(bundle);
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Bundles come from the dialogs and PwdFragment, which onViewClicked hands this fragment
        // to. A null type throws in the switch, and unknown types are ignored.
        String type = bundle.getString("type");
        switch (type) {
            case "userChangeSuccess":
                presenter.loadLoginUser();
                break;
            case "userBindSuccess":
                presenter.loadLoginUser();
                break;
            case "nickname":
                // The new nickname travels under "value".
                presenter.updateName(bundle.getString("value"));
                break;
            case "autoPlay":
                updateAutoPlayText();
                break;
            case "ycancel":
                if (SPUtils.getInstance().getBoolean("isYouth")) {
                    mTvYouthOpen.setText("已开启");
                } else {
                    mTvYouthOpen.setText("未开启");
                }
                break;
            case "youth":
                if (SPUtils.getInstance().getBoolean("isYouth")) {
                    mTvYouthOpen.setText("已开启");
                } else {
                    mTvYouthOpen.setText("未开启");
                }
                // The youth label is written from the preference both before and after
                // onBackPressed closes the screen on top.
                activity.onBackPressed();
                if (SPUtils.getInstance().getBoolean("isYouth")) {
                    mTvYouthOpen.setText("已开启");
                } else {
                    mTvYouthOpen.setText("未开启");
                }
                break;

        }
    }

    @OnClick({R.id.setting_iv_back, R.id.setting_iv_pic, R.id.setting_rel_nick_name, R.id.setting_rel_phone,
            R.id.setting_rel_video, R.id.setting_tv_logout, R.id.setting_protocol, R.id.setting_rel_youth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_iv_back:
                activity.onBackPressed();
                break;
            case R.id.setting_iv_pic:
                openImagePicker();
                break;
            case R.id.setting_rel_nick_name:
                ChangeNicknameDialog.showDialog(activity, this);
                break;
            case R.id.setting_rel_phone:
                // If no user is loaded yet or the mobile is empty, the bind dialog opens;
                // otherwise the change dialog opens.
                if (loginUser == null || TextUtils.isEmpty(loginUser.getMobile())) {
                    BindPhoneDialog.showDialog(activity, this);
                } else {
                    ChangePhoneDialog.showDialog(activity, this);
                }
                break;
            case R.id.setting_rel_video:
                AutoPlayDialog.showDialog(activity, this);
                break;
            case R.id.setting_protocol:
                // 22 is the what code the handler switches on, so this reply is the one that opens
                // the privacy page.
                webHelper.requestAppInfoByTitle(22, "privacy_agreement");
                break;

            case R.id.setting_tv_logout:
                // Logout here is local: the "isLogin" flag is cleared, the login activity is
                // started and the host activity is finished, all without the presenter.
                SPUtils.getInstance().put("isLogin", false);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                activity.finish();
                break;

            case R.id.setting_rel_youth:
                activity.add(PwdFragment.newInstance(this), null);
                break;
        }
    }

    @Override
    public void showLoginUser(LoginUser loginUser) {
        // loginUser must be non-null, because it is stored and then read for every row. A
        // non-empty mobile gives the phone row a fixed label; otherwise it shows the unbind_phone
        // string.
        this.loginUser = loginUser;
        ImageLoader.load(loginUser.getHead_img(), settingIvPic);
        settingTvNickName.setText(loginUser.getNick_name());
        if (!TextUtils.isEmpty(loginUser.getMobile())) {
            settingTvPhone.setText("更换");
        } else {
            settingTvPhone.setText(getString(R.string.unbind_phone));
        }
    }

    @Override
    public void updatePicError(String msg) {
        AppUtils.showMessage(msg);
    }

    @Override
    public void updatePicSuccess() {
        presenter.loadLoginUser();
    }

    @Override
    public void uploadError(String msg) {
        AppUtils.showMessage(msg);
    }

    @Override
    public void uploadSuccess(List<UploadFile> uploadFiles) {
        // Only the first uploaded file is used. Its file value goes to updatePic, and
        // updatePicSuccess reloads the user when the presenter reports success.
        if (uploadFiles != null && uploadFiles.size() > 0) {
            presenter.updatePic(uploadFiles.get(0).getFile());
        }

    }

    /**
     * Restores the default avatar, clears the nickname and relabels the logout row; all other rows
     * keep their text.
     */
    private void resetUserUi() {
        settingIvPic.setImageResource(R.mipmap.ic_user_pic);
        settingTvNickName.setText("");
        settingTvLogout.setText("登录");
    }

    @Override
    public void setPresenter(@NonNull UserContract.SettingPresenter presenter) {
        this.presenter = presenter;
    }

    private void updateAutoPlayText() {
        // Modes 0, 1 and 2 map to the wifi, always and never strings. Any other value leaves the
        // label as it was.
        int mode = PlaySettings.getPlayMode();
        if (mode == 0) {
            settingTvVideo.setText(getString(R.string.auto_play_video_wifi));
        } else if (mode == 1) {
            settingTvVideo.setText(getString(R.string.auto_play_video_always));
        } else if (mode == 2) {
            settingTvVideo.setText(getString(R.string.auto_play_video_never));
        }
    }

    /**
     * These fields are declared after the methods but are bound by ButterKnife.bind in
     * onCreateView like the others.
     */
    @BindView(R.id.setting_tv_logout)
    TextView settingTvLogout;
    @BindView(R.id.setting_rel_nick_name)
    RelativeLayout settingRelNickName;
    @BindView(R.id.setting_rel_phone)
    RelativeLayout settingRelPhone;
    @BindView(R.id.setting_rel_video)
    RelativeLayout settingRelVideo;
    @BindView(R.id.tv_youth_open)
    TextView mTvYouthOpen;
}
