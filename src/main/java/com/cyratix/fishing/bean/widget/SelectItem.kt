package com.cyratix.fishing.bean.widget

/**
 * A picker option: name is shown, value is sent; key carries an extra code where the option has
 * one.
 */
data class SelectItem(
    val name: String,
    val value: String,
    val key: String? = null
) {
    /** The option's id, the same as value. */
    val id: String get() = value
}
