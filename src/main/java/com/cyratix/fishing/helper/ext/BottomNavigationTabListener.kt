/*
 * Tab event callbacks, each passed the tab index, with no-op defaults so implementers override
 * only what they need.
 */
package com.cyratix.fishing.helper.ext

interface BottomNavigationTabListener {

    //正常点击切换页面
    fun onItemSelect(tabIndex: Int) {

    }

    //点击item再次选中
    fun onItemReSelect(tabIndex: Int) {

    }

    //双击
    fun onDoublePress(tabIndex: Int) {

    }

    //长按
    fun onLongPress(tabIndex: Int) {

    }

}
