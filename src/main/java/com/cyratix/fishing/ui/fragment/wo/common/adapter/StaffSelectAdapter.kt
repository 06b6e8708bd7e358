/*
 * Shows a tree of OrgTreeHead group rows over item rows. getItemType sends each node to the
 * provider of its type, and head rows fold and unfold on tap. Item taps reach the listener through
 * the provider added by resetItemListener.
 */
package com.cyratix.fishing.ui.fragment.wo.common.adapter

import android.view.View
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.tree.OrgTreeHead
import com.cyratix.fishing.bean.tree.OrgTreeItem
import com.cyratix.fishing.bean.tree.OrgTreeItemProvider
import com.cyratix.fishing.databinding.ItemStaffTreeParentBinding
import com.cyratix.fishing.helper.adapter.NodeItemClickListener
import com.cyratix.fishing.helper.adapter.expandArrow
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Organisation / post tree for choosing staff: OrgTreeHead groups (folding) over OrgTreeItem
 * rows. A tap on a row goes to the listener given to resetItemListener.
 */
class StaffSelectAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(HeadProvider())
        addNodeProvider(OrgTreeItemProvider())
    }

    /**
     * Only OrgTreeHead nodes are heads; every other node, whatever its class, is drawn as an item.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int = when (data[position]) {
        is OrgTreeHead -> TYPE_HEAD
        else -> TYPE_ITEM
    }

    /** 设置条目点击 **/
    fun resetItemListener(listener: NodeItemClickListener) {
        addNodeProvider(OrgTreeItemProvider(listener))
    }

    /** 分组头 **/
    private class HeadProvider : BaseNodeProvider() {
        override val itemViewType: Int get() = TYPE_HEAD

        override val layoutId: Int get() = R.layout.item_staff_tree_parent

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val binding = ItemStaffTreeParentBinding.bind(helper.itemView)
            // A node of another class gives a null title, and the arrow shows collapsed unless the
            // node is an expanded BaseExpandNode.
            binding.txtTitle.text = (item as? OrgTreeHead)?.title
            binding.btnArrow.expandArrow((item as? BaseExpandNode)?.isExpanded == true, false)
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            // expandOrCollapse flips the group at this position; getAdapter() may be null while
            // the provider is not attached, and then nothing happens.
            getAdapter()?.expandOrCollapse(position)
        }
    }

    companion object {
        const val TYPE_HEAD = 1
        const val TYPE_ITEM = 2
    }
}
