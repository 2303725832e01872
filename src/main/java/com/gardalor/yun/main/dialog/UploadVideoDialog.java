/*
 * Builds a bottom-anchored upload form where the user enters a title, picks a video and a cover
 * through the host, ticks an optional recommend box and a required agreement box, then submits.
 * The host drives it: show creates the single live instance and answers the "selVideoCover"
 * request. The host later feeds chosen paths back through refreshVideo and refreshCover, which
 * re-show the dialog and update the labels. Submitting sends one "upVideo" bundle to the listener
 * and disables the confirm view until setReClick is called. Every dismissal sends "resetVideo" and
 * restores the two labels.
 */
package com.gardalor.yun.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.main.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class UploadVideoDialog implements OnFragmentInteractionListener {

    @BindView(R.id.dialog_upload_video_ll_close)
    LinearLayout dialogUploadVideoLlClose;
    @BindView(R.id.dialog_upload_video_tv_file_name)
    TextView dialogUploadVideoTvFileName;
    @BindView(R.id.dialog_upload_video_et_input)
    EditText dialogUploadVideoEtInput;
    @BindView(R.id.dialog_upload_video_tv_cover_name)
    TextView dialogUploadVideoTvCoverName;
    @BindView(R.id.dialog_upload_video_tv_up_cover)
    TextView dialogUploadVideoTvUpCover;
    @BindView(R.id.dialog_upload_pic_tv_sure)
    TextView dialogUploadPicTvSure;
    @BindView(R.id.dialog_upload_recommend)
    ImageView dialogUploadRecommend;
    @BindView(R.id.iv_dialog_upload_agree)
    ImageView mIvDialogUploadAgree;
    @BindView(R.id.tv_dialog_upload_agree)
    TextView mTvDialogUploadAgree;
    /**
     * Created once per instance in the constructor; every show, refresh and dismiss call works on
     * this same Dialog.
     */
    private Dialog dialog;
    private OnFragmentInteractionListener listener;
    /**
     * Holds the paths last delivered by refreshVideo; submission is refused while it is empty, and
     * the whole list is sent as "video" even though only the first entry's file name is shown.
     */
    private ArrayList<String> videoPaths = new ArrayList<>();
    private ArrayList<String> coverPaths = new ArrayList<>();
    private boolean isRecommend = false;
    /**
     * Tracks at most one dialog: show dismisses the previous one before storing the new one, and
     * dismiss clears the slot only if it still points at the object being closed, so closing a
     * stale dialog cannot drop the current one.
     */
    private static UploadVideoDialog instance;
    /**
     * Flipped by tapping the agreement icon and blocks submission while false; it starts false, so
     * each new dialog needs a fresh tick.
     */
    private boolean isAgreed = false;

    /**
     * Closes whatever dialog is current; with none it only leaves the slot null.
     */
    public static void dismissw() {
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    /**
     * The constructor already shows the dialog, so the returned object is visible; callers keep it
     * to push selected paths in later.
     */
    public static UploadVideoDialog show(Activity activity, OnFragmentInteractionListener listener) {
        dismissw();
        instance = new UploadVideoDialog(activity, listener);
        return instance;
    }

    /**
     * Inflates and binds first so every view field is usable from the next line on, then builds
     * the agreement link, creates and shows the dialog, and only afterwards installs the dismiss
     * listener and the window layout.
     */
    public UploadVideoDialog(final Activity activity, OnFragmentInteractionListener listener) {
        final LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_upload_video, null);
        ButterKnife.bind(this, root);

        this.listener = listener;

        // Offsets 16 to 22 cover the last six characters of this 22-character text, the bracketed
        // title 《免责协议》, so the colour, click and underline spans below all apply to exactly that
        // title; changing the wording means recomputing them.
        final String srtFull = "为了保障您的相关权益，请仔细阅读《免责协议》";
        SpannableString spannableString = new SpannableString(srtFull);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, WebActivity.class)
                        .putExtra("url", "https://test.api.example/index/recharge-agreement"));
                clearHighlight(widget, activity);
            }
        };

        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_9062FF)), 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //去除超链接的下划线
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#9062FF"));//设置画笔颜色与超链接颜色一致
                ds.setUnderlineText(false);
            }
        }, 16, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan, and
        // the agreement page would never open.
        mTvDialogUploadAgree.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDialogUploadAgree.setText(spannableString);

        dialog = new Dialog(activity, R.style.MyDialogStyleBottom);

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Fires on every dismissal, including an outside tap and the close button: it tells the
        // host to reset its video state, blanks the file label and restores the cover label's
        // default text, while videoPaths and coverPaths keep their contents.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "resetVideo");
                listener.onFragmentInteraction(bundle);

                dialogUploadVideoTvFileName.setText("");
                dialogUploadVideoTvCoverName.setText(activity.getString(R.string.upload_video_pic));
            }
        });

        // The window is configured after show, filling the parent's width and sitting at the
        // bottom of the screen.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);

    }

    /**
     * Exceptions from Dialog.dismiss are printed and swallowed so the static slot is still cleared
     * afterwards.
     */
    public void dismiss() {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Returns the text after the last slash, e.g. "/sdcard/DCIM/a.mp4" gives "a.mp4" and "/dir/"
     * gives ""; a path with no slash gives null, which setText shows as empty.
     */
    public String getFileName(String pathandname) {
        String filename;
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            filename = pathandname.substring(start + 1);
            return filename;
        } else {
            return null;
        }
    }

    @OnClick({R.id.dialog_upload_video_ll_close, R.id.dialog_upload_video_tv_up_cover, R.id.dialog_upload_pic_tv_sure, R.id.ll_dialog_upload_recommend, R.id.iv_dialog_upload_agree})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.dialog_upload_video_ll_close:
                dismiss();
                break;
            case R.id.dialog_upload_video_tv_up_cover:
                bundle = new Bundle();
                bundle.putString("type", "selVideoCover");
                listener.onFragmentInteraction(bundle);
                break;
            case R.id.dialog_upload_pic_tv_sure:
                // The checks run in a fixed order, title, video, cover, agreement, and the first
                // failure shows its toast and returns, so each tap produces at most one message.
                String content = dialogUploadVideoEtInput.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    AppUtils.showToast("请输入标题");
                    return;
                }

                if (videoPaths.size() < 1) {
                    AppUtils.showToast("请选择一段视频");
                    return;
                }
                if (coverPaths.size() < 1) {
                    AppUtils.showToast("请选择一张封面");
                    return;
                }
                if (!isAgreed) {
                    AppUtils.showToast("请先同意《免责协议》");
                    return;
                }

                bundle = new Bundle();
                bundle.putString("type", "upVideo");
                bundle.putString("title", dialogUploadVideoEtInput.getText().toString().trim());
                bundle.putStringArrayList("video", videoPaths);
                bundle.putStringArrayList("cover", coverPaths);
                bundle.putBoolean("isRecommend", isRecommend);
                listener.onFragmentInteraction(bundle);
                // Blocks repeat submissions of the same upload while the dialog stays open; only
                // setReClick turns the button back on.
                dialogUploadPicTvSure.setClickable(false);

                break;
            case R.id.ll_dialog_upload_recommend:
                // Flag and checkbox icon change together so the picture always matches the value
                // later sent as "isRecommend".
                if (isRecommend) {
                    dialogUploadRecommend.setImageResource(R.mipmap.icon_select_rect_n);
                    isRecommend = false;
                } else {
                    dialogUploadRecommend.setImageResource(R.mipmap.icon_select_rect_s);
                    isRecommend = true;
                }
                break;
            case R.id.iv_dialog_upload_agree:
                if (isAgreed) {
                    mIvDialogUploadAgree.setImageResource(R.mipmap.icon_select_rect_n);
                    isAgreed = false;
                } else {
                    mIvDialogUploadAgree.setImageResource(R.mipmap.icon_select_rect_s);
                    isAgreed = true;
                }
                break;
        }
    }

    /**
     * Required by the interface; this dialog only sends bundles and ignores any it receives.
     */
    @Override
    public void onFragmentInteraction(Bundle data) {

    }

    /**
     * Replaces the cover list and re-shows the dialog; an empty list clears the paths but leaves
     * the label as it was.
     */
    public void refreshCover(List<String> paths) {
        show();
        coverPaths.clear();
        coverPaths.addAll(paths);
        if (coverPaths.size() > 0) {
            dialogUploadVideoTvCoverName.setText(getFileName(paths.get(0)));
        }
    }

    public void refreshVideo(List<String> paths) {
        show();
        videoPaths.clear();
        videoPaths.addAll(paths);
        if (videoPaths.size() > 0) {
            dialogUploadVideoTvFileName.setText(getFileName(paths.get(0)));
        }
    }

    /**
     * Re-enables the confirm view that a submission disabled.
     */
    public void setReClick() {
        dialogUploadPicTvSure.setClickable(true);
    }

    /**
     * Run after a link tap so the TextView's tap highlight behind the title is transparent.
     */
    private void clearHighlight(View widget, Activity activty) {
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(activty.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Re-shows the same Dialog; the refresh methods use this to bring the form back.
     */
    public void show() {
        dialog.show();
    }

}
