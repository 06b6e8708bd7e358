package com.cyratix.fishing.bean.result.wo

/**
 * @param id 唯一标识
 */
class ImageRes(
    // 资源ID
    val id: String,
    // 资源名称
    val name: String?,
    // 显示路径
    val path: String?,
    // 下载路径
    val filePath: String?,
    // 文件大小
    val size: Long?,
)
