package com.torravik.common.ext

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.view.doOnLayout

//======================================================================================
// 显示/可用
//======================================================================================

/** VISIBLE when show, otherwise GONE. */
fun show(view: View, show: Boolean) {
    view.visibility = if (show) View.VISIBLE else View.GONE
}

@JvmName("showOf")
fun View.show(isShow: Boolean) = show(this, isShow)

/** Enables the view; a disabled view is drawn with the given alpha. */
fun View.alphaEnable(enable: Boolean, disableAlpha: Float = 0.5f) {
    isEnabled = enable
    alpha = if (enable) 1f else disableAlpha
}

//======================================================================================
// 布局
//======================================================================================

/** Runs action once the view has been laid out, at once if it already is. */
fun <T : View> T.onLaidOut(action: T.() -> Unit) {
    doOnLayout { action(this) }
}

fun ViewGroup.childSequence(): Sequence<View> = (0 until childCount).asSequence().map { getChildAt(it) }

/**
 * Moves every child that follows [spec] (or the direct child holding it) into [spec], in order.
 * Used by compound views whose XML children belong inside an inner container.
 */
fun ViewGroup.removeToSpecChild(spec: ViewGroup) {
    var holder: View = spec
    while (holder.parent != null && holder.parent !== this) {
        holder = holder.parent as? View ?: return
    }
    if (holder.parent !== this) return
    val start = indexOfChild(holder) + 1
    val moved = (start until childCount).map { getChildAt(it) }
    moved.forEach {
        removeView(it)
        spec.addView(it)
    }
}

//======================================================================================
// 输入
//======================================================================================

/** hide = true shows dots; the cursor stays at the end. */
fun EditText.inputPassword(hide: Boolean) {
    transformationMethod = if (hide) PasswordTransformationMethod.getInstance()
    else HideReturnsTransformationMethod.getInstance()
    setSelection(text?.length ?: 0)
}
