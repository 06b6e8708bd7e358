/*
 * Receives the loaded fee list and, through handleResultList on the loading view, passes it on to
 * GridSeizeFragment.
 */
package com.cyratix.fishing.ui.fragment.grid.pay

import com.cyratix.fishing.bean.result.pay.PayProjectDto
import com.cyratix.fishing.helper.logicExt.handleResultList
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectCollector(private val fragment: GridSeizeFragment) :
    FlowCollector<PayProjectDto> {
    override suspend fun emit(value: PayProjectDto) {
        fragment.mBinding.mProjectLoading.handleResultList(value) {
            val list = value.value ?: emptyList()
            // A null or empty list leaves tickAll false.
            fragment.tickAll = list.firstOrNull()?.tickAll == true

            fragment.showContent(list)
            fragment.oldBind()
        }
    }
}
