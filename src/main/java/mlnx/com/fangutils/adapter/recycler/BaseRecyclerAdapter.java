/*
 * Base for RecyclerView adapters that hold one optional item click listener and wire it to each
 * holder's root view. Subclasses call setListener once for each holder they create. The listener
 * field is read at click time, so setting or replacing it later also applies to rows that already
 * exist.
 */
package mlnx.com.fangutils.adapter.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：保存条目点击监听。
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 点击整条时通知监听，位置在点击时读取，是本适配器内的位置（外层包装的头部不计）。
     */
    protected void setListener(final VH holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens, so it follows moves made since
                    // binding. It is counted within this adapter even when wrapped, for example
                    // behind HeaderAndFooterWrapper's headers, and it can be NO_POSITION while the
                    // row is being removed.
                    mOnItemClickListener.onItemClick(v, holder, holder.getBindingAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener this returns false, so the long press is not consumed.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick(v, holder, holder.getBindingAdapterPosition());
            }
        });
    }
}
