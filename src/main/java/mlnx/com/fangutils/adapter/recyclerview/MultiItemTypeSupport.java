/*
 * Maps each item to a view type and each view type to the layout inflated for it.
 */
package mlnx.com.fangutils.adapter.recyclerview;

/**
 * 多种条目类型：由数据决定类型，由类型决定布局。
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
