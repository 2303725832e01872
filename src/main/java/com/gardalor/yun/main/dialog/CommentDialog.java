/*
 * Shows a list of UserComment items in a RecyclerView inside a popup Dialog placed at given screen
 * coordinates. The static showDialog tracks one popup in currentDialog and dismisses the previous
 * one before building the next. Tapping an item sends the listener a Bundle with type "subComment"
 * and that item's config id as value, then closes the current popup. Long clicks are left
 * unconsumed.
 */
package com.gardalor.yun.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.UserComment;
import com.gardalor.yun.main.adapter.UserCommentAdapter;

import java.util.List;

import mlnx.com.fangutils.adapter.recycler.BaseRecyclerAdapter;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class CommentDialog {

    @BindView(R.id.pop_rv_comment)
    RecyclerView popRvComment;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;
    private UserCommentAdapter adapter;
    private List<UserComment> comments;
    /**
     * The popup most recently opened through showDialog, or null; shared by all instances and
     * cleared by dismissCurrent().
     */
    private static CommentDialog currentDialog;


    public CommentDialog(Context context, List<UserComment> comments, int x, int y, OnFragmentInteractionListener listener) {
        // The layout is inflated with a null parent and stays detached until setContentView.
        // ButterKnife must fill popRvComment here, before the layout manager and adapter are set
        // on it.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_window_conment, null);
        ButterKnife.bind(this,linearLayout);
        this.listener = listener;
        this.comments = comments;
        adapter = new UserCommentAdapter(context, R.layout.item_pop_conmment, comments);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type","subComment");
                // position indexes the same list handed to the adapter, so the config id comes
                // from the tapped row.
                bundle.putString("value",comments.get(position).getConfig_id());
                listener.onFragmentInteraction(bundle);
                // dismissCurrent() closes whatever popup currentDialog holds, which is this one
                // when it was opened through showDialog.
                dismissCurrent();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        popRvComment.setLayoutManager(new LinearLayoutManager(context));
        popRvComment.setAdapter(adapter);
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(true);
        // Shown as a popup at the given screen position
        Window w = dialog.getWindow();
        // With TOP|LEFT gravity, lp.x and lp.y are offsets from the top-left corner; for example
        // x=40, y=300 places the popup 40 px from the left and 300 px from the top.
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        w.setGravity(Gravity.TOP | Gravity.LEFT);
        lp.x = x;
        lp.y = y;
        w.setAttributes(lp);
        // The popup is already visible when the constructor returns; showDialog calls show() again
        // on the shown dialog.
        dialog.show();
    }



    public static void showDialog(Context context, List<UserComment> comments, int x, int y, OnFragmentInteractionListener listener) {
        // Closing the previous popup first leaves the static pointing only at the new one.
        dismissCurrent();
        currentDialog = new CommentDialog(context, comments, x, y, listener);
        currentDialog.show();
    }

    public static void dismissCurrent() {
        if (currentDialog != null) {
            try {
                currentDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The popup's window was already removed along with its activity.
            }
        }
        // Cleared even when dismiss() threw, so a stale popup is not dismissed again later.
        currentDialog = null;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
