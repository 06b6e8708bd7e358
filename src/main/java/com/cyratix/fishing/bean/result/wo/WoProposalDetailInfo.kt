package com.cyratix.fishing.bean.result.wo

/**
 * A proposal with its reply; the images are JSON lists. status 0 is not replied yet.
 */
data class WoProposalDetailInfo(
    val typeName: String? = null,
    val status: Int? = null,
    val proposalContent: String? = null,
    val proposalImages: String? = null,
    val phone: String? = null,
    val submitTime: String? = null,
    val replyContent: String? = null,
    val replyImages: String? = null,
    val replyUser: String? = null,
    val replyTime: String? = null
)
