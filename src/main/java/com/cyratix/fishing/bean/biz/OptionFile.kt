package com.cyratix.fishing.bean.biz

/**
 * A picked local file to upload.
 */
data class OptionFile(val path: String)
