/*
 * Collects a title, a list of pictures, a recommend flag and an agreement tick in a bottom sheet,
 * then hands them to a listener as one Bundle. A static reference keeps a single dialog: show
 * closes the previous one and builds a new one, whose constructor inflates, binds and shows it.
 * The grid's adapter reports "chose" and "close" events back through onFragmentInteraction, which
 * forwards a "sel" request outward or removes a picture, while refreshPic replaces the list. The
 * confirm tap validates, sends "upPic" and leaves the button unclickable until setReClick.
 */
package com.gardalor.yun.main.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.main.activity.WebActivity;
import com.gardalor.yun.main.adapter.SelectPicAdapter;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class UploadPicDialog implements OnFragmentInteractionListener {
    /**
     * Cleared by dismissw, and by dismiss when it still points at that dialog.
     */
    private static UploadPicDialog instance = null;

    public static void dismissw() {
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    /**
     * Returns the new dialog, already shown by its constructor, so the caller can later call
     * refreshPic or setReClick on it.
     */
    public static UploadPicDialog show(Activity context, OnFragmentInteractionListener listener) {
        dismissw();
        instance = new UploadPicDialog(context, listener);
        return instance;
    }

    private OnFragmentInteractionListener listener;
    private SelectPicAdapter adapter;
    private Dialog dialog;
    @BindView(R.id.dialog_upload_pic_ll_close)
    LinearLayout dialogUploadPicLlClose;
    @BindView(R.id.dialog_upload_pic_et_input)
    EditText dialogUploadPicEtInput;
    @BindView(R.id.dialog_upload_pic_rv)
    RecyclerView dialogUploadPicRv;
    @BindView(R.id.dialog_upload_pic_tv_sure)
    TextView dialogUploadPicTvSure;
    @BindView(R.id.dialog_upload_recommend)
    ImageView dialogUploadRecommend;
    @BindView(R.id.ll_dialog_upload_recommend)
    LinearLayout mLlDialogUploadRecommend;
    @BindView(R.id.iv_dialog_upload_agree)
    ImageView mIvDialogUploadAgree;
    @BindView(R.id.tv_dialog_upload_agree)
    TextView mTvDialogUploadAgree;

    // An empty trailing entry stands for the "add picture" slot
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * Both flags start false and flip on each tap of their controls; isAgreed must be true before
     * confirm sends anything, while isRecommend is only passed along.
     */
    private boolean isRecommend = false;
    private boolean isAgreed = false;

    public UploadPicDialog(final Activity context, OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_upload_pic, null);
        ButterKnife.bind(this, root);
        this.listener = listener;
        String s = "为了保障您的相关权益，请仔细阅读《免责协议》";
        SpannableString spannableString = new SpannableString(s);
        // Opens WebActivity with a "url" extra for the agreement page, then makes the tap
        // highlight transparent.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(context, WebActivity.class)
                        .putExtra("url", "https://api.sample.example/index/recharge-agreement");
                context.startActivity(intent);
                clearHighlight(widget,context);
            }
        };
        ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.color_9062FF));
        // Indices 16 to 22 cover the last six characters of s, the bracketed agreement title, so
        // only that part is coloured and tappable.
        spannableString.setSpan(fcs, 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // Paints the same span purple with underlining switched off.
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#9062FF"));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan, 16, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mTvDialogUploadAgree.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDialogUploadAgree.setText(spannableString);
        // Starts with only the add slot, so the grid shows one empty cell and confirm treats the
        // list as having no picture.
        pics.add("");
        // Passing this as the listener sends the adapter's events to onFragmentInteraction.
        adapter = new SelectPicAdapter(context, R.layout.item_sel_pic, pics, this);
        dialogUploadPicRv.setLayoutManager(new GridLayoutManager(context, 3));
        dialogUploadPicRv.setAdapter(adapter);
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        // Full width, content height, pinned to the bottom, applied after show.
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public void dismiss() {
        // Exceptions from closing are printed and ignored, so the static reference is still
        // cleared below.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the static reference only when it is this dialog, so closing an older one does
        // not drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // "chose" asks the outer listener to pick pictures with a "sel" Bundle, and "close"
        // removes the picture at "value"; other types do nothing.
        switch (bundle.getString("type")) {
            case "chose":
                Bundle toSelectPic = new Bundle();
                toSelectPic.putString("type", "sel");
                listener.onFragmentInteraction(toSelectPic);
                break;
            case "close":
                int position = bundle.getInt("value");
                // Positions at or beyond the size are ignored. After removal, an add slot is
                // appended if the list is empty or ends with a picture. For example, nine pictures
                // with no slot, minus index 2, leave eight pictures plus a slot, nine entries. [a,
                // b, ""] minus index 0 becomes [b, ""] with no new slot.
                if (position < pics.size()) {
                    pics.remove(position);
                    if (pics.isEmpty() || !TextUtils.isEmpty(pics.get(pics.size() - 1))) {
                        pics.add("");
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick({R.id.dialog_upload_pic_ll_close, R.id.dialog_upload_pic_tv_sure, R.id.ll_dialog_upload_recommend, R.id.iv_dialog_upload_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_upload_pic_ll_close:
                dismiss();
                break;
            case R.id.dialog_upload_pic_tv_sure:
                // Checks run in the order title, pictures, agreement; the first failure shows a
                // toast and returns without sending.
                if (TextUtils.isEmpty(dialogUploadPicEtInput.getText().toString().trim())) {
                    AppUtils.showToast("请输入标题");
                    return;
                }
                // With the trailing add slot, one picture gives size 2, so size 1 means only the
                // empty slot is present.
                if (pics.size() < 2) {
                    AppUtils.showToast("请至少选择一张图片");
                    return;
                }
                if (!isAgreed) {
                    AppUtils.showToast("请先同意《免责协议》");
                    return;
                }
                Bundle toUpPic = new Bundle();
                toUpPic.putString("type", "upPic");
                toUpPic.putString("title", dialogUploadPicEtInput.getText().toString().trim());
                // Copied so that stripping the add slot leaves the grid's list intact; nine
                // pictures carry no slot and are sent as they are.
                ArrayList<String> upPics = new ArrayList<>(pics);
                if (TextUtils.isEmpty(upPics.get(upPics.size() - 1))) {
                    upPics.remove(upPics.size() - 1);
                }
                toUpPic.putStringArrayList("pics", upPics);
                toUpPic.putBoolean("isRecommend", isRecommend);
                listener.onFragmentInteraction(toUpPic);
                // Blocks repeat submissions until setReClick makes the button clickable again.
                dialogUploadPicTvSure.setClickable(false);
                break;
            case R.id.ll_dialog_upload_recommend:
                // Swaps the image between the unselected and selected mipmaps in step with the
                // flag; the agreement case below works the same way.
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

    public void refreshPic(List<String> list) {
        // Shows the dialog again and replaces every entry with list. An add slot is appended only
        // below nine entries, so three pictures give four entries and nine give nine.
        show();
        pics.clear();
        pics.addAll(list);
        if (pics.size() < 9) {
            pics.add("");
        }
        adapter.notifyDataSetChanged();
    }

    public void setReClick() {
        dialogUploadPicTvSure.setClickable(true);
    }

    private void clearHighlight(View view,Activity context) {
        // Only a TextView has a highlight colour to reset; any other view is left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        }
    }
}
