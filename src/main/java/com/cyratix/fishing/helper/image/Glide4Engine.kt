/*
 * Lets the photo picker draw its thumbnails with Glide.
 */
package com.cyratix.fishing.helper.image

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zhihu.matisse.engine.ImageEngine

/**
 * Picture loading of the photo picker, through Glide.
 */
class Glide4Engine : ImageEngine {

    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        // override decodes at resizeX by resizeY before centerCrop fills the view, so
        // thumbnail-sized bitmaps are held.
        Glide.with(context).load(uri).override(resizeX, resizeY).centerCrop().into(imageView)
    }
}
