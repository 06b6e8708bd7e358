package com.cyratix.fishing.ui.fragment.home.workpreview

/**
 * The patrol tab of the work preview: the same list and filter, fed by the inspection plans.
 */
class WorkPreviewWOPatrolFragment : BaseWorkPreviewWOFragment() {

    override fun getWOType(): String = TYPE_PATROL
}
