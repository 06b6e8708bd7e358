package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.ViewAttrs
import com.cyratix.fishing.databinding.CustomMyInfoItemBinding
import com.torravik.common.ext.show
import de.hdodenhof.circleimageview.CircleImageView

/**
 * A row of the personal info page: a title and its text, or a round picture for the avatar row.
 */
class CustomMyInfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomMyInfoItemBinding

    init {
        val array = ViewAttrs(context, attrs, R.attr.title)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_my_info_item, this, true)
        mBinding = CustomMyInfoItemBinding.bind(this)
        mBinding.customTitle.text = title
        mBinding.customImgContainer.show(false)
        enablePressAble(false)
    }

    /**
     * The round picture; using it turns the row into a picture row.
     */
    val avatar: CircleImageView
        get() {
            mBinding.customImgContainer.show(true)
            mBinding.customContent.show(false)
            return mBinding.customImg
        }

    fun setValue(value: CharSequence?) {
        mBinding.customContent.text = value
    }

    /**
     * Shows the arrow of a row that can be tapped.
     */
    fun enablePressAble(enable: Boolean) {
        mBinding.customArrow.show(enable)
    }
}
