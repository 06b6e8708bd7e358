package com.torravik.common.ext

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

//======================================================================================
// 状态栏
//======================================================================================

/** Content is laid out under a transparent status bar. */
fun transStatusBar(activity: Activity) {
    val window = activity.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}

@JvmName("transStatusBarOf")
fun Activity.transStatusBar() = transStatusBar(this)

/** light = true draws dark status bar icons, for light backgrounds. */
fun lightStatusBar(activity: Activity, light: Boolean) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
    val decor = activity.window.decorView
    @Suppress("DEPRECATION")
    decor.systemUiVisibility = if (light) {
        decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

@JvmName("lightStatusBarOf")
fun Activity.lightStatusBar(light: Boolean) = lightStatusBar(this, light)

fun View.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Adds the status bar height to the top padding; call once per view. */
fun View.paddingStatusBar() {
    setPadding(paddingLeft, paddingTop + getStatusBarHeight(), paddingRight, paddingBottom)
}

//======================================================================================
// 焦点
//======================================================================================

/** A tap on the fragment's blank area takes the focus off inputs and closes the keyboard. */
fun Fragment.clickFocus() {
    val apply: (View) -> Unit = { root ->
        root.isClickable = true
        root.isFocusableInTouchMode = true
        root.setOnClickListener { v ->
            v.requestFocus()
            (v.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
    val root = view
    if (root != null) apply(root)
    else viewLifecycleOwnerLiveData.observe(this) { owner -> if (owner != null) view?.let(apply) }
}

//======================================================================================
// Fragment 切换
//======================================================================================

/** Hides from and adds to into containerId, on the back stack, so back returns to from. */
fun addOther(activity: FragmentActivity, from: Fragment, to: Fragment, containerId: Int) {
    activity.supportFragmentManager.beginTransaction()
        .hide(from)
        .add(containerId, to)
        .addToBackStack(null)
        .commitAllowingStateLoss()
}

@JvmName("addOtherOf")
fun FragmentActivity.addOther(from: Fragment, to: Fragment, containerId: Int) =
    addOther(this, from, to, containerId)

//======================================================================================
// 菜单
//======================================================================================

/** A text item always shown on the bar; it is told apart by its title. */
fun addTextMenu(menu: Menu, title: CharSequence): MenuItem =
    menu.add(title).apply { setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS) }

@JvmName("addTextMenuOf")
fun Menu.addTextMenu(title: CharSequence): MenuItem = addTextMenu(this, title)
