/*
 * Turns UserNoAuthEvent items from the shared CoroutineBus into a logout redirect plus a toast.
 * Each initEvent call launches another collector in this object's MainScope, so the handler runs
 * on the main thread.
 */
package com.cyratix.fishing.helper.init

import android.content.Context
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.event.UserNoAuthEvent
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.logicExt.redirectUserLogout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

internal class EventHelper(private val context: Context) {
    private val mScope by lazy { MainScope() }
    fun initEvent() {
        mScope.launch {
            /**
             * 接收未授权通知
             * */
            CoroutineBus.instance.mBus.drop(1).filter {
                it is UserNoAuthEvent
            }.map {
                it as UserNoAuthEvent
            }.debounce(500).collect {
                Timber.d("==>get no auth")
                context.redirectUserLogout()
                context.getString(R.string.no_login_state).toastMessage()
            }
        }
    }
}
