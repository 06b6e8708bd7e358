/*
 * Java callers reach the top-level constant below through the SchedulingProgressFragmentKt class.
 */
@file:JvmName("SchedulingProgressFragmentKt")

package com.cyratix.fishing.ui.fragment.scheduling

val EXECUTE_PERIOD: String = "execute_period"
