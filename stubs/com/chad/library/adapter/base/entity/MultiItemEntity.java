// Working replacement of BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, written from its callers.
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its view type. */
public interface MultiItemEntity {
    int getItemType();
}
