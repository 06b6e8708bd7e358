/*
 * Resets a password using an SMS code. The phone number comes from the "data" argument when given;
 * it is then prefilled, hidden, and the title becomes 修改密码. A single watcher on all three inputs
 * enables the submit button once each input is non-empty. onSubmit checks the lengths, posts
 * phone, code and password, and finishes the activity when the state is true. The captcha helper
 * gets the send-code button and reads the phone when it needs it; it is detached in onDestroyView.
 */
package com.cyratix.fishing.ui.fragment.my

import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.databinding.FragmentPwdResetBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.captcha.CaptchaHandleHelper
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.registerPwdOpen
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.torravik.common.ext.alphaEnable
import com.torravik.common.ext.inputPassword
import com.torravik.common.ext.show
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Sets a new password after checking an SMS code sent to the phone. Opened from login (forgot
 * password, the phone is typed in) or from My with the user's phone under "data" (the phone row is
 * then hidden).
 */
class PwdResetFragment : BaseFragment<FragmentPwdResetBinding>() {

    /**
     * Holds the captcha helper from initView until the view is destroyed.
     */
    private var mCaptchaHelper: CaptchaHandleHelper? = null

    //======================================================================================
    // Override
    //======================================================================================

    override fun initBinding(container: ViewGroup?): FragmentPwdResetBinding =
        FragmentPwdResetBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        val phone = arguments?.getString("data").orEmpty()
        // An empty phone means the screen was opened without one, so the title reads 找回密码.
        showTitle(this, if (phone.isEmpty()) "找回密码" else "修改密码")

        mBinding.inputPhone.mText.hint = "请输入手机号"
        mBinding.inputPhone.mText.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.inputSms.mText.hint = "请输入验证码"
        mBinding.inputSms.mText.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.inputPwd.mText.hint = "请输入新密码（至少6位）"
        // The password is masked; imgEye toggles whether it is visible.
        mBinding.inputPwd.mText.inputPassword(true)
        mBinding.imgEye.registerPwdOpen(mBinding.inputPwd.mText)

        // The phone is written into the input before the row is hidden. phoneText, the button
        // check and the request all read it from there.
        if (phone.isNotEmpty()) {
            mBinding.inputPhone.mText.setText(phone)
            mBinding.vContainerPhone.show(false)
            mBinding.inputPhone.show(false)
        }

        // The lambda reads the current phone each time the helper asks, not once at construction.
        mCaptchaHelper = CaptchaHandleHelper(this, mBinding.btnSms) { phoneText() }

        // A single watcher serves all three fields, so any edit re-checks the button.
        val watcher = object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) = enableBtn()
        }
        mBinding.inputPhone.mText.addTextChangedListener(watcher)
        mBinding.inputSms.mText.addTextChangedListener(watcher)
        mBinding.inputPwd.mText.addTextChangedListener(watcher)
        // Sets the starting state; even with a passed phone, the button stays disabled until a
        // code and a password are typed.
        enableBtn()

        mBinding.btnSubmit.setOnClickListener { onSubmit() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper was given this view's button, so it is detached together with the view.
        mCaptchaHelper?.detach()
    }

    //======================================================================================
    // Method
    //======================================================================================

    private fun phoneText() = mBinding.inputPhone.inputText.toString()

    private fun enableBtn() {
        // This checks only that the fields are non-empty. A 5-character password enables the
        // button, but onSubmit still refuses it.
        val ok = phoneText().isNotEmpty() && mBinding.inputSms.inputText.isNotEmpty() &&
                mBinding.inputPwd.mText.text.isNotEmpty()
        mBinding.btnSubmit.alphaEnable(ok)
    }

    private fun onSubmit() {
        val phone = phoneText()
        val code = mBinding.inputSms.inputText.toString()
        // The password is sent as typed, like at login.
        val pwd = mBinding.inputPwd.mText.text.toString()
        // The checks run in order and stop at the first failure. A 10-digit phone shows the phone
        // message even if the password is also too short.
        when {
            // The phone must be exactly 11 characters; its content is checked only by the number
            // input type.
            phone.length != 11 -> return "请输入正确的手机号".toastMessage()
            code.isEmpty() -> return "请输入验证码".toastMessage()
            pwd.length < 6 -> return "新密码至少6位".toastMessage()
        }
        // The map keys are the field names the reset request sends.
        val req = mapOf("phoneNumber" to phone, "code" to code, "password" to pwd)
        lifecycleScope.launch {
            // The loading dialog is shown before the request and hidden in both the catch and
            // collect paths.
            mLoadAction.show("提交中…")
            simpleRequest { ServiceFactory.apiService.userPwdReset(req) }
                .composeDeny(true)
                .catch {
                    mLoadAction.hide()
                    // A thrown error is shown through errMessage.
                    it.errMessage.toastMessage()
                }
                .collect {
                    mLoadAction.hide()
                    // With state false, the server message or "设置失败" is shown and the screen stays
                    // open, so the user can try again.
                    if (it.state) {
                        "密码设置成功".toastMessage()
                        requireActivity().finish()
                    } else {
                        (it.message ?: "设置失败").toastMessage()
                    }
                }
        }
    }
}
