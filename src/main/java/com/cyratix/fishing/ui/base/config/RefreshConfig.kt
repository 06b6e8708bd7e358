package com.cyratix.fishing.ui.base.config

import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The app's pull-to-refresh setup: a classic header when the layout declares none, and no pull-up
 * load (lists page through their adapter instead).
 */
fun SmartRefreshLayout.configRefresh() {
    if (refreshHeader == null) setRefreshHeader(ClassicsHeader(context))
    setEnableLoadMore(false)
    setEnableOverScrollDrag(false)
}
