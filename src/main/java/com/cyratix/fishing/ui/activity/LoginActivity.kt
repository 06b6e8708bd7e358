/*
 * Hosts the login screen. It sets a transparent status bar before the view is built and turns off
 * swipe. On first creation it places the password-mode login fragment in loginFrame.
 */
package com.cyratix.fishing.ui.activity

import android.os.Bundle
import com.cyratix.fishing.databinding.ActivityLoginBinding
import com.cyratix.fishing.ui.base.BaseActivity
import com.cyratix.fishing.ui.fragment.login.LoginMainFragment
import com.torravik.common.ext.transStatusBar

/**
 * Hosts the login screen, starting in password mode.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    override fun initBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun beforeViewCreate(bundle: Bundle?) {
        super.beforeViewCreate(bundle)
        transStatusBar(this)
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        enableSwipe(false)
        // After recreation the fragment manager restores the login fragment itself.
        if (supportFragmentManager.findFragmentById(mBinding.loginFrame.id) == null) {
            // The fragment is added only when the frame is empty, so a restored activity never
            // gets a second login fragment stacked over its own.
            supportFragmentManager.beginTransaction()
                .replace(mBinding.loginFrame.id, LoginMainFragment.newInstance(LoginMainFragment.MODE_PWD))
                .commit()
        }
    }
}
