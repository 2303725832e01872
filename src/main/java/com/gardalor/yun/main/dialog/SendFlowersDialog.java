/*
 * Builds a centered dialog for sending one of four flower packages, filled from a SendFlowerBean.
 * The constructor inflates the layout, binds the annotated views, shows the dialog and fills each
 * slot's text and image plus the exchange line at the top. Tapping a slot stores its 1-based
 * number in selectedIndex and highlights only that slot. The send button passes the chosen
 * package's value to the listener in a Bundle. The static show and dismissw keep one dialog in a
 * static field, dismissing the old one before a new one is made.
 */
package com.gardalor.yun.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.SendFlowerBean;
import com.bumptech.glide.Glide;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class SendFlowersDialog implements OnFragmentInteractionListener {
    private Dialog                  dialog;
    private SendFlowerBean          bean;
    private OnFragmentInteractionListener listener;
    /**
     * 1-based slot number, from 1 to 4. It starts at 2, so sending without tapping a slot uses the
     * second package.
     */
    private int                        selectedIndex = 2;
    /**
     * Last dialog created through the static show. It is cleared only by dismissw, not by dismiss.
     */
    private static SendFlowersDialog instance      = null;

    @BindView(R.id.iv_close)
    ImageView    ivClose;
    @BindView(R.id.iv_flower1)
    ImageView    ivFlower1;
    @BindView(R.id.tv_flower1)
    TextView     tvFlower1;
    @BindView(R.id.ll_send1)
    LinearLayout llSend1;
    @BindView(R.id.iv_flower2)
    ImageView    ivFlower2;
    @BindView(R.id.tv_flower2)
    TextView     tvFlower2;
    @BindView(R.id.ll_send2)
    LinearLayout llSend2;
    @BindView(R.id.iv_flower3)
    ImageView    ivFlower3;
    @BindView(R.id.tv_flower3)
    TextView     tvFlower3;
    @BindView(R.id.ll_send3)
    LinearLayout llSend3;
    @BindView(R.id.iv_flower4)
    ImageView    ivFlower4;
    @BindView(R.id.tv_flower4)
    TextView     tvFlower4;
    @BindView(R.id.ll_send4)
    LinearLayout llSend4;
    @BindView(R.id.btn_send)
    Button       btnSend;
    @BindView(R.id.tv_top_coin)
    TextView     tvTopCoin;
    @BindView(R.id.tv_top_flower)
    TextView     tvTopFlower;

    /**
     * The bean's package list must hold at least four entries, because indices 0 to 3 are read
     * directly and any fewer throw an IndexOutOfBoundsException.
     */
    public SendFlowersDialog(Activity activity, SendFlowerBean bean,
                             OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity)
            .inflate(R.layout.dialog_send_flower, null);
        // Binding must come before any use of the annotated fields, since they stay null until
        // then.
        ButterKnife.bind(this, root);
        this.listener = listener;
        this.bean = bean;
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is already visible when the constructor returns, so the instance show() call
        // only repeats this.
        dialog.show();
        Window window = dialog.getWindow();
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the window fills the
        // screen width and sizes its height to the content.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);
        // With an exchange flower count of 10 and a hot value of 50, the top row reads "× 10 ="
        // then "× 50".
        tvTopCoin.setText("× " + bean.getData().getExchange().getFlower() + " =");
        tvTopFlower.setText("× " + bean.getData().getExchange().getHot());
        tvFlower1.setText(bean.getData().getPackageX().get(0).getText());
        tvFlower2.setText(bean.getData().getPackageX().get(1).getText());
        tvFlower3.setText(bean.getData().getPackageX().get(2).getText());
        tvFlower4.setText(bean.getData().getPackageX().get(3).getText());
        Glide.with(activity).load(bean.getData().getPackageX().get(0).getImg())
            .into(ivFlower1);
        Glide.with(activity).load(bean.getData().getPackageX().get(1).getImg())
            .into(ivFlower2);
        Glide.with(activity).load(bean.getData().getPackageX().get(2).getImg())
            .into(ivFlower3);
        Glide.with(activity).load(bean.getData().getPackageX().get(3).getImg())
            .into(ivFlower4);
    }

    /**
     * Maps the 1-based selectedIndex to list position index - 1, so 3 returns get(2). Any value
     * outside 1 to 4 falls back to get(1), the same as index 2.
     */
    private String getPackageValue(int index){
        if (index == 1) {
            return bean.getData().getPackageX().get(0).getValue();
        } else if (index == 2) {
            return bean.getData().getPackageX().get(1).getValue();
        } else if (index == 3) {
            return bean.getData().getPackageX().get(2).getValue();
        } else if (index == 4) {
            return bean.getData().getPackageX().get(3).getValue();
        }
        return bean.getData().getPackageX().get(1).getValue();
    }

    /**
     * instance is reset to null even when nothing was showing, so calling this repeatedly does no
     * harm.
     */
    public static void dismissw(){
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    public static void show(Activity activity, SendFlowerBean bean,
                                            OnFragmentInteractionListener listener) {
        // The previous dialog is closed first, so two send dialogs never stay open together
        // through this path.
        SendFlowersDialog.dismissw();
        instance = new SendFlowersDialog(activity, bean, listener);
        instance.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @OnClick({R.id.iv_close, R.id.ll_send1, R.id.ll_send2, R.id.ll_send3, R.id.ll_send4,
                 R.id.btn_send})
    public void onViewClicked(View view) {
        // Each slot case sets selectedIndex and resets all four backgrounds, so exactly one slot
        // shows the selected image.
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing only hides the dialog. The static instance keeps its reference until
                // dismissw or the next show.
                dismiss();
                break;
            case R.id.ll_send1:
                selectedIndex = 1;
                llSend1.setBackgroundResource(R.mipmap.ic_rectangle_sel);
                llSend2.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend3.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend4.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                break;
            case R.id.ll_send2:
                selectedIndex = 2;
                llSend1.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend2.setBackgroundResource(R.mipmap.ic_rectangle_sel);
                llSend3.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend4.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                break;
            case R.id.ll_send3:
                selectedIndex = 3;
                llSend1.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend2.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend3.setBackgroundResource(R.mipmap.ic_rectangle_sel);
                llSend4.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                break;
            case R.id.ll_send4:
                selectedIndex = 4;
                llSend1.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend2.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend3.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend4.setBackgroundResource(R.mipmap.ic_rectangle_sel);
                break;
            case R.id.btn_send:
                // Send does not dismiss the dialog, so the listener decides what happens next. The
                // listener must be non-null, or this case throws.
                Bundle bundle = new Bundle();
                bundle.putString("type", "send");
                bundle.putString("value", getPackageValue(selectedIndex));
                listener.onFragmentInteraction(bundle);
                break;
        }
    }

    /**
     * Satisfies the interface with no action. Events from this dialog go to the listener passed
     * in, not to this method.
     */
    @Override
    public void onFragmentInteraction(Bundle bundle) {

    }
}
