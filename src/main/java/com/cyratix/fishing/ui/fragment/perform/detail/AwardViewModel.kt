package com.cyratix.fishing.ui.fragment.perform.detail

import com.cyratix.fishing.bean.result.award.AwardItemBillDto
import com.cyratix.fishing.helper.ext.throwIfNoAuth
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.viewmodel.BaseViewModel

/**
 * Requests of the bonus record screens.
 */
class AwardViewModel : BaseViewModel() {

    /** 激励事项详情 */
    suspend fun requestAwardItemBillDetail(id: String): AwardItemBillDto =
        ServiceFactory.apiService.awardItemBill(id).throwIfNoAuth()
}
