package com.cyratix.fishing.ui.fragment.home.tab

/**
 * 待办任务 tab of the home page: the property pending tasks, handled through redirectWOHandle.
 */
class HomePendTaskFragment : BaseHomePendTaskFragment() {

    override val pendType: String = "property_task"
}
