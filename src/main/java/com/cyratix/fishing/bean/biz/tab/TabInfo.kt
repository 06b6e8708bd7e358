package com.cyratix.fishing.bean.biz.tab

import androidx.fragment.app.Fragment

/**
 * A pager tab: its title and the fragment class of its page. type carries an extra code for the
 * page (e.g. a rank level).
 */
data class TabInfo(
    val name: String,
    val clazz: Class<out Fragment>,
    val type: String? = null
)
