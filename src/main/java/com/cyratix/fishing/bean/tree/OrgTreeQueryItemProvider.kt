/*
 * Renders organization-tree rows for search results, coloring the query keyword in the org name
 * with the theme color. The owner sets mKey before rows bind, and nodes without org info return
 * before anything is set. Indentation uses the node's level directly, and the divider is inset by
 * one step. Expand and collapse work as in OrgTreeItemProvider: the arrow tap requests payload
 * 1001, and the payload overload animates only the arrow. Row clicks go to the injected listener.
 */
package com.cyratix.fishing.bean.tree

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.ItemStaffTreeChild1Binding
import com.cyratix.fishing.helper.adapter.NodeItemClickListener
import com.cyratix.fishing.helper.adapter.expandArrow
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.getResColor
import com.torravik.common.ext.keyColorSpan
import com.torravik.common.ext.show

class OrgTreeQueryItemProvider(
    private val mItemListener: NodeItemClickListener = NodeItemClickListener { _, _, _, _ -> }
) : BaseNodeProvider() {

    // 查询的关键词
    var mKey = ""

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = ItemStaffTreeChild1Binding.bind(helper.itemView)

        val bean = item as OrgTreeItem
        // Only org names are shown here; job-only nodes stop at this point.
        if (bean.orgInfo == null) return
        val resColor = context.getResColor(R.color.colorMainTheme)
        // The title span is built from the name, the current mKey and the theme color, so mKey
        // must be set before binding.
        val keySpan = SpannableString(bean.orgInfo.name).keyColorSpan(mKey, resColor)
        binding.txtTitle.text = keySpan

        val margin = context.resources.getDimensionPixelOffset(R.dimen.tree_left_padding)
        // Unlike the regular tree, indent is level times one step: level 0 has none and level 2
        // gets two steps.
        binding.vTxtContainer.setPadding(margin * bean.level, 0, 0, 0)

        // The divider starts one step in on every row, whatever the level.
        val divider = binding.vDivider.layoutParams as ViewGroup.MarginLayoutParams
        divider.setMargins(margin, 0, 0, 0)

        val isGroup = item.childNode.orEmpty().isNotEmpty()
        binding.vArrowContainer.show(isGroup)
        if (isGroup) {
            binding.vArrowContainer.setOnClickListener {
                // Payload 1001 makes the refresh partial and routes it to the payload overload.
                getAdapter()?.expandOrCollapse(helper.adapterPosition, true, true, 1001)
            }
            binding.vArrow.expandArrow(item.isExpanded, false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (any in payloads) {
            // Ignores other payloads and animates the arrow to the node's new state.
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

    // Same view type and layout as OrgTreeItemProvider.
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_staff_tree_child1
}
