/*
 * Shows a centred feedback dialog with the avatar and nickname of the given complaint's user above
 * a two-column grid of options. The grid's adapter receives this dialog as its listener, and "sel"
 * and "unsel" bundles arriving here add or remove values in selectedOptions. Confirming joins the
 * selected values with commas and sends them to the host as a "commit" bundle, while the close
 * icon only dismisses. The static show keeps at most one such dialog alive.
 */
package com.gardalor.yun.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.util.ImageLoader;
import com.gardalor.yun.data.entity.UserComplain;
import com.gardalor.yun.main.adapter.OpinionAdapter;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * 用户意见反馈
 */
public class UserOpinionDialog implements OnFragmentInteractionListener {

    private Dialog dialog;
    /**
     * Single tracked dialog; dismiss clears it only when it still refers to the object being
     * closed.
     */
    private static UserOpinionDialog instance;
    private OnFragmentInteractionListener listener;
    private OpinionAdapter adapter;
    @BindView(R.id.user_opinion_iv_close)
    ImageView userOpinionIvClose;
    @BindView(R.id.user_opinion_iv_pic)
    ImageView userOpinionIvPic;
    @BindView(R.id.user_opinion_tv_name)
    TextView userOpinionTvName;
    @BindView(R.id.user_opinion_rv_op)
    RecyclerView userOpinionRvOp;

    @BindView(R.id.user_opinion_tv_sure)
    TextView userOpinionTvSure;

    /**
     * Values kept in selection order; a "sel" for a value already present adds it again, and
     * "unsel" removes only its first occurrence.
     */
    private List<String> selectedOptions = new ArrayList<>();

    public static void dismissw() {
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    /**
     * Dismisses any previous dialog first; the constructor already shows the new one, so the extra
     * show only repeats it.
     */
    public static void show(Activity activity, UserComplain complain, OnFragmentInteractionListener listener) {
        dismissw();
        instance = new UserOpinionDialog(activity, complain, listener);
        instance.show();
    }

    /**
     * complain, its user and its options must be present, since they fill the avatar, the name and
     * a two-column grid right after the dialog is shown.
     */
    public UserOpinionDialog(Activity activity, UserComplain complain, OnFragmentInteractionListener listener) {
        final LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_user_opition, null);
        ButterKnife.bind(this, root);

        this.listener = listener;
        dialog = new Dialog(activity, R.style.MyDialogStyle);

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);

        ImageLoader.load(complain.getUser().getHead_img(), userOpinionIvPic);
        userOpinionTvName.setText(complain.getUser().getNick_name());
        // Passing this as the listener routes the adapter's selection bundles into
        // onFragmentInteraction below.
        adapter = new OpinionAdapter(activity, R.layout.item_user_oponion, complain.getOptions(), this);
        userOpinionRvOp.setLayoutManager(new GridLayoutManager(activity,2));
        userOpinionRvOp.setAdapter(adapter);

    }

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

    public void show() {
        dialog.show();
    }

    @Override
    public void onFragmentInteraction(Bundle data) {
        // Bundles with any other type are ignored.
        switch (data.getString("type")) {
            case "sel":
                selectedOptions.add(data.getString("value"));
                break;
            case "unsel":
                selectedOptions.remove(data.getString("value"));
                break;
        }
    }

    @OnClick({R.id.user_opinion_iv_close, R.id.user_opinion_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_opinion_iv_close:
                dismiss();
                break;
            case R.id.user_opinion_tv_sure:
                // For selections "a" and "b" the loop builds "a,b," and substring drops the
                // trailing comma to send "a,b"; the size check guarantees there is a comma to
                // drop, and the dialog stays open after committing.
                if (selectedOptions.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "commit");
                    String values = "";
                    for (String str : selectedOptions) {
                        values += str + ",";
                    }
                    values = values.substring(0, values.length() - 1);
                    bundle.putString("value", values);
                    listener.onFragmentInteraction(bundle);
                } else {
                    AppUtils.showToast("请至少选择一项");
                }
                break;
        }
    }
}
