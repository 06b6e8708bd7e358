/*
 * Builds a horizontal row from an inflated layout with two label pairs and two bar views, then
 * sizes the bars in pixels from two numbers. The four labels start from XML attributes read once
 * in init. setLeftRight later overwrites the inner labels with the numbers and shares the row's
 * spare screen width between the two bars by their proportion.
 */
package com.cyratix.fishing.widget.common

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyratix.fishing.R
import com.torravik.common.ext.dpToPx

class HorizontalLayou @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var dm = DisplayMetrics()

    val tx_left1: TextView
    val tx_left2: TextView

    val v_left: View
    val v_right: View

    val tx_right1: TextView
    val tx_right2: TextView

    init {
        // Reads the four label strings from the HorizontalLayout styleable and recycles the array
        // before inflation; any missing attribute yields null, which shows as empty text.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.HorizontalLayout,
            defStyleAttr,
            defStyleAttr
        )
        val left1 = array.getString(R.styleable.HorizontalLayout_left1_text)
        val left2 = array.getString(R.styleable.HorizontalLayout_left2_text)
        val right1 = array.getString(R.styleable.HorizontalLayout_right1_text)
        val right2 = array.getString(R.styleable.HorizontalLayout_right2_text)

        array.recycle()

        // Inflated without a parent, so it has no layout params until addView below gives it full
        // width (-1 is MATCH_PARENT) and wrap-content height.
        val childView = View.inflate(context, R.layout.horizontal_layou, null)
        tx_left1 = childView.findViewById(R.id.tx_left1)
        tx_left2 = childView.findViewById(R.id.tx_left2)
        v_left = childView.findViewById(R.id.v_left)
        v_right = childView.findViewById(R.id.v_right)
        tx_right1 = childView.findViewById(R.id.tx_right1)
        tx_right2 = childView.findViewById(R.id.tx_right2)

        tx_left1.text = left1
        tx_left2.text = left2
        tx_right1.text = right1
        tx_right2.text = right2
        addView(childView, LayoutParams(-1, LayoutParams.WRAP_CONTENT))
    }

    // Splits the width left over by the fixed-size parts between the two bars, in proportion to the values
    fun setLeftRight(dLeft: Float, dRight: Float) {
        // The numbers replace tx_left2 and tx_right1, not the outer labels.
        tx_left2.text = dLeft.toString()
        tx_right1.text = dRight.toString()

        val layoutParams1 = v_left.layoutParams
        val layoutParams2 = v_right.layoutParams

        val screenWidth = context.resources.displayMetrics.widthPixels
        // Spare width is the full display width minus a fixed 282 dp, converted to pixels.
        val removed = screenWidth - context.dpToPx(42f + 20 + 140 + 80)

        // Negative inputs count as zero in the total, so two non-positive values take the else
        // branch and collapse both bars.
        val total = (if (dLeft < 0f) 0f else dLeft) + (if (dRight < 0f) 0f else dRight)
        if (total > 0) {
            // Pixels per unit; removed is an Int, so this is Float division. Example: removed 400
            // px, dLeft 3, dRight 1 gives r 100, so the left bar gets 300 px and the right 100 px.
            val r = removed / total
            val right = r * dRight
            val right1 = (r * dLeft).toInt()
            if (right1 == 0) {
                layoutParams1.width = (0)
                layoutParams2.width = (right.toInt())
            } else {
                layoutParams1.width = (right1)
                layoutParams2.width = (right.toInt())
            }
            // Whichever branch runs, the left bar ends at the truncated left share and the right
            // bar at the truncated right share.
            if (right.toInt() == 0) {
                layoutParams1.width = (right1)
                layoutParams2.width = (0)
            } else {
                layoutParams1.width = (right1)
                layoutParams2.width = (right.toInt())
            }
        } else {
            layoutParams1.width = (0)
            layoutParams2.width = (0)
        }
        // Reassigning the params makes the views request a new layout with the changed widths.
        v_left.layoutParams = layoutParams1
        v_right.layoutParams = layoutParams2
    }

}
