/*
 * Base SectionEntity whose isHeader is fixed false; subclasses may override it.
 */
package com.cyratix.fishing.bean.biz.pay.floor

import com.chad.library.adapter.base.entity.SectionEntity

open class HouseFloorBase : SectionEntity {

    override val isHeader: Boolean
        get() = false
}
