/*
 * Builds the app's default empty and loading view for paged lists. Both factory forms end in the
 * same constructor, which wraps a DefLoadingView in a private EmptyRefresh. Each EmptyRefresh call
 * forwards to the matching DefLoadingView method. A list helper can then switch this one view
 * between loading, empty and retry states.
 */
package com.cyratix.fishing.helper.refresh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.load.DefLoadingView
import com.torravik.common.helper.refresh.EmptyRefresh

/**
 * The app's empty view for lists, backed by a DefLoadingView.
 */
@JvmOverloads
fun generateDefEmptyRefresh(
    context: Context,
    @DrawableRes emptyRes: Int = R.mipmap.img_load_empty,
): EmptyRefresh = DefEmptyRefresh(DefLoadingView(context).apply { setEmptyRes(emptyRes) })

/** The same, called on the context. */
@JvmName("generateDefEmptyRefreshOf")
fun Context.generateDefEmptyRefresh(@DrawableRes emptyRes: Int = R.mipmap.img_load_empty): EmptyRefresh =
    generateDefEmptyRefresh(this, emptyRes)

private class DefEmptyRefresh(private val loadingView: DefLoadingView) : EmptyRefresh {

    init {
        // The sizing is set once here, so every caller gets a view that spans the list's full
        // width and is only as tall as its content.
        loadingView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override val view: View get() = loadingView

    override fun onEmptyLoading() = loadingView.onLoad()

    override fun onEmpty(message: String) = loadingView.onEmpty(message, true)

    override fun registerAction(action: () -> Unit) = loadingView.registerRequest(action)
}
