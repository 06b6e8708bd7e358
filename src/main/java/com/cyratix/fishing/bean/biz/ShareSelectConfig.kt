package com.cyratix.fishing.bean.biz

/**
 * What the share picker shares. The Boolean handed to the blocks is true when the user picked
 * WeChat (false: WeCom). shareHandle, when set, does the whole share itself; otherwise the link
 * comes from mainUrlBlock or action.
 */
class ShareSelectConfig(
    val title: String,
    val content: String,
    val imageUrl: String,
    val action: ((Boolean) -> String)? = null,
    val mainUrlBlock: ((Boolean) -> String)? = null,
    val shareHandle: ((Boolean) -> Unit)? = null
)
