/*
 * Expandable tree header node that holds a title, an optional id and the child nodes the caller
 * passes in.
 */
package com.cyratix.fishing.bean.tree

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class OrgTreeHead(
    val title: String,
    override val childNode: MutableList<BaseNode>?,
    val id: String? = ""
) : BaseExpandNode() {
    init {
        // Starts expanded, so the adapter lists its children without a tap.
        isExpanded = true
    }
}
