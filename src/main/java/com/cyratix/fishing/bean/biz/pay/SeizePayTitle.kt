package com.cyratix.fishing.bean.biz.pay

/**
 * The month title row, e.g. "2024年5月".
 */
class SeizePayTitle(val date: String) : SeizePayBase()
