/*
 * Takes each CustomerComplainDto from the list request and passes a success to the fragment's
 * addData and a failure to onResultError.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

import com.cyratix.fishing.bean.result.wo.CustomerComplain
import com.cyratix.fishing.bean.result.wo.CustomerComplainDto
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import kotlinx.coroutines.flow.FlowCollector

internal class CustomerComplainCollector(
    private val fragment: BaseListFragment<*, CustomerComplain>,
    private val reset: Boolean,
) : FlowCollector<CustomerComplainDto> {
    override suspend fun emit(dto: CustomerComplainDto) {
        if (dto.state) {
            // A missing value or rows list is passed on as an empty list.
            fragment.addData(reset, dto.value?.rows ?: listOf())
        } else {
            fragment.onResultError(dto.message)
        }
    }
}
