/*
 * List row that inflates its own layout and applies three XML attributes: a title, an optional
 * start icon and whether to show a divider line. After construction, setValue and setTitle replace
 * the texts through mBinding.
 */
package com.cyratix.fishing.widget.wo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomWoListItemBinding
import com.torravik.common.ext.show

class WOListItemView: LinearLayout {
    val mBinding: CustomWoListItemBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WOListItemView, defStyleAttr, defStyleAttr)
        // styleable indices: 2 = title, 1 = start drawable, 0 = show divider line
        val title = array.getString(2)
        // -1 means no icon attribute was given, and the check below skips the drawable in that
        // case. Resource ids are never -1.
        val iconId = array.getResourceId(1,-1)
        val showLine = array.getBoolean(0,false)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_wo_list_item, this, true)
        mBinding = CustomWoListItemBinding.bind(this)
        mBinding.customTitle.text = title
        if(iconId!=-1){
            // The icon goes on the start (left) side of the title at its own size, and the three
            // zeros leave the other sides empty.
            mBinding.customTitle.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
            // This value is in pixels, so the gap stays 2 px on every screen density.
            mBinding.customTitle.compoundDrawablePadding = 2
        }
        mBinding.customLine.show(showLine)
    }
    fun setValue(ch: CharSequence) {
        mBinding.customValue.text = ch
    }
    fun setTitle(ch: CharSequence) {
        mBinding.customTitle.text = ch
    }
}
