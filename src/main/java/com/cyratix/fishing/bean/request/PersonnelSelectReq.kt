/*
 * Paged personnel search by orgId and userName; every field required, none defaulted.
 */
package com.cyratix.fishing.bean.request

class PersonnelSelectReq(
    val orgId: String,
    val userName: String,
    val page: Int,
    val pageSize: Int,
)
