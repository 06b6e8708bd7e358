package com.cyratix.fishing.helper.download

import java.io.Serializable

/**
 * A file to download: url into the local dir path. fileName marks the download (the uni app id
 * for mini-program packages) and is "" for the app update.
 */
class DownloadBean(url: String, path: String, fileName: String = "") : Serializable {
    val remotePath: String = url
    val localDirPath: String = path
    val mark: String = fileName
}

/**
 * Outcome of one download: ok with the saved file's path, or the error message.
 */
data class DownloadResult(
    val ok: Boolean,
    val resultPath: String = "",
    val errorMessage: String? = null,
)
