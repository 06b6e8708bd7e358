package com.cyratix.fishing.helper.dialog

import android.app.Activity
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.DialogSingleInputBinding
import com.github.gzuliyujiang.dialog.BottomDialog

/**
 * A bottom sheet with one input (an amount and the like). initInput sets its title and input
 * type, show opens it with the current value, and 确定 hands the typed text to the callback
 * registered last.
 */
class SingleInputHelper(private val mActivity: Activity) {

    private var mTitle: String = ""
    private var mInputType: Int = InputType.TYPE_CLASS_TEXT
    private var mCallback: (String) -> Unit = {}
    private var mDialog: InputDialog? = null

    fun initInput(title: String, type: Int = InputType.TYPE_CLASS_TEXT) {
        mTitle = title
        mInputType = type
    }

    fun registerCallback(callback: (String) -> Unit) {
        mCallback = callback
    }

    fun show(value: String) {
        val dialog = mDialog ?: InputDialog().also { mDialog = it }
        dialog.mValue = value
        dialog.show()
    }

    private inner class InputDialog : BottomDialog(mActivity, R.style.DialogTheme_Sheet) {

        var mValue: String = ""

        private lateinit var mBinding: DialogSingleInputBinding

        override fun createContentView(): View {
            mBinding = DialogSingleInputBinding.inflate(LayoutInflater.from(context))
            mBinding.dialogTitle.registerCloseListener { dismiss() }
            mBinding.btnSure.setOnClickListener {
                dismiss()
                mCallback(mBinding.editInput.text.toString().trim())
            }
            return mBinding.root
        }

        override fun initData() {
            mBinding.dialogTitle.setTitle(mTitle)
            mBinding.editInput.hint = mTitle
            mBinding.editInput.inputType = mInputType
            mBinding.editInput.setText(mValue)
            mBinding.editInput.setSelection(mBinding.editInput.text.length)
        }
    }
}
