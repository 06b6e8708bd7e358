package com.cyratix.share.ww

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Events from the WeCom callback back to the share fragment.
 */
class WWBus private constructor() {

    companion object {
        val instance: WWBus by lazy { WWBus() }
    }

    val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)
}
