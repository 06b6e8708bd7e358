package com.cyratix.fishing.bean.biz.pay

/**
 * A row of the arrears list: a month title or a fee item.
 */
open class SeizePayBase
