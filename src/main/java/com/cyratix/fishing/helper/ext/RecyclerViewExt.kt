/*
 * RecyclerView and BaseQuickAdapter helpers for layout setup, transparent spacing dividers,
 * guarded scrolling, a default empty view, and wiring a multi-type delegate from a type-to-layout
 * table plus a function that picks the type.
 */
package com.cyratix.fishing.helper.ext

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.helper.adapter.MultiTypeDelegateInfo
import com.cyratix.fishing.helper.refresh.generateDefEmptyRefresh
import com.cyratix.fishing.ui.decoration.ColorDividerItemDecoration
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.torravik.common.ext.dp2px

fun RecyclerView.addVerticalLM(count: Int) {
    // GridLayoutManager extends LinearLayoutManager, so the scroll helpers below still work after
    // this call.
    layoutManager =
        GridLayoutManager(context, count, GridLayoutManager.VERTICAL, false)
}


fun RecyclerView.addItemDivider(size: Int) {
    // The size is passed with a transparent color, so the divider has no visible color.
    addItemDecoration(
        ColorDividerItemDecoration(
            size,
            configColor = Color.TRANSPARENT,
            1
        )
    )
}

fun RecyclerView.addDefItemDivider() {
    // 8dp is converted to pixels for the current display density before use.
    addItemDivider(dp2px(context, 8f))
}

/**
 * scroll to position with offset
 */
fun RecyclerView.firstScrollTo(position: Int, offset: Int = 20) {
    //确保大于-1
    if (position > -1) {
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
    }
}

/**
 * fast to position
 */
fun RecyclerView.scrollToPos(position: Int) {
    // Negative positions such as -1 are ignored, and a layout manager that is not a
    // LinearLayoutManager makes both scroll helpers do nothing.
    if (position > -1) {
        (layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
    }
}

/**
 * set adapter empty view
 */
fun BaseQuickAdapter<*, *>.defEmpty(
    context: Context,
    emptyString: String? = null
) {
    val defEmptyRefresh = generateDefEmptyRefresh(context)
    // A null message becomes an empty string before the empty state is shown.
    defEmptyRefresh.onEmpty(emptyString ?: "")
    this.setEmptyView(defEmptyRefresh.view)
}

/**
 *
 * @param info mTypeResource: sparseArrayOf(type to layoutId), mConvertLogic: logicFun(type)
 */
fun <T> BaseDelegateMultiAdapter<T, *>.initDelegate(info: MultiTypeDelegateInfo<T>) {
    setMultiTypeDelegate(object : BaseMultiTypeDelegate<T>() {
        init {
            val mTypeResource = info.mTypeResource
            //多布局添加
            for (e in 0 until mTypeResource.size()) {
                addItemType(mTypeResource.keyAt(e), mTypeResource.valueAt(e))
            }
        }

        override fun getItemType(data: List<T>, position: Int): Int {
            // The caller's function picks the type for each position, and that type selects one of
            // the layouts registered in init.
            return info.mConvertLogic.invoke(data, position)//获取actualType
        }
    })
}
