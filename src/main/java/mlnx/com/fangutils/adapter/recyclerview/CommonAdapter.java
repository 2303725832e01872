/*
 * Adapter for lists with one layout. Each holder is inflated from the layout id, gets its click
 * wiring from the base class, and is filled by the subclass's convert with the item at its
 * position. The list is kept as given, so callers change it and then notify the adapter; a null
 * list shows as empty.
 */
package mlnx.com.fangutils.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import mlnx.com.fangutils.adapter.recycler.BaseRecyclerAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;

/**
 * 单一布局的列表适配器：子类在 convert 中把一条数据填进 holder。
 */
public abstract class CommonAdapter<T> extends BaseRecyclerAdapter<CommonViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    /**
     * 某种条目类型所用的布局。
     */
    protected int getLayoutId(int viewType) {
        return mLayoutId;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder = CommonViewHolder.createViewHolder(mContext, parent, getLayoutId(viewType));
        // Wiring clicks when the holder is created sets the listeners once per holder rather than
        // on every bind.
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // The list must hold an item at this position; a null list never reaches here, because
        // getItemCount then returns 0.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(CommonViewHolder holder, T t, int position);
}
