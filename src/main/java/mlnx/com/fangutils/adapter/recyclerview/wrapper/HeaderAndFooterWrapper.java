/*
 * Wraps another adapter and places header views before its items. Positions below the header count
 * are headers; the rest are shifted down by that count and forwarded to the inner adapter. Each
 * header gets its own view type, counting up from 100000, so onCreateViewHolder can tell a header
 * type from an inner one and return a holder around that exact header view.
 */
package mlnx.com.fangutils.adapter.recyclerview.wrapper;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 在另一个适配器的条目前加上头部 View。内层适配器的位置不含头部。
 * 数据变化时通知本适配器（RecyclerView 持有的是它）。
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types start here, so the inner adapter's view types must stay clear of this range.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final SparseArray<View> mHeaderViews = new SparseArray<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        // Keys run 100000, 100001 and so on in the order headers are added, and SparseArray keeps
        // its keys sorted, so keyAt(position) returns the header added at that position.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = mHeaderViews.get(viewType);
        if (header != null) {
            // Each header view goes into exactly one holder as it is, and headers are never
            // rebound.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            return;
        }
        // Calling bindViewHolder instead of onBindViewHolder lets the inner adapter record the
        // position on the holder; with two headers, list position 5 binds inner item 3.
        mInnerAdapter.bindViewHolder(holder, position - getHeadersCount());
    }

    /**
     * 内层适配器条目的位置去掉头部，供 getBindingAdapterPosition 使用。
     */
    @Override
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             RecyclerView.ViewHolder viewHolder, int localPosition) {
        if (adapter == mInnerAdapter) {
            // This is what makes getBindingAdapterPosition report inner indexes; with one header,
            // a holder at local position 4 reports 3.
            return localPosition - getHeadersCount();
        }
        return super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mInnerAdapter.getItemCount();
    }
}
