/*
 * Provides a compound view for picking one of four evaluation results through a button and a
 * result label. Tapping the button opens a popup above it. Each child of the popup's root maps by
 * its index to a code in RESULT_ARRAY, a text in mTxtArray and a color in mColorArray, so the
 * three arrays must keep the same order. A tap stores the index, restyles the label and passes the
 * code to the registered callback. setCurrentState restores a code without calling the callback,
 * and getSelectState reads the stored choice back.
 */
package com.cyratix.fishing.widget.wo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomWoEvaluateBinding
import com.torravik.common.ext.childSequence
import com.torravik.common.ext.dp2px
import com.torravik.common.ext.getAlphaColor
import com.torravik.common.ext.getResColor
import com.torravik.common.ext.show

/**
 * 评价检查
 */
class WOEvaluateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Indexed in step with mTxtArray and mColorArray; "X" at index 3 is the last entry and the
         * only one reported with the flag set to true.
         */
        val RESULT_ARRAY = arrayOf("A", "B", "N", "X")
    }

    private val mBinding: CustomWoEvaluateBinding
    private val mTxtArray: Array<String>
    private val mColorArray: IntArray
    /**
     * Index into RESULT_ARRAY; null until an item is tapped or restored.
     */
    private var mSelectState: Int? = null
    /**
     * Defaults to a no-op, so a selection made before registration reports nothing.
     */
    private var mResultCallback: (String, Boolean) -> Unit = { _, _ -> }

    init {
        val styleAttr = context.obtainStyledAttributes(
            attrs,
            R.styleable.WOEvaluateView,
            defStyleAttr,
            defStyleAttr
        )
        // Attributes are read by position: 0 controls the button (default true) and 1 supplies the
        // button text.
        val enable = styleAttr.getBoolean(0, true)
        val hint = styleAttr.getString(1)
        styleAttr.recycle()
        val rootView = LayoutInflater.from(context).inflate(R.layout.custom_wo_evaluate, this, true)
        mBinding = CustomWoEvaluateBinding.bind(rootView)
        mBinding.customBtn.setOnClickListener { showPopWindow() }
        mBinding.customBtn.show(enable)
        mBinding.customBtn.text = hint

        mColorArray = intArrayOf(
            context.getResColor(R.color.colorMainTheme),
            context.getResColor(R.color.colorTheme3),
            context.getResColor(R.color.txtRegular),
            context.getResColor(R.color.colorTheme2),
        )
        mTxtArray = arrayOf(
            resources.getString(R.string.wo_evaluate_state1),
            resources.getString(R.string.wo_evaluate_state2),
            resources.getString(R.string.wo_evaluate_state3),
            resources.getString(R.string.wo_evaluate_state4),
        )
    }

    private fun showPopWindow() {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.item_wo_evaluate_pop, this, false)
        // Measuring with UNSPECIFIED gives the popup its natural size before it is shown, which
        // the placement below needs.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val window = PopupWindow(rootView, -2, -2, true)
        window.isTouchable = true
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val location = IntArray(2)
        mBinding.customBtn.getLocationOnScreen(location)
        val popupSize = Size(
            window.contentView.measuredWidth,
            window.contentView.measuredHeight,
        )
        // X aligns the popup's right edge with the button's, then shifts it left by popupDyOffset;
        // y places it above the button by popupDxOffset. For example, a button at x=500 that is
        // 200 wide with a 300-wide popup gives 400 minus 12dp.
        val popupDxOffset=context.dp2px(7f)
        val popupDyOffset=context.dp2px(12f)
        //在控件上方显示
        window.showAtLocation(
            mBinding.customBtn, Gravity.TOP or Gravity.START,
            location[0] + (mBinding.customBtn.width - popupSize.width) - popupDyOffset,
            location[1] - popupSize.height - popupDxOffset
        )

        (rootView as ViewGroup).childSequence().forEachIndexed { index, view ->
            view.setOnClickListener {
                // Selection is stored before the callback runs, so getSelectState inside the
                // callback already returns the new code.
                onItemSelect(index)
                window.dismiss()
                // With four entries this is true only for index 3.
                val shouldMomentCheck = index == mTxtArray.size - 1
                mResultCallback(RESULT_ARRAY[index],shouldMomentCheck)
            }
        }

    }

    private fun onItemSelect(index: Int) {
        mSelectState = index
        val radius = context.dp2px(14f)
        val text = mTxtArray[index]
        val color = mColorArray[index]
        mBinding.customResult.text = text
        mBinding.customResult.setTextColor(color)

        // Uses the text color at 0.06 alpha, with 14dp corners, as the label background.
        val bgColor = color.getAlphaColor(0.06f)
        val shapeDrawable = PaintDrawable(bgColor)
        shapeDrawable.setCornerRadius(radius.toFloat())
        mBinding.customResult.background = shapeDrawable
    }

    /**
     * 设置可编辑状态
     */
    fun enableEdit(enable: Boolean = false) {
        // The default argument is false, so calling this without an argument passes false to show.
        mBinding.customBtn.show(enable)
    }

    /**
     * 初始化状态
     */
    fun setCurrentState(result: String?) {
        // A null argument becomes an empty string, which matches no code; then, as with any
        // unknown code, the earlier selection stays.
        val index = RESULT_ARRAY.indexOf(result ?: "")
        if (index > -1) {
            onItemSelect(index)
        }
    }

    /**
     * 获取选择的状态
     */
    fun getSelectState(): String? {
        // -1 stands for no selection, so null is returned.
        val intValue = mSelectState ?: -1
        if (intValue < 0) return null
        return RESULT_ARRAY[intValue]
    }

    /**
     * 注册选择结果回调
     */
    fun registerDenyCallback(callback:(String,Boolean)->Unit){
        // Replaces any earlier callback; only one is kept.
        mResultCallback=callback
    }
}
