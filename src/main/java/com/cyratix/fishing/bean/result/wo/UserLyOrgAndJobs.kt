/*
 * Wraps a single nullable organization name in a Serializable data class.
 */
package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

data class UserLyOrgAndJobs(
    val orgName: String?
) : Serializable {
}
