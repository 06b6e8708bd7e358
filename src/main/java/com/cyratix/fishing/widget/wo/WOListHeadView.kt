/*
 * Header row that inflates its own layout, shows a title read from XML attributes, and lets
 * callers set the title, a value text and an image. The constructor reads the attributes first,
 * then inflates and binds, so mBinding is ready before any setter runs.
 */
package com.cyratix.fishing.widget.wo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomWoListHeadBinding

class WOListHeadView:LinearLayout{
    val mBinding:CustomWoListHeadBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WOListHeadView, defStyleAttr, defStyleAttr)
        // index 0 of the WOListHeadView styleable: the title text
        val title = array.getString(0)
        // The TypedArray must not be used after recycle, so the title is read from it first.
        array.recycle()
        // Passing this with attachToRoot true puts the layout's children directly inside this
        // LinearLayout, which is why bind(this) below finds them.
        LayoutInflater.from(context).inflate(R.layout.custom_wo_list_head, this, true)
        mBinding=CustomWoListHeadBinding.bind(this)
        mBinding.customTitle.text = title
    }

    fun setNumString(ch: CharSequence) {
        mBinding.customValue.text = ch
    }
    fun setTitle(ch: CharSequence) {
        mBinding.customTitle.text = ch
    }

    fun setImage(resId:Int){
        // Each call makes the image view VISIBLE before loading the resource.
        mBinding.customIv.visibility = View.VISIBLE
        mBinding.customIv.setImageResource(resId)
    }
}
