package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * The data an approval started from; the app reads none of it.
 */
class ApprovalCommonDetailInitData : Serializable
