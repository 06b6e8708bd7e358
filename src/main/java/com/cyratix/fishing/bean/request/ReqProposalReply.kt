package com.cyratix.fishing.bean.request

/**
 * Replies to proposal woNum with a text and uploaded images.
 */
class ReqProposalReply(
    val woNum: String,
    val replyContent: String,
    val replyImages: String
)
