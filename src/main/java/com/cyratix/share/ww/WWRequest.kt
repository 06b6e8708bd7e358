/*
 * Builds WeWork share messages from the app's request objects. Every builder fills the same sender
 * fields: package name, app label, configured app id and the entity's agentId. Each then copies
 * its content fields onto the matching WWMedia type.
 */
package com.cyratix.share.ww

import android.content.Context
import com.cyratix.share.ww.request.WMiniProgram
import com.cyratix.share.ww.request.WWImage
import com.cyratix.share.ww.request.WWText
import com.cyratix.share.ww.request.WWWebPage
import com.tencent.wework.api.model.WWBaseMessage
import com.tencent.wework.api.model.WWMediaImage
import com.tencent.wework.api.model.WWMediaLink
import com.tencent.wework.api.model.WWMediaMiniProgram
import com.tencent.wework.api.model.WWMediaText

object WWRequest {
    private fun getATName(name: String): String {
        // For example, "abc" becomes "abc@app".
        return "$name@app"
    }
    fun getShareMiniProgram(context: Context, entity: WMiniProgram): WWBaseMessage {
        val bean = WWMediaMiniProgram()
        bean.appPkg = context.packageName
        // The app name comes from the string resource behind the manifest label.
        bean.appName = context.getString(context.applicationInfo.labelRes)
        bean.appId = WWConfig.WW_CONFIG.appId
        bean.agentId = entity.agentId
        bean.schema = entity.schema
        bean.username = getATName(entity.userName)
        bean.description = entity.description
        bean.title = entity.title
        bean.path = entity.path
        // The raw image bytes from imgData are passed through as the high-resolution preview.
        bean.hdImageData = entity.imgData
        return bean
    }

    fun getShareImage(context: Context, entity: WWImage): WWBaseMessage {
        val bean = WWMediaImage()
        bean.appPkg = context.packageName
        bean.appName = context.getString(context.applicationInfo.labelRes)
        bean.appId = WWConfig.WW_CONFIG.appId
        bean.agentId = entity.agentId
        bean.fileName = entity.fileName
        // The image is sent by path on the device together with a separate display file name.
        bean.filePath = entity.filePath
        return bean
    }

    fun getSharePage(context: Context, entity: WWWebPage): WWBaseMessage {
        val bean = WWMediaLink()
        bean.appPkg = context.packageName
        bean.appName = context.getString(context.applicationInfo.labelRes)
        bean.appId = WWConfig.WW_CONFIG.appId
        bean.agentId = entity.agentId
        bean.title= entity.title
        bean.description = entity.description
        bean.webpageUrl = entity.pageUrl
        // The link card's thumbnail is given as raw bytes rather than as a URL.
        bean.thumbData = entity.thumbData
        return bean
    }

    fun getShareText(context: Context, entity: WWText): WWBaseMessage {
        val bean = WWMediaText()
        bean.appPkg = context.packageName
        bean.appName = context.getString(context.applicationInfo.labelRes)
        bean.appId = WWConfig.WW_CONFIG.appId
        bean.agentId = entity.agentId
        // Only the plain text is added on top of the shared sender fields.
        bean.text = entity.text
        return bean
    }

}
