package com.cyratix.fishing.ui.base

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.torravik.common.helper.load.SimpleUiLoadAction
import com.torravik.common.helper.load.UiLoadAction
import kotlin.math.abs

/**
 * Base of the app's activities: the binding is made by initBinding and set as the content view,
 * then initLayout builds the screen. A fling from the left edge goes back unless enableSwipe(false).
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB

    /**
     * The activity's loading dialog, made on first use.
     */
    val mLoadAction: UiLoadAction by lazy { SimpleUiLoadAction(this) }

    private var mSwipeEnable = true

    private val mSwipeDetector by lazy {
        val edge = resources.displayMetrics.density * EDGE_DP
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val start = e1 ?: return false
                // Only a mostly horizontal fling to the right that starts at the left edge counts.
                if (start.x > edge || velocityX <= 0 || abs(velocityX) < abs(velocityY) * 2) return false
                onBackPressed()
                return true
            }
        })
    }

    //======================================================================================
    // Override
    //======================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeViewCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        mBinding = initBinding()
        setContentView(mBinding.root)
        initLayout(savedInstanceState)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (mSwipeEnable && mSwipeDetector.onTouchEvent(ev)) return true
        return super.dispatchTouchEvent(ev)
    }

    //======================================================================================
    // Method
    //======================================================================================

    abstract fun initBinding(): VB

    /**
     * Runs before the content view is set, e.g. for status bar flags.
     */
    open fun beforeViewCreate(bundle: Bundle?) {}

    abstract fun initLayout(savedInstanceState: Bundle?)

    /**
     * Turns the edge swipe back on or off for this screen.
     */
    fun enableSwipe(enable: Boolean) {
        mSwipeEnable = enable
    }

    companion object {
        private const val EDGE_DP = 24f
    }
}
