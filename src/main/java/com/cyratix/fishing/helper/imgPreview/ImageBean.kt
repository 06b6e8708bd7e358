package com.cyratix.fishing.helper.imgPreview

import java.io.Serializable

/**
 * One image to preview: a local path or a remote url.
 */
data class ImageBean(val path: String?) : Serializable

/**
 * The images of a preview screen and the index shown first.
 */
data class ImageBeanDto(val list: List<ImageBean>, val idx: Int = 0) : Serializable
