/*
 * Renders one organization-tree row for a node adapter. The title is the node's org name, or else
 * its job name, and the row is indented by depth. An expand arrow is shown only for nodes with
 * children. Tapping the arrow asks the adapter to expand or collapse that position with payload
 * 1001, and the payload convert overload then animates only the arrow instead of rebinding the
 * whole row. Row clicks go to the injected listener, which does nothing by default.
 */
package com.cyratix.fishing.bean.tree

import android.view.View
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.ItemStaffTreeChild1Binding
import com.cyratix.fishing.helper.adapter.NodeItemClickListener
import com.cyratix.fishing.helper.adapter.expandArrow
import com.cyratix.fishing.helper.ext.defString
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show

/**
 * 组织架构item
 */
class OrgTreeItemProvider(
    private val mItemListener: NodeItemClickListener = NodeItemClickListener { _, _, _, _ -> }
) : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = ItemStaffTreeChild1Binding.bind(helper.itemView)

        // Every node routed to this provider must be an OrgTreeItem, or the cast throws.
        val bean = item as OrgTreeItem
        // Org info wins when both are set; with neither, the title is empty.
        val text = when {
            bean.orgInfo != null -> bean.orgInfo.name
            bean.jobInfo != null -> bean.jobInfo.name.defString()
            else -> ""
        }
        binding.txtTitle.text = text

        val margin = context.resources.getDimensionPixelOffset(R.dimen.tree_left_padding)
        // Indent is one step more than the level: with a 16px dimen, level 0 gets 16px and level 2
        // gets 48px.
        binding.vTxtContainer.setPadding(margin * (item.level + 1), 0, 0, 0)

        // A null or empty child list counts as a leaf, so the arrow is hidden.
        val isGroup = item.childNode.orEmpty().isNotEmpty()
        binding.vArrowContainer.show(isGroup)
        if (isGroup) {
            binding.vArrowContainer.setOnClickListener {
                // Passing 1001 as the parent payload makes the refresh partial, so the payload
                // overload below runs.
                getAdapter()?.expandOrCollapse(helper.adapterPosition, true, true, 1001)
            }
            binding.vArrow.expandArrow(item.isExpanded, false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (any in payloads) {
            // Other payloads are ignored; for 1001 the arrow animates to the node's new expanded
            // state.
            if (any is Int && any == 1001) {
                val binding = ItemStaffTreeChild1Binding.bind(helper.itemView)
                val isGroup = item.childNode.orEmpty().isNotEmpty()
                if (isGroup) {
                    binding.vArrow.expandArrow((item as BaseExpandNode).isExpanded, true)
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mItemListener.onClick(helper, view, data, position)
    }

    // View type 2 is the key the node adapter uses to route nodes to this provider.
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_staff_tree_child1
}
