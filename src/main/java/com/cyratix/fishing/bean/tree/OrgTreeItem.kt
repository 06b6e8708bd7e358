package com.cyratix.fishing.bean.tree

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgListBean
import com.cyratix.fishing.bean.result.wo.WOJobInfo

/**
 * A node of the organisation tree: an organisation (orgInfo) or a post (jobInfo), at its depth
 * level, with its sub nodes.
 */
class OrgTreeItem(
    val orgInfo: PgUserOrgListBean? = null,
    val jobInfo: WOJobInfo? = null,
    val level: Int = 0,
    subItem: MutableList<BaseNode>? = null
) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>? = subItem
}
