/*
 * Shows an organisation tree whose rows all report TYPE_ITEM; resetItemListener registers a
 * further provider holding the search key, context and click listener.
 */
package com.cyratix.fishing.ui.fragment.wo.common.adapter

import android.content.Context
import com.cyratix.fishing.bean.tree.OrgTreeQueryItemProvider
import com.cyratix.fishing.helper.adapter.NodeItemClickListener
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Organisation tree for choosing an organisation; the search key is highlighted in the names.
 */
class OrgSelectAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(OrgTreeQueryItemProvider())
    }

    /**
     * Every row reports the same type, whatever its depth in the tree.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int = TYPE_ITEM

    /** 设置关键词与条目点击 **/
    fun resetItemListener(context: Context, key: String, listener: NodeItemClickListener) {
        addNodeProvider(OrgTreeQueryItemProvider(listener).apply { mKey = key; this.context = context })
    }

    companion object {
        const val TYPE_ITEM = 2
    }
}
