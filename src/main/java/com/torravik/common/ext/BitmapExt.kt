package com.torravik.common.ext

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * JPEG bytes no larger than limit where the quality steps allow it: quality drops from 100 in
 * steps of 10 down to 10. recycle frees the bitmap afterwards.
 */
fun Bitmap.getLimitByte(limit: Int, recycle: Boolean = true): ByteArray {
    val out = ByteArrayOutputStream()
    var quality = 100
    compress(Bitmap.CompressFormat.JPEG, quality, out)
    while (out.size() > limit && quality > 10) {
        out.reset()
        quality -= 10
        compress(Bitmap.CompressFormat.JPEG, quality, out)
    }
    if (recycle && !isRecycled) recycle()
    return out.toByteArray()
}
