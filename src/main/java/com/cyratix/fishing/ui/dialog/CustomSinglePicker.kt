package com.cyratix.fishing.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.annotation.StyleRes
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.DialogCommonSingleSelectBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.github.gzuliyujiang.dialog.BottomDialog
import com.torravik.common.ext.show

/**
 * Bottom sheet with one wheel of texts; confirming reports the index of the selected one. Title
 * and list may be set before or after the sheet is first shown.
 */
class CustomSinglePicker(
    activity: Activity,
    @StyleRes themeResId: Int = R.style.DialogTheme_Sheet
) : BottomDialog(activity, themeResId) {

    private var mBinding: DialogCommonSingleSelectBinding? = null
    private var mWheel: NumberPicker? = null

    private var mTitle: CharSequence = "请选择"
    private var mList: List<String> = emptyList()
    private var mIndex = 0

    private var mCallback: (Int) -> Unit = {}

    override fun createContentView(): View {
        val binding = DialogCommonSingleSelectBinding.inflate(LayoutInflater.from(context))
        mBinding = binding
        // The wheel goes between the titles and the confirm button.
        val wheel = NumberPicker(context).apply {
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wrapSelectorWheel = false
        }
        binding.root.addView(
            wheel, binding.root.indexOfChild(binding.btnSure),
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        mWheel = wheel
        return binding.root
    }

    override fun initView() {
        super.initView()
        val binding = mBinding ?: return
        binding.dialogTitle2.show(false)
        binding.dialogTitle.registerCloseListener { dismiss() }
        binding.btnSure.setOnClickListener { onConfirm() }
        applyTitle()
        applyList()
    }

    fun setCustomTitle(title: CharSequence): CustomSinglePicker {
        mTitle = title
        applyTitle()
        return this
    }

    /**
     * index is the preselected row; -1 (none) selects the first.
     */
    fun setDateList(list: List<String?>, index: Int = 0): CustomSinglePicker {
        mList = list.map { it.orEmpty() }
        mIndex = index.coerceIn(0, (mList.size - 1).coerceAtLeast(0))
        applyList()
        return this
    }

    /**
     * Replaces any earlier callback.
     */
    fun registerCallback(callback: (Int) -> Unit): CustomSinglePicker {
        mCallback = callback
        return this
    }

    private fun applyTitle() {
        mBinding?.dialogTitle?.setTitle(mTitle)
    }

    private fun applyList() {
        val wheel = mWheel ?: return
        // The old texts go first, since they must cover the new range while it changes.
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = (mList.size - 1).coerceAtLeast(0)
        wheel.displayedValues = if (mList.isEmpty()) arrayOf("") else mList.toTypedArray()
        wheel.value = mIndex
    }

    private fun onConfirm() {
        if (mList.isEmpty()) {
            "暂无可选项".toastMessage()
            return
        }
        val position = mWheel?.value ?: mIndex
        mIndex = position
        dismiss()
        mCallback(position)
    }
}
