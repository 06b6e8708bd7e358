package com.cyratix.fishing.ui.base.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * An adapter whose items can be reordered by dragging, once draggableModule.isDragEnabled is set.
 */
abstract class BaseDragAdapter<T, VH : BaseViewHolder>(
    @LayoutRes layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data), DraggableModule
