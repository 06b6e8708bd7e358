/*
 * Helpers for list item views: a single-layout delegate info, row-edge grid margins, and
 * expand/collapse arrow rotation.
 */
package com.cyratix.fishing.helper.adapter

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat

fun <T> generateDefDelegateInfo(resId: Int): MultiTypeDelegateInfo<T> {
    val keys = SparseIntArray()
    keys.put(1, resId)
    // Key 1 maps to resId and the lambda returns 1 for any list and position, so every item
    // resolves to that one layout.
    return MultiTypeDelegateInfo(keys, { _: List<T>, _: Int -> 1 })
}

/** 重置网格布局边距 - 每行第一个左边距为0，每行最后一个右边距为0 */
fun View.resetGridMargin(position: Int, spanCount: Int, margin: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    // With spanCount 3 and margin 8, position 0 gets left 0 and right 8, position 1 gets 8 and 8,
    // position 2 gets 8 and 0; a spanCount of 0 would divide by zero.
    layoutParams.setMargins(
        if (position % spanCount == 0) 0 else margin,
        0,
        if ((position + 1) % spanCount == 0) 0 else margin,
        0
    )
    this.layoutParams = layoutParams
}

/** 动画展开/收起
 * @param expanded 是否展开
 */
fun View.expandArrow(expanded: Boolean, anim: Boolean = true) {
    val rotation = if (expanded) -90f else 90f
    if (anim) {
        ViewCompat.animate(this)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .rotation(rotation).start()
    } else {
        this.rotation = rotation
    }
}
