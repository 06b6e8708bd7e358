/*
 * A form section that collects item rows chosen in a repair-item dialog. The add button opens that
 * dialog, and each confirmed item is appended to the list and drawn as a new row inside the values
 * container. The hidePrice flag is shared by the dialog and the row drawing, and it is checked at
 * the moment each dialog opens or each row is added.
 */
package com.cyratix.fishing.widget.form

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomFormStuffItemBinding
import com.cyratix.fishing.ui.fragment.wo.list.repair.WOCustomerRepairStuffDialog

class FormStuffItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    val mBinding: CustomFormStuffItemBinding
    /**
     * Public and mutable; getValues returns this same list, not a copy.
     */
    var list: MutableList<WOCustomerRepairStuffDialog.StuffItem> = mutableListOf()
    var hidePrice = false

    init {
        inflate(context, R.layout.custom_form_stuff_item, this)
        mBinding = CustomFormStuffItemBinding.bind(this)
        mBinding.btnAdd.setOnClickListener {
            // Throws ClassCastException when the context is not an Activity.
            WOCustomerRepairStuffDialog(context as Activity).apply {
                setCallback {
                    this@FormStuffItem.onAdd(it)
                }
                // The flag is read each time the button is tapped, so hidePrice() affects dialogs
                // opened after it is called.
                if(this@FormStuffItem.hidePrice) hide()
            }.show()
        }
    }

    fun getValues(): List<WOCustomerRepairStuffDialog.StuffItem> {
        return list
    }

    fun hidePrice(){
        mBinding.title02.visibility = View.GONE
        mBinding.title05.visibility = View.GONE
        // Rows added earlier keep their price and total columns; only later rows hide them.
        hidePrice = true
    }

    fun hideAdd(){
        mBinding.btnAdd.visibility = View.GONE
    }

    /**
     * The list entry and the new row are added together, so the list order matches the order of
     * rows on screen.
     */
    fun onAdd(value: WOCustomerRepairStuffDialog.StuffItem) {
        list.add(value)
        findViewById<LinearLayout>(R.id.values).apply {
            // The row is inflated without a parent and is attached only by addView below.
            var item = View.inflate(this@FormStuffItem.context, R.layout.custom_form_stuff_line_item, null)
            if(hidePrice){
                item.findViewById<TextView>(R.id.txt_02).visibility = View.GONE
                item.findViewById<TextView>(R.id.txt_05).visibility = View.GONE
            }else{
                item.findViewById<TextView>(R.id.txt_02).text = value.price.toString()
                item.findViewById<TextView>(R.id.txt_05).text = value.total.toString()
            }
            item.findViewById<TextView>(R.id.txt_01).text = value.name
            item.findViewById<TextView>(R.id.txt_03).text = value.count.toString()
            item.findViewById<TextView>(R.id.txt_04).text = value.unit
            addView(item,LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT))
        }
    }
}
