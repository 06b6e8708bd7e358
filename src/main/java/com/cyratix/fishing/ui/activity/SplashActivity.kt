/*
 * On start, initLayout checks the stored consent flag. With consent it moves on at once. Without
 * it, it shows a dialog that only its two buttons can close. Agreeing stores consent, runs the
 * setup that depends on it, then redirects. Rejecting finishes without storing anything, so the
 * next launch asks again. Either way the splash finishes once it hands off, and onDestroy closes
 * any dialog still shown.
 */
package com.cyratix.fishing.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AlertDialog
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.databinding.ActivitySplashBinding
import com.cyratix.fishing.databinding.DialogPolicyInfoBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.const_.WebCommonUrl
import com.cyratix.fishing.helper.logicExt.redirectWeb
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.helper.user.initPolicy
import com.cyratix.fishing.ui.base.BaseActivity
import com.cyratix.fishing.widget.common.NoLineClickSpan
import com.torravik.common.ext.getResColor
import com.torravik.common.ext.transStatusBar

/**
 * Start screen. Until the privacy policy is accepted it shows the policy dialog: agreeing stores
 * the consent and runs the SDK setup that needs it, rejecting closes the app. Then it opens the
 * main screen for a stored login, or the login screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * The dialog is kept so onDestroy can dismiss it. It stays null when consent was already
     * stored.
     */
    private var mPolicyDialog: AlertDialog? = null

    //======================================================================================
    // Override
    //======================================================================================

    override fun initBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun beforeViewCreate(bundle: Bundle?) {
        super.beforeViewCreate(bundle)
        transStatusBar(this)
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        enableSwipe(false)
        if (CommonStore.isReadPolicy()) {
            redirectNext()
        } else {
            showPolicyDialog()
        }
    }

    /**
     * The dialog is dismissed before super so its window does not outlive the activity, which
     * Android reports as a leaked window.
     */
    override fun onDestroy() {
        mPolicyDialog?.dismiss()
        super.onDestroy()
    }

    //======================================================================================
    // Method
    //======================================================================================

    private fun showPolicyDialog() {
        val binding = DialogPolicyInfoBinding.inflate(layoutInflater)
        // ClickableSpans only receive taps when the TextView has a LinkMovementMethod.
        binding.txtDesc.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a tapped link from showing a coloured background.
        binding.txtDesc.highlightColor = 0x00000000
        binding.txtDesc.text = buildPolicyDesc()
        // Not cancelable, so back or an outside tap cannot close it. Only Agree or Reject can.
        val dialog = AlertDialog.Builder(this, R.style.Theme_dialog)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        binding.btnAgree.setOnClickListener {
            dialog.dismiss()
            // Consent is stored before initPolicy runs, so the setup that depends on it sees the
            // stored consent flag.
            CommonStore.readPolicy(true)
            application.initPolicy()
            redirectNext()
        }
        binding.btnReject.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        mPolicyDialog = dialog
        dialog.show()
    }

    private fun buildPolicyDesc(): CharSequence {
        val color = getResColor(R.color.colorMainTheme)
        return SpannableStringBuilder()
            .append("欢迎使用${getString(R.string.app_name)}！我们非常重视您的个人信息和隐私保护。在使用前，请仔细阅读")
            .append(link("《用户协议》", color, WebCommonUrl.USER_AGREEMENT_URL))
            .append("和")
            .append(link("《隐私政策》", color, WebCommonUrl.PRIVACY_URL))
            .append("。为提供工单定位、拍照上传、消息推送等服务，我们会在您同意后申请相应权限。点击“同意”即表示您已阅读并同意上述协议。")
    }

    private fun link(txt: String, color: Int, url: String): CharSequence =
        SpannableString(txt).apply {
            // The span covers the whole label, from 0 to its length, and each tap opens the given
            // url in the web screen.
            setSpan(NoLineClickSpan(color) { redirectWeb(TransferWebInfo(url)) }, 0, txt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    private fun redirectNext() {
        // A stored login goes straight to the main screen; its token was restored at app start.
        val target = if (AppInfo.getLoginInfo() != null) MainActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, target))
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish()
    }
}
