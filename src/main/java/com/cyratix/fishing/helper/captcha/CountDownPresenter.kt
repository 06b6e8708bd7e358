/*
 * Moves a TextView through captcha states. start() disables it with a sending label, countDown()
 * disables it and ticks the remaining seconds, and complete() re-enables it with a retry label.
 * The subscription is kept so that a new countdown or unBind() can dispose it. After unBind(), all
 * text changes are ignored.
 */
package com.cyratix.fishing.helper.captcha

import android.widget.TextView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

class CountDownPresenter constructor(mTxt: TextView, private val repeatString: String? = null) {

    private var mDispose: Disposable? = null
    private var innerTxt: TextView? = mTxt

    init {
        innerTxt?.text = "发送验证码"
    }

    fun start(input: String = "发送中") {
        showTxt(input)
        enableTxt(false)
    }

    fun complete() {
        showTxt(repeatString ?: "再次发送")
        enableTxt(true)
    }

    fun countDown(second: Int = 60) {
        mDispose?.dispose()
        enableTxt(false)
        showLeftSecond(second)
        mDispose = Flowable.interval(1, TimeUnit.SECONDS)
            .take(second.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { complete() }
            .subscribe({
                // interval emits 0, 1 and so on. With second = 60, the first tick shows 59 s and
                // tick 59 shows 0 s; then doAfterTerminate calls complete().
                showLeftSecond(second - it.toInt() - 1)
            }, { e ->
                Timber.e(e, "count error")
            })
    }

    private fun enableTxt(enable: Boolean) {
        innerTxt?.isEnabled = enable
    }

    private fun showLeftSecond(second: Int) {
        showTxt("$second s")
    }

    private fun showTxt(ch: CharSequence) {
        innerTxt?.text = ch
    }

    fun unBind() {
        mDispose?.dispose()
        innerTxt = null
    }

}
