package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens the indicator detail of an organisation.
 */
class TransQuotaDetail(
    val orgId: String,
    val orgName: String
) : Serializable
