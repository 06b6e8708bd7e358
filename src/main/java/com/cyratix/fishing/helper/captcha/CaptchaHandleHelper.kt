/*
 * Turns a TextView into a send-captcha button. On click, a phone string of exactly 11 characters
 * starts a request, and any other length shows a toast. The request runs on Dispatchers.IO inside
 * the lifecycle owner's scope. A lazily created CountDownPresenter shows a sending label, then a
 * countdown on success or the retry label on failure. detach() stops the countdown and drops the
 * presenter's TextView.
 */
package com.cyratix.fishing.helper.captcha

import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.composeDeny

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CaptchaHandleHelper constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val mCaptchaText: TextView,
    val type: Int = 0,
    val getPhone: () -> String
) {

    private var mCountDownPresenter: CountDownPresenter? = null

    init {
        mCaptchaText.setOnClickListener {
            if (getPhone().length != 11) {
                toastMessage("輸入正确号码")
            } else {
                onGetCaptcha()
            }
        }
    }

    private fun onGetCaptcha() {
        val dialogHelper = mCountDownPresenter ?: CountDownPresenter(mCaptchaText).also {
            mCountDownPresenter = it
        }
        lifecycleOwner.lifecycleScope.launch {
            // A type of 1 sends the phone under the cellphone key to cellphoneCaptchaFlow. Any
            // other type uses the phoneNumber key with phoneNumberCaptchaFlow.
            val flow1 = if (type == 1) {
                val json = mapOf("cellphone" to getPhone())
                composeDeny(cellphoneCaptchaFlow(json).flowOn(Dispatchers.IO), true)
            } else {
                val json = mapOf("phoneNumber" to getPhone())
                composeDeny(phoneNumberCaptchaFlow(json).flowOn(Dispatchers.IO), true)
            }
            dialogHelper.start()
            // An exception from the flow re-enables the button through complete(), without a
            // toast.
            flow1.catch { dialogHelper.complete() }.collect {
                if (it.state) {
                    dialogHelper.countDown()
                } else {
                    dialogHelper.complete()
                    toastMessage(it.message ?: "发送失败")
                }
            }
        }
    }


    fun detach() {
        mCountDownPresenter?.unBind()
    }
}
