package com.cyratix.fishing.helper.config

/**
 * Pages still in development. Their entries in the add dialog are marked and dimmed.
 */
object DevWoConfig {

    private val DEV_PAGE_KEYS = emptySet<String>()

    fun isDevIng(pageKey: String) = pageKey.isNotEmpty() && pageKey in DEV_PAGE_KEYS
}
