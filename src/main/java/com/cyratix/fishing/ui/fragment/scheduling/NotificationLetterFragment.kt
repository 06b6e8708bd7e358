package com.cyratix.fishing.ui.fragment.scheduling

/**
 * Code matching on this text must change together with it.
 */
const val NOTIFICATIONLETTER = "notificationletter"
