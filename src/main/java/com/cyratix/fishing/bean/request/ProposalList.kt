package com.cyratix.fishing.bean.request

/**
 * Proposals of a community, one page.
 */
class ProposalList(
    val communityId: String,
    val pageNum: Int,
    val pageSize: Int
)
