/*
 * Serializable holder of a page id, with optional divide id, user id and type.
 */
package com.cyratix.fishing.bean.transfer

import java.io.Serializable

class TransStaffSelect(val pageId: String, val divideId: String = "", val userId: String = "", val type: String? = null) : Serializable
