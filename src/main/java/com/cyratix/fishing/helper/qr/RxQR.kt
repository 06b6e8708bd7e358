package com.cyratix.fishing.helper.qr

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cyratix.fishing.ui.activity.QrScanActivity
import io.reactivex.rxjava3.core.Observable

/**
 * Opens the scan screen and delivers its next result.
 */
class RxQR(private val activity: FragmentActivity) {

    /**
     * Cold: each subscription opens the scan screen once and emits the first result, then
     * completes. Leaving the screen without a scan emits nothing.
     */
    fun requestQR(): Observable<QRResultEvent> = QRBus.getInstance().toObservable()
        .take(1)
        .doOnSubscribe { activity.startActivity(Intent(activity, QrScanActivity::class.java)) }
}
