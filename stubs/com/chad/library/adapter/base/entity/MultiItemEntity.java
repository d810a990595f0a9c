// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library, not served):
// an item that tells BaseMultiItemQuickAdapter which layout it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
