/*
 * Lets one list mix layouts. The MultiItemTypeSupport picks a view type for each item and a layout
 * for each type, and CommonAdapter inflates whatever getLayoutId returns.
 */
package mlnx.com.fangutils.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * 多布局列表适配器：类型与布局都由 MultiItemTypeSupport 给出。
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // The -1 layout id is never read, because getLayoutId is overridden to ask the type
        // support.
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mMultiItemTypeSupport.getLayoutId(viewType);
    }
}
