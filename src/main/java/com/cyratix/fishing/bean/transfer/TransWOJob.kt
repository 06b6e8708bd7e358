package com.cyratix.fishing.bean.transfer

import com.cyratix.fishing.bean.result.wo.WOJobInfo
import java.io.Serializable

/**
 * Opens the staff of post job in divideId for the picker page pageId.
 */
class TransWOJob(
    val pageId: String,
    val divideId: String,
    val job: WOJobInfo
) : Serializable
