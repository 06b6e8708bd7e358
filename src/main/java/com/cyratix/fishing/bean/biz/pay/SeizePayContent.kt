package com.cyratix.fishing.bean.biz.pay

import com.cyratix.fishing.bean.result.pay.PayProjectInfo

/**
 * A fee item row.
 */
class SeizePayContent(val info: PayProjectInfo) : SeizePayBase()
