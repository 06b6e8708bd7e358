package com.cyratix.fishing.bean.result.wo

/**
 * A post held by a staff member: the job and its organisation.
 */
data class OrgJobInfos(
    val jobName: String? = null,
    val orgName: String? = null
)
