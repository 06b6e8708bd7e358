/*
 * A form row that shows a title and a chosen value, and picks that value from a list of SelectItem
 * entries through a single-choice picker dialog. The list and the selected index are the shared
 * state. The reset and select methods rewrite both, along with the shown text. The dialog, built
 * on the first showDialog call, writes them back when the user confirms a different entry. Tapping
 * the value only runs the registered dialog callback, so the host decides when to open the picker.
 */
package com.cyratix.fishing.widget.form

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.CustomFormPickItemBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.cyratix.fishing.ui.dialog.CustomSinglePicker

class FormPickItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // 对话框对象
    private var mDialog: CustomSinglePicker? = null

    // 数据列表
    private val mDataList: ArrayList<SelectItem> = ArrayList()

    // 选择索引
    private var mSelectIndex: Int = -1

    // item-dialog 回调函数
    private var mCallback: () -> Unit = {}

    // 确认回调函数
    private var mItemConfirmCallback: (SelectItem) -> Unit = {}

    private val mBinding: CustomFormPickItemBinding

    /**
     * True once the list holds at least one entry.
     */
    val mNotEmpty: Boolean get() = mDataList.isNotEmpty()

    init {
        val array =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.FormPickItem,
                defStyleAttr,
                defStyleAttr
            )
        // Index 1 is the title and index 0 is the required flag; both are read before recycle()
        // frees the array.
        val title = array.getString(1)
        val required = array.getBoolean(0, false)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_pick_item, this, true)
        // The layout is inflated with attachToRoot true, so the binding is bound to this view
        // itself.
        mBinding = CustomFormPickItemBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, required)
        // The tap does not open the picker by itself; it only runs whatever registerDialogCallback
        // stored, which is a no-op by default.
        mBinding.customValue.setOnClickListener {
            mCallback.invoke()
        }
    }

    /**
     * Throws ClassCastException when the view was built with a context that is not an Activity.
     */
    private val mActivity: Activity get() = context as Activity

    /**
     * A read-only view of the live backing list, not a copy.
     */
    val dataList: List<SelectItem> get() = mDataList

    /**
     * 显示弹窗
     */
    fun showDialog(defPosition: Int = 0) {
        // The dialog is built once; defPosition and the callback apply only on this first call,
        // and later calls just show it again.
        if (mDialog == null) {
            mDialog = CustomSinglePicker(mActivity)
            mDialog?.show()
            mDialog
                ?.setCustomTitle("请选择")
                ?.setDateList(mDataList.map { it.name }, defPosition)
                ?.registerCallback {
                    run {
                        if (mDataList.isNotEmpty()) {
                            // Confirming the already-selected index does nothing, so the confirm
                            // callback fires only on a real change.
                            if (mSelectIndex == it) return@run
                            mSelectIndex = it
                            mDataList[it].run {
                                this@FormPickItem.changeSelectValue(
                                    name.toString()
                                )
                                mItemConfirmCallback.invoke(this)
                            }
                        }
                    }
                }
        } else {
            mDialog?.show()
        }
    }

    /**
     * 展示默认值弹窗
     */
    fun showDefDataDialog() {
        // Opens at the current selection, but only if the dialog does not exist yet.
        showDialog(mSelectIndex)
    }


    /**
     * 重设数据列表
     */
    fun resetDataList(dataList: List<SelectItem>, position: Int = -1) {
        mDataList.clear()
        mDataList.addAll(dataList)

        // The index is stored even when out of range, e.g. -1 from a failed lookup, so the shown
        // text is cleared and getSelectValue returns null.
        this.mSelectIndex = position
        if (position in 0 until dataList.size) {
            mBinding.customValue.text = dataList[position].name
        } else {
            mBinding.customValue.text = null
        }
        // 判断是否存在dialog
        if (mDialog != null) {
            val listName = mDataList.map { it.name }
            // The existing dialog gets the new names without a position.
            mDialog?.setDateList(listName)
        }
    }

    /**
     * 重设数据列表（通过决策value 设定默认选中项）
     */
    fun resetDataListDefValue(dataList: List<SelectItem>, value: String) {
        // indexOfFirst yields -1 when no item matches, which leaves nothing selected.
        val position = dataList.indexOfFirst { it.value == value }
        this.resetDataList(dataList, position)
    }

    /**
     * 重设数据列表（选中项为值相同项）
     */
    fun resetDataListSelectPre(dataList: List<SelectItem>) {
        // The old selection must be read before resetDataList clears the list.
        val selectedData = getSelectValue()
        val index = dataList.indexOfFirst { it.value == selectedData?.value }
        this.resetDataList(dataList, index)
    }

    /**
     * 选中项
     */
    fun selectItem(item: SelectItem) {
        val index = mDataList.indexOfFirst { it.value == item.value }
        if (index != -1) {
            mSelectIndex = index
        } else {
            mSelectIndex = 0
            // An unknown item is put at the front, so every existing index shifts by one, e.g.
            // [A,B] plus X becomes [X,A,B] with X selected.
            mDataList.add(0, item)
            mDialog?.setDateList(mDataList.map { it.name })
        }
        // Only the shown text changes; the confirm callback is not called.
        changeSelectIndex()
    }

    /**
     * 改变选中索引
     */
    private fun changeSelectIndex() {
        // Expects mSelectIndex to be a valid index into mDataList.
        val item = mDataList[mSelectIndex]
        mBinding.customValue.text = item.name
    }

    /**
     * 更新数据
     */
    fun changeSelectValue(value: CharSequence) {
        // Changes only the shown text, not the selected index.
        mBinding.customValue.text = value
    }

    fun setDefaultValue(selectItem: SelectItem) {
        // Always prepends, even when an item with the same value is already in the list.
        mDataList.add(0, selectItem)
        mDialog?.setDateList(mDataList.map { it.name })
        mBinding.customValue.text = selectItem.name
        mSelectIndex = 0
    }

    /**
     * 获取选中值
     */
    fun getSelectValue(): SelectItem? {
        return if (mDataList.isNotEmpty()) {
            if (mSelectIndex in 0 until mDataList.size) {
                mDataList[mSelectIndex]
            } else null
        } else null
    }

    val selectValue: SelectItem?
        @JvmName("selectValueItem") get() = getSelectValue()

    /**
     * 注册dialog回调函数
     */
    fun registerDialogCallback(callback: () -> Unit) {
        this.mCallback = callback
    }

    /**
     * 注册确认回调函数
     */
    fun registerConfirmCallback(callback: (SelectItem) -> Unit) {
        this.mItemConfirmCallback = callback
    }

    // 设置标题
    fun setTitle(title: String?, required: Boolean = false) {
        mBinding.customTitle.setFormTitle(title ?: "", required)
    }

    /**
     * Returns this, so a setup call can follow: show(true).x(..).
     */
    fun show(visible: Boolean): FormPickItem {
        // GONE also takes the row out of the layout, not just out of sight.
        visibility = if (visible) VISIBLE else GONE
        return this
    }
}
