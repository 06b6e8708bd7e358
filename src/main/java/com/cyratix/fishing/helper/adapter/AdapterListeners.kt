package com.cyratix.fishing.helper.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A click on a child view (button) of an item. */
interface ItemChildListener<T> {
    fun onChildClick(data: T, position: Int)
}

/** A click on a whole item. */
interface CommonAdapterItemCallback<T> {
    fun onItemClick(position: Int, data: T)
}

/** A click on a node of a tree adapter, as its node provider reports it. */
fun interface NodeItemClickListener {
    fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int)
}
