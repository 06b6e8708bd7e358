package com.cyratix.fishing.helper.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyratix.fishing.ui.base.ToolbarAction
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.home.workpreview.WorkPreviewMainFragment

//======================================================================================
// 标题栏 (only when the host activity is a ToolbarAction)
//======================================================================================

fun showTitle(fragment: Fragment, title: CharSequence) {
    (fragment.activity as? ToolbarAction)?.showTitle(title)
}

@JvmName("showTitleOf")
fun Fragment.showTitle(title: CharSequence) = showTitle(this, title)

fun Fragment.hideToolBar(hide: Boolean) {
    (activity as? ToolbarAction)?.hideToolBar(hide)
}

//======================================================================================
// 跳转
//======================================================================================

/** Opens clazz in a FragmentContainerActivity, with bundle as its arguments. */
fun Fragment.startCommonClazz(clazz: Class<out Fragment>, bundle: Bundle? = null) {
    startAct(FragmentContainerActivity::class.java, clazz, this, bundle)
}

/** 工作预览 */
fun Fragment.redirectWorkPreview() = startCommonClazz(WorkPreviewMainFragment::class.java)
