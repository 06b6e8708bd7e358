/*
 * Glide request helpers that set placeholders or a crop-then-round transform, plus file helpers:
 * one writes Base64-decoded bytes to a path, and one loads an image, draws white text on a mutable
 * copy and saves it to the image cache, returning the saved file's path.
 */
package com.cyratix.fishing.helper.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Base64
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyratix.fishing.AppContext
import com.cyratix.fishing.R
import com.cyratix.fishing.helper.image.getImageCache
import com.torravik.common.ext.getLimitByte
import com.torravik.common.ext.toSp
import java.io.File
import java.io.FileOutputStream

fun <T> RequestBuilder<T>.defaultAvatar(): RequestBuilder<T> {
    return placeholder(R.mipmap.img_def_avatar)
}

fun <T> RequestBuilder<T>.defaultRadius(
    radius: Int = AppContext.INSTANCE.resources.getDimensionPixelSize(R.dimen.card_img_radius)
): RequestBuilder<T> {
    // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
    // image.
    return transform(CenterCrop(), RoundedCorners(radius))
}

fun <T> RequestBuilder<T>.defaultBg(): RequestBuilder<T> {
    return placeholder(R.drawable.shape_rect_gray)
}

/**
 * base64转为bitmap return file
 * @param imgStr 图片的base64
 * @param targetPath 图片转化成bitmap存储位置
 */
fun base64ToFile(imgStr: String, targetPath: String): File {
    val file = File(targetPath)
    //如果保存图片的文件夹路径不存在，则创建路径
    if (!file.parentFile.exists()) {
        file.parentFile.mkdirs()
    }
    try {
        val bytes = imgStr.base642Byte()
        FileOutputStream(targetPath).use { out ->
            // 生成图片
            out.write(bytes)
            out.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return File(targetPath)
}

fun String.base642Byte(): ByteArray {
    val bytes = Base64.decode(this, Base64.DEFAULT)
    for (i in bytes.indices) {
        if (bytes[i] < 0) {
            bytes[i] = (bytes[i] + 256).toByte()
        }
    }
    return bytes
}

fun Context.drawWaterMark(filePath: String, waterText: String): String {
    // get() blocks the calling thread until Glide has finished loading the bitmap.
    val target = Glide.with(this).asBitmap().load(filePath).submit()
    val srcBitmap = target.get()

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    textPaint.color = Color.WHITE
    //将sp转为px
    textPaint.textSize = toSp(this, 34f)
    textPaint.getTextBounds(waterText, 0, waterText.length, Rect())

    val config = srcBitmap.config ?: Bitmap.Config.ARGB_8888
    // Canvas can only draw into a mutable bitmap, so the source is copied with mutable set to
    // true.
    val bmp = srcBitmap.copy(config, true)
    val canvas = Canvas(bmp)
    textPaint.isDither = true
    textPaint.isFilterBitmap = true
    // Text starts a tenth of the width in, with its baseline a fifteenth of the height down: a
    // 1000x1500 image gives x=100, y=100.
    canvas.drawText(waterText, (bmp.width / 10).toFloat(), bmp.height * 1f / 15, textPaint)

    val path = File(filePath).getNameSuffix()

    // The cache file name joins the pair's first part, "_water" and its second part.
    val imageCache = getImageCache(this, path.first + "_water" + path.second)
    // The limit passed is 2 MiB, or 2,097,152 bytes.
    val bytes = bmp.getLimitByte(2 * 1024 * 1024)
    FileOutputStream(imageCache).use {
        it.write(bytes)
        it.flush()
    }
    return imageCache.absolutePath
}
