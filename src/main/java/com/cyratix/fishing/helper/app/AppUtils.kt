package com.cyratix.fishing.helper.app

import com.cyratix.fishing.helper.bus.CoroutineBus

object AppUtils {

    /** Posts a plain (not sticky) event on CoroutineBus. */
    fun postBusEvent(event: Any) = CoroutineBus.instance.send(event)
}
