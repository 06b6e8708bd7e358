package com.cyratix.fishing.helper.qr

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** A scan result: the decoded text, "" when nothing was read. */
class QRResultEvent(val result: String)

/**
 * Carries scan results from the scan screen to whoever asked for a scan. Not sticky: only
 * subscribers present at send time get the event.
 */
class QRBus private constructor() {

    companion object {
        private val INSTANCE by lazy { QRBus() }

        @JvmStatic
        fun getInstance(): QRBus = INSTANCE
    }

    private val mSubject = PublishSubject.create<QRResultEvent>().toSerialized()

    fun send(event: QRResultEvent) = mSubject.onNext(event)

    fun toObservable(): Observable<QRResultEvent> = mSubject
}
