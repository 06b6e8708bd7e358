/*
 * Hooks SmartRefreshLayout two-level events: one helper runs a callback and then closes the header
 * shortly afterwards, and the other turns the header's pull percent into an alpha value and
 * reports when the layout leaves the two-level state.
 */
package com.cyratix.fishing.helper.ext

import com.scwang.smart.refresh.header.TwoLevelHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

fun TwoLevelHeader.setupTwoListener(action: () -> Unit) {
    setOnTwoLevelListener {
        // Closing is posted 100 ms later, so the action runs first while the header is still open.
        postDelayed({ openTwoLevel(false) }, 100)
        action.invoke()
        true
    }
}

fun SmartRefreshLayout.setupTwoListener(
    percentAction: (Float) -> Unit,
    hideAction: () -> Unit = {}
) {
    setOnMultiListener(object : SimpleMultiListener() {
        override fun onHeaderMoving(
            header: RefreshHeader?,
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            headerHeight: Int,
            maxDragHeight: Int
        ) {
            if (percent > 1.1f) {
                val start = 1.1f//开始收缩点
                val end = 10f//结束收缩点
                val startAlpha = 0.5f//起始透明度
                val endAlpha = 1f//终止透明度

                val adjustP = if (percent > end) end else percent
                // Linear map from the range 1.1 to 10 onto alpha 0.5 to 1, with percents above 10
                // clamped: a percent of 5.55 gives 0.5+0.5*(4.45/8.9)=0.75.
                percentAction.invoke(startAlpha + (endAlpha - startAlpha) * ((adjustP - start) / (end - start)))
            } else {
                percentAction.invoke(0F)
            }
        }

        override fun onStateChanged(
            refreshLayout: RefreshLayout,
            oldState: RefreshState,
            newState: RefreshState
        ) {
            // Fires on every transition out of TwoLevel, whatever the new state is.
            if (oldState == RefreshState.TwoLevel) {
                hideAction.invoke()
            }
        }
    })
}
