/*
 * Switches a bottom bar between fragments kept in one container, one per tab, tagged by position.
 * Setup creates the default tab's fragment, wires the select, reselect and touch listeners, then
 * selects the default item. On each switch, the tab's fragment is created if it does not exist
 * yet, the others are hidden and it is shown, and the listener gets the index. Double-tap and
 * long-press on the current tab go to the listener through a gesture detector.
 */
package com.cyratix.fishing.helper.ext

import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import timber.log.Timber

fun BottomNavigationView.setupWithNavController(
    navMapper: List<NavMapper>, fragmentManager: FragmentManager, containerId: Int,
    defaultIndex: Int = 0, listener: BottomNavigationTabListener
) {
    obtainFragment(fragmentManager, containerId, defaultIndex, navMapper)
    //绑定点击事件
    setOnItemSelectedListener {
        Timber.d("==>setOnItemSelectedListener")
        animateItemSelect(it)
        val index = navMapper.indexOfFirst { m -> m.itemId == it.itemId }
        // During the callback selectedItemId still holds the previous item, so this tells a real
        // switch apart. Returning true lets the bar mark the item checked.
        if (this.selectedItemId != it.itemId) {
            selectItemIndex(fragmentManager, containerId, index, navMapper)
            listener.onItemSelect(index)
        }
        true
    }
    //绑定再次点击事件
    setOnItemReselectedListener {
        val index = navMapper.indexOfFirst { m -> m.itemId == it.itemId }
        listener.onItemReSelect(index)
    }
    navMapper.forEachIndexed { index, menuItem ->
        val doubleGesture = GestureDetectorCompat(
            context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    listener.onDoublePress(index)
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    listener.onLongPress(index)
                    super.onLongPress(e)
                }
            }
        )
        // Gestures are only forwarded while this tab is already selected. Returning false leaves
        // the ordinary click handling alone.
        setItemOnTouchListener(menuItem.itemId) { _, event ->
            if (selectedItemId == menuItem.itemId) doubleGesture.onTouchEvent(event) else false
        }
    }
    //禁用长按弹窗
    (getChildAt(0) as? ViewGroup)?.forEach {
        it.setOnLongClickListener {
            true
        }
    }
    //更新初始选中时checkItem
    selectedItemId = navMapper[defaultIndex].itemId
    // A non-zero default reaches onItemSelect through the select listener when selectedItemId
    // changes. Index 0 is already checked, so it is announced here.
    if (defaultIndex == 0) {
        listener.onItemSelect(defaultIndex)
    }
}

/**
 * Called before the selection changes, so selectedItemId is still the old item, which is scaled
 * back to 1.0 while the new one grows to 1.05. Item views are matched by view id equal to the menu
 * item id.
 */
fun BottomNavigationView.animateItemSelect(item: MenuItem) {
    val barMenuView = getChildAt(0) as? ViewGroup
    barMenuView?.children?.firstOrNull { it.id == this.selectedItemId }?.run {
        itemAnim(this, 1.0f)
    }
    barMenuView?.children?.firstOrNull { it.id == item.itemId }?.run {
        itemAnim(this, 1.05f)
    }
}

private fun itemAnim(view: View, scale: Float) {
    view.animate().scaleX(scale).scaleY(scale).start()
}

fun BottomNavigationView.getCurrentFragment(
    fragmentManager: FragmentManager,
    navMapper: List<NavMapper>
): Fragment? {
    // If no mapper matches, the index is -1, the tag "bottomNavigation#-1" finds nothing, and the
    // result is null.
    val index = navMapper.indexOfFirst { it.itemId == this.selectedItemId }
    val fragmentTag = getFragmentTag(index)
    return fragmentManager.findFragmentByTag(fragmentTag)
}

/**
 * Hides every other tab's fragment that exists and shows the target in one transaction. The commit
 * is allowed even after state has been saved.
 */
private fun selectItemIndex(
    fragmentManager: FragmentManager, containerId: Int,
    index: Int, navMapper: List<NavMapper>
) {
    val fragment = obtainFragment(fragmentManager, containerId, index, navMapper)
    fragmentManager.beginTransaction().apply {
        navMapper.forEachIndexed { idx, _ ->
            if (idx != index) {
                fragmentManager.findFragmentByTag(getFragmentTag(idx))?.run { hide(this) }
            }
        }
        show(fragment)
        commitAllowingStateLoss()
    }
}

/**
 * Returns the fragment already tagged for this index if there is one. Otherwise it creates one by
 * reflection, which needs a no-arg constructor, and adds it with commitNow so a later lookup by
 * tag finds it at once.
 */
fun obtainFragment(
    fragmentManager: FragmentManager, containerId: Int,
    index: Int, navList: List<NavMapper>
): Fragment {
    val fragmentTag = getFragmentTag(index)
    fragmentManager.findFragmentByTag(fragmentTag)?.let {
        return it
    }
    val fragment =
        navList[index].fragmentClass.newInstance()
    fragmentManager.beginTransaction().apply {
        add(containerId, fragment, fragmentTag)
        commitNow()
    }
    return fragment
}

/**
 * Tags depend only on position, so reordering navMapper changes which fragment a tab finds.
 */
fun getFragmentTag(index: Int) = "bottomNavigation#$index"
