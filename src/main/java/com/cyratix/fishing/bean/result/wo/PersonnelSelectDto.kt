/*
 * Typed page response whose result page holds PersonnelSelectInfo rows.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * All five arguments pass unchanged to BasePageBean.
 */
class PersonnelSelectDto(code: Int, message: String, state: Boolean, errorCode: String, value: ResultPage<PersonnelSelectInfo>) : BasePageBean<PersonnelSelectInfo>(code, message, state, errorCode,  value)
