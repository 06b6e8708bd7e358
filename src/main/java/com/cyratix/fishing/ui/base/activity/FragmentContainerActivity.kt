/*
 * Hosts one fragment chosen by the launch intent under a toolbar it builds itself, and lets that
 * fragment drive the toolbar through ToolbarAction. initLayout creates the SingleActHandler,
 * builds the toolbar and its double-tap detector, then either creates the fragment or adopts the
 * restored one. Home and back presses go to the handler first. The activity finishes only when the
 * fragment does not claim the press.
 */
package com.cyratix.fishing.ui.base.activity

import android.os.Bundle
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.ActivityFragmentContainerBinding
import com.cyratix.fishing.helper.init.AndroidBug5497Workaround
import com.cyratix.fishing.ui.base.BaseActivity
import com.cyratix.fishing.ui.base.ToolbarAction
import com.cyratix.fishing.ui.base.act.SingleActHandler
import com.torravik.common.ext.lightStatusBar
import com.torravik.common.ext.paddingStatusBar
import com.torravik.common.ext.show
import com.torravik.common.ext.transStatusBar

class FragmentContainerActivity : BaseActivity<ActivityFragmentContainerBinding>(),
    ToolbarAction {

    private lateinit var mToolbarContainer: View
    private lateinit var mToolBar: Toolbar
    /**
     * Empty by default, so a double tap before registerDoubleTap does nothing.
     */
    private var mDoubleTapListener: () -> Unit = {}
    private var singleActHelper: SingleActHandler? = null
    private var mTitleTxt: TextView? = null

    override fun initBinding(): ActivityFragmentContainerBinding {
        return ActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    override fun beforeViewCreate(bundle: Bundle?) {
        super.beforeViewCreate(bundle)
        transStatusBar()
    }

    override fun initLayout(bundle: Bundle?) {

        // Created only once, so a repeated initLayout keeps the same handler and the fragment
        // actions it already holds.
        if (null == singleActHelper) singleActHelper =
            SingleActHandler(this@FragmentContainerActivity)

        // Must run before the gesture, padding and support-action-bar steps, which all read
        // mToolBar or mToolbarContainer; those lateinit fields would throw if read earlier.
        initToolBar(false)
        initToolBarGesture()
        mToolbarContainer.paddingStatusBar()
        setSupportActionBar(mToolBar)
        // 显示返回按钮
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(R.mipmap.ic_nav_back)
        }

        // After recreation the fragment manager restores the fragment into content_frame, so a new
        // one is made only on first launch; otherwise it would replace the restored instance, which
        // the handler takes instead.
        val restored = supportFragmentManager.findFragmentById(R.id.content_frame)
        if (null == restored) {
            val fragment: Fragment? = singleActHelper!!.handleIntent(bundle)
            fragment?.let {
                supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment)
                    .commit()
            }

        } else singleActHelper!!.attach(restored)


        // Runs after the handler has a fragment attached, because needLayoutFix reads that
        // fragment's ActivityAction; with no such fragment it answers true.
        if (singleActHelper!!.needLayoutFix()) AndroidBug5497Workaround.assistActivity(this@FragmentContainerActivity)


    }

    private fun initToolBar(darkMode: Boolean = false) {
        if (darkMode) {
            mToolbarContainer = View.inflate(this, R.layout.include_toolbar, null)
            mToolBar = mToolbarContainer.findViewById(R.id.toolbar)
        } else {
            mToolbarContainer = View.inflate(this, R.layout.include_toolbar_light, null)
            mToolBar = mToolbarContainer.findViewById(R.id.toolbar)
        }
        // The status bar style follows the toolbar variant: darkMode false inflates the light
        // toolbar and calls lightStatusBar(true).
        this@FragmentContainerActivity.lightStatusBar(!darkMode)
        // Index 0 places the toolbar above the fragment content; -1 and -2 are MATCH_PARENT width
        // and WRAP_CONTENT height.
        mBinding.fragmentContainer.addView(mToolbarContainer, 0, ViewGroup.LayoutParams(-1, -2))
    }

    private fun initToolBarGesture() {
        val detector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    mDoubleTapListener.invoke()
                    // The listener always runs, and the superclass decides the returned value.
                    return super.onDoubleTap(e)
                }
            })
        // Every toolbar touch feeds the detector, and the detector's result becomes this
        // listener's return value.
        mToolBar.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // When the fragment handles home, the activity stays open; otherwise the press falls
            // through to onFinishPress.
            if (singleActHelper?.onHome() == true) return true
            onFinishPress()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onFinishPress() {
        // The isFinishing check keeps a repeated press from reaching the superclass while the
        // activity is already closing.
        if (!isFinishing) super.onBackPressed()
    }

    override fun onBackPressed() {
        // As with home, the fragment gets the press first, and only an unclaimed press finishes
        // the activity.
        if (singleActHelper?.onBack() == true) return
        onFinishPress()
    }

    override fun showTitle(ch: CharSequence) {
        mToolBar.title = ch
    }

    override fun changeIcon(res: Int) {
        supportActionBar?.setHomeAsUpIndicator(res)
    }

    override fun hideToolBar(hide: Boolean) {
        mToolbarContainer.show(!hide)
    }

    override fun registerDoubleTap(action: () -> Unit) {
        mDoubleTapListener = action
    }

}
