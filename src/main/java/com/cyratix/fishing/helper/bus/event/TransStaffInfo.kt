/*
 * Serializable pair of id and name strings, both defaulting to empty.
 */
package com.cyratix.fishing.helper.bus.event

import java.io.Serializable

class TransStaffInfo constructor(
    val id: String = "",
    val name: String = "",
) : Serializable
