package com.cyratix.fishing.ui.fragment.home

import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import kotlinx.coroutines.flow.FlowCollector

internal class HomeMenuCustomSaveCollector(private val fragment: HomeMenuCustomFragment) : FlowCollector<AnyDto> {
    override suspend fun emit(value: AnyDto) {
        // The loader is hidden for any response. Success commits the list through onSaveOK;
        // failure only shows the error and stays in edit mode.
        fragment.mLoadAction.hide()
        if (value.state) {
            toastMessage("编辑成功")
            fragment.onSaveOK()
        } else value.toastErrMessage()
    }
}
