/*
 * Adds an empty RecyclerView as the first child of the scroll view's content layout unless a
 * direct child is already a RecyclerView.
 */
package com.cyratix.fishing.helper.ext

import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

fun NestedScrollView.fixKeyBoardScroll() {
    // The cast throws if the first child is not a ViewGroup. The early return means repeated calls
    // add at most one view.
    val contentLayout = getChildAt(0) as ViewGroup
    for (i in contentLayout.children) {
        if (i is RecyclerView) {
            return
        }
    }
    contentLayout.addView(RecyclerView(contentLayout.context), 0)
}
