package com.cyratix.fishing.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.DialogGridTagAddBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.github.gzuliyujiang.dialog.BottomDialog

/**
 * Bottom sheet for typing a new house tag; confirming hands the trimmed text to the callback,
 * which closes the sheet once the tag is saved.
 */
class GridTagAddDialog(
    activity: Activity,
    @StyleRes themeResId: Int = R.style.DialogTheme_Sheet
) : BottomDialog(activity, themeResId) {

    private lateinit var mBinding: DialogGridTagAddBinding

    private var mCallback: (String) -> Unit = {}

    override fun createContentView(): View {
        mBinding = DialogGridTagAddBinding.inflate(LayoutInflater.from(context))
        mBinding.dialogTitle.setTitle("添加标签")
        mBinding.dialogTitle.registerCloseListener { dismiss() }
        mBinding.editInput.hint = "请输入标签名称"
        mBinding.btnSure.setOnClickListener {
            val txt = mBinding.editInput.text.toString().trim()
            if (txt.isEmpty()) "请输入标签名称".toastMessage() else mCallback(txt)
        }
        return mBinding.root
    }

    fun registerCallback(callback: (String) -> Unit) {
        mCallback = callback
    }

    /**
     * Clears the input after a tag was added.
     */
    fun onAddOk() {
        if (::mBinding.isInitialized) mBinding.editInput.setText(null)
    }
}
