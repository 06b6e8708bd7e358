/*
 * A suspending CoroutineScope lambda whose invoke does nothing and returns Unit at once.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.CoroutineScope

/**
 * 刷新数量时执行的空协程
 */
class RefreshNumberAction : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
