/*
 * Custom tab views for a Material TabLayout, where selection shows or hides text instead of
 * drawing an indicator. init makes the indicator transparent and reports each tab's custom view to
 * the caller with its selected state. initTabBig inflates a layout holding a large and a small
 * TextView with the same title. selectedTabBig swaps which of the two is visible, so the init
 * callback can call it for every selection change.
 */
package com.cyratix.fishing.helper.ext

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.cyratix.fishing.R
import com.google.android.material.tabs.TabLayout

fun TabLayout.init(action: (tabView: View?, isSelect: Boolean) -> Unit) {
    this.setSelectedTabIndicatorColor(Color.TRANSPARENT)
    // Reselection does nothing; the action runs only on select and unselect.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            action(tab?.customView, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            action(tab?.customView, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    })
}


/**
 * The tab starts in its unselected look, with the small text visible and the large text invisible
 * so that it still takes up its space.
 */
fun TabLayout.Tab.initTabBig(context: Context, title: CharSequence) {
    val tabView = View.inflate(context, R.layout.custom_tab_content, null);
    tabView.findViewById<TextView>(R.id.tab_txt_big)!!.also {
        it.text = title
        it.visibility = View.INVISIBLE
    }
    tabView.findViewById<TextView>(R.id.tab_txt_small)!!.also {
        it.text = title
        it.visibility = View.VISIBLE
    }
    customView = tabView
}

fun View.selectedTabBig(select: Boolean) {

    findViewById<TextView>(R.id.tab_txt_big)!!.visibility = if (select) View.VISIBLE else View.INVISIBLE
    findViewById<TextView>(R.id.tab_txt_small)!!.visibility = if (select) View.INVISIBLE else View.VISIBLE
}

/**
 * Only the text of tab_txt_big is set; this layout's visibility is not toggled on selection.
 */
fun TabLayout.Tab.initTabSmall(context: Context, title: CharSequence) {
    val tabView = View.inflate(context, R.layout.custom_tab_small, null);
    tabView.findViewById<TextView>(R.id.tab_txt_big)!!.also {
        it.text = title
    }
    customView = tabView
}

fun View.selectedTabSmall(select: Boolean) {
}
