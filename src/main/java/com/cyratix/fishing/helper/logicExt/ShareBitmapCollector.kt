/*
 * Flow collector that hides the load action and then passes each emitted bitmap to a callback.
 */
package com.cyratix.fishing.helper.logicExt

import android.graphics.Bitmap
import com.torravik.common.helper.load.SimpleUiLoadAction
import kotlinx.coroutines.flow.FlowCollector

private class ShareBitmapCollector(
    private val action: (Bitmap) -> Unit,
    private val mLoadAction: Lazy<SimpleUiLoadAction>,
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        // Accessing value creates the lazy action on the first emit.
        mLoadAction.value.hide()
        action.invoke(value)
    }
}
