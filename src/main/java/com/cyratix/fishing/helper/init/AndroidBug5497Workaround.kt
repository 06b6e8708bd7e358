package com.cyratix.fishing.helper.init

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * With a translucent status bar, adjustResize no longer shrinks the content above the soft keyboard
 * (Android issue 5497). This watches the visible frame and sets the content height to it.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    private val mChildOfContent: View =
        requireNotNull(activity.findViewById<FrameLayout>(android.R.id.content)).getChildAt(0)

    private val mFrameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams

    private var mUsableHeightPrevious = 0

    init {
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow == mUsableHeightPrevious) return
        val usableHeightSansKeyboard = mChildOfContent.rootView.height
        val heightDifference = usableHeightSansKeyboard - usableHeightNow
        mFrameLayoutParams.height = if (heightDifference > usableHeightSansKeyboard / 4) {
            // The keyboard is probably showing.
            usableHeightSansKeyboard - heightDifference
        } else {
            FrameLayout.LayoutParams.MATCH_PARENT
        }
        mChildOfContent.requestLayout()
        mUsableHeightPrevious = usableHeightNow
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        // The content starts under the translucent status bar, so the frame bottom is its height.
        return r.bottom
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
