/*
 * Provides a titled section whose content container expands and collapses with an animated height
 * and a rotating arrow. The constructor reads the title from the WOCollapsableView styleable,
 * inflates the layout and makes the arrow area call inverseOpen on click. inverseOpen animates the
 * container height between zero and a remembered full height. At the end it restores wrap-content
 * height and switches the visibility and the state label. mStoreContainerHeight is the only state
 * kept between clicks.
 */
package com.cyratix.fishing.widget.wo

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomWoCollapsableViewBinding
import com.torravik.common.ext.removeToSpecChild
import com.torravik.common.ext.show

import timber.log.Timber

class WOCollapsableView : LinearLayout {

    private lateinit var mBinding: CustomWoCollapsableViewBinding
    /**
     * Holds the last container height above 10 px. Expanding needs a target height, and the hidden
     * container measures near zero at that point.
     */
    private var mStoreContainerHeight: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Index 0 of the array is the first attribute of the styleable. The array is recycled as
        // soon as the title string has been copied out.
        val parsedAttrArray = context.obtainStyledAttributes(attrs, R.styleable.WOCollapsableView, defStyleAttr, defStyleAttr);
        val title = parsedAttrArray.getString(0);
        parsedAttrArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.custom_wo_collapsable_view, this, true)
        mBinding = CustomWoCollapsableViewBinding.bind(this)
        mBinding.customTitle.text = title
        mBinding.customVArrowContainer.setOnClickListener {
            inverseOpen()
        }
    }

    private fun inverseOpen() {
        val isOpen = mBinding.customContainer.visibility == View.VISIBLE
        val arrow = mBinding.customCollapseArrow
        val containerHeight = mBinding.customContainer.height
        // A height of 10 or less counts as not measured, so the stored value is used instead.
        val storeHeight = if (containerHeight > 10) {
            mStoreContainerHeight = containerHeight
            containerHeight
        } else mStoreContainerHeight
        // Opening starts the arrow at 180 and turns it to 360. Closing starts it at 0 and turns it
        // to 180. Either way it turns half a turn in the same direction.
        val targetRotation = if (isOpen) 180F else 360F
        arrow.rotation = if (isOpen)  0F else 180F
        arrow.animate()
            .rotation(targetRotation)
            .setUpdateListener {
                // With a storeHeight of 400 and a fraction of 0.25, opening sets the height to
                // 100, while closing sets it to 300 (400 − 100).
                var calHeight = it.animatedFraction * storeHeight
                if (isOpen) calHeight = storeHeight - calHeight
                Timber.d("==>calHeight: $calHeight")
                mBinding.customContainer.layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, calHeight.toInt())
            }
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mBinding.customContainer.show(true)
                }
                override fun onAnimationEnd(animation: Animator) {
                    // Restoring wrap-content lets the open container resize with its content
                    // afterwards. The visibility and the 展开/收起 label then show the new state.
                    mBinding.customContainer.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    mBinding.customContainer.show(!isOpen)
                    mBinding.customCollapseState.text = if (isOpen) "展开" else "收起"
                }
                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            .setDuration(300)
            .start()
    }

    /**
     * onFinishInflate runs after the XML children of this view have been added, so
     * removeToSpecChild sees them together with the inflated container.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        removeToSpecChild(mBinding.customContainer)
    }
}
