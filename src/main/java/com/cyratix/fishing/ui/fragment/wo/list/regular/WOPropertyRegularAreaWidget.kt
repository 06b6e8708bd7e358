/*
 * A foldable section view that inflates its own layout into itself. Either the title bar or the
 * button toggles the content rows, and each setRows call rebuilds all rows. mExpanded holds the
 * fold state; setExpanded updates the rows' visibility, the button text and the icon together, so
 * an outside call keeps the toggle in step.
 */
package com.cyratix.fishing.ui.fragment.wo.list.regular

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cyratix.fishing.databinding.FragmentWopropertyRegularStackBinding
import com.cyratix.fishing.databinding.FragmentWopropertyRegularStackItemBinding
import com.cyratix.fishing.helper.ext.defString
import com.torravik.common.ext.show

/**
 * One section of the regular work-order detail: a title bar that folds the section, label/value
 * rows and optional images.
 */
class WOPropertyRegularAreaWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout to this LinearLayout.
     */
    private val mBinding: FragmentWopropertyRegularStackBinding =
        FragmentWopropertyRegularStackBinding.inflate(LayoutInflater.from(context), this, true)

    private var mExpanded = true

    init {
        orientation = VERTICAL
        // The bar and the button flip the same flag.
        mBinding.stack1.setOnClickListener { setExpanded(!mExpanded) }
        mBinding.stackBtn.setOnClickListener { setExpanded(!mExpanded) }
        // Images start hidden until setImages receives a non-empty array.
        mBinding.stackImgs.show(false)
    }

    /** 区块标题 **/
    fun setTitle(title: CharSequence) {
        mBinding.stackTitle.text = title
    }

    /** 区块内容行 (标题, 值) **/
    fun setRows(rows: List<Pair<String, String?>>) {
        // Old rows are removed first, so each call replaces the rows instead of appending.
        mBinding.stackContainer.removeAllViews()
        rows.forEach { (title, value) ->
            val item = FragmentWopropertyRegularStackItemBinding.inflate(
                LayoutInflater.from(context), mBinding.stackContainer, true
            )
            item.formItem.setTitle(title)
            item.formItem.setValue(value.defString())
        }
    }

    /** 区块图片, JSON 数组字符串; 空则隐藏 **/
    fun setImages(images: String?) {
        // Null, blank and "[]" all count as no images; for example "[]" hides the image area.
        val has = !images.isNullOrBlank() && images != "[]"
        mBinding.stackImgs.show(has)
        if (has) mBinding.imgItem.initImage(images!!)
    }

    /** 展开 / 收起内容 **/
    fun setExpanded(expanded: Boolean) {
        mExpanded = expanded
        mBinding.stackContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        mBinding.stackBtn.text = if (expanded) "收起" else "展开"
        mBinding.stackIcon.rotation = if (expanded) -90f else 90f
    }
}
