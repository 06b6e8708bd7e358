/*
 * A bottom-sheet filter dialog that builds one section per configured group and reports the chosen
 * item keys and start and end dates when the user confirms. Each group becomes either a pair of
 * date fields or a three-column grid of items that allows at most one choice. Selections are kept
 * in mStateMap as one mutable set per group type. The grid adapters hold those same set objects,
 * so clicks, reset and confirm all work on shared state. initData reads mListItemData, so
 * buildItemList must run before it.
 */
package com.cyratix.fishing.ui.dialog

import android.app.Activity
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.util.forEach
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.helper.adapter.resetGridMargin
import com.cyratix.fishing.helper.app.AppExt
import com.cyratix.fishing.helper.ext.addDefItemDivider
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.widget.biz.CustomDialogTitle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.dialog.BottomDialog
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.torravik.common.ext.dp2px
import java.util.Date

class CustomItemDialogMultiple(
    activity: Activity,
    @StyleRes
    val themeResId: Int = R.style.DialogTheme_Sheet
) : BottomDialog(activity, themeResId) {
    private lateinit var mItemContainer: LinearLayout
    /**
     * Each set is created by buildItemList and captured by reference in the grid adapters. Other
     * code must clear these sets in place and never replace them.
     */
    private val mStateMap by lazy { mutableMapOf<String, MutableSet<String>>() }
    private val mListItemData = mutableListOf<TitleItemBean>()
    private var mConfirmCallback: (List<ItemSelectResult>, ItemTimeResult) -> Unit =
        { _, _ -> }
    /**
     * The picker is created on the first date-field tap and reused after that, so its range and
     * preselected date are set only once.
     */
    private var mDialog: CustomDatePicker? = null
    var mTypeChangeListener: (String, List<String>) -> Unit = { _, _ -> }
    override fun createContentView(): View {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.dialog_common_select_item, null)
        return inflate
    }

    /**
     * Keyed by group type so resetTypeData can swap a group's items. mAdapterSA keys the same
     * adapters by their position in mListItemData, which onReset uses to rebind every grid.
     */
    private val mAdapterMap = mutableMapOf<String, BaseQuickAdapter<ItemBean, BaseViewHolder>>()
    lateinit var starTextView: TextView
    lateinit var endeTextView: TextView

    private val mAdapterSA =
        SparseArray<BaseQuickAdapter<ItemBean, BaseViewHolder>>()

    override fun initView() {
        super.initView()
        mItemContainer = findViewById(R.id.item_container)

        findViewById<CustomDialogTitle>(R.id.dialog_title).apply {
            setTitle("筛选")
            registerCloseListener {
                dismiss()
            }
        }
        findViewById<View>(R.id.btn_sure).setOnClickListener {
            onConfirm()
        }
        findViewById<View>(R.id.btn_reset).setOnClickListener {
            onReset()
        }
    }

    /**
     * Clears each set in place so the adapters see the empty selections, then rebinds every grid
     * to drop highlights. The placeholder texts are restored only if a date section was ever
     * built.
     */
    private fun onReset() {
        mStateMap.forEach { (_, set) ->
            set.clear()
        }
        mAdapterSA.forEach { _, value ->
            value.notifyDataSetChanged()
        }
        itemTimeResult.startTime = ""
        itemTimeResult.endTime = ""
        if (::starTextView.isInitialized) starTextView.apply { setText("选择开始时间") }
        if (::endeTextView.isInitialized) endeTextView.apply { setText("选择结束时间") }
    }

    /**
     * Gives one result per group, in list order. A type missing from mStateMap yields an empty
     * list. For example, groups "a" and "b" with "b" holding {"k1"} give [("a", []), ("b",
     * ["k1"])]. The dialog closes after the callback runs.
     */
    private fun onConfirm() {
        val list = mListItemData.map {
            val set = mStateMap[it.type] ?: setOf<String>()
            ItemSelectResult(it.type, set.toList())
        }
        mConfirmCallback(list, itemTimeResult)
        dismiss()
    }

    var itemTimeResult = ItemTimeResult()

    /**
     * Replaces the group list and gives each type a new empty set. If two groups share a type,
     * they share the set from the later one.
     */
    fun buildItemList(list: List<TitleItemBean>): CustomItemDialogMultiple {
        mListItemData.clear()
        mListItemData.addAll(list)
        list.forEach {
            mStateMap[it.type] = mutableSetOf()
        }
        return this
    }

    fun buildCallback(callback: (List<ItemSelectResult>, ItemTimeResult) -> Unit): CustomItemDialogMultiple {
        mConfirmCallback = callback
        return this
    }

    fun buildCheckChange(callback: (String, List<String>) -> Unit): CustomItemDialogMultiple {
        mTypeChangeListener = callback
        return this
    }

    /**
     * Only whether this is null is read here. It picks the preselected year offset (-10 or -25)
     * when the picker is first created.
     */
    private var mDefDate: Date? = Date()

    /**
     * Passes yearOnFuture(-100) as the first range argument and the chosen offset date as
     * targetDate. Both are computed only on first creation.
     */
    private fun showPicker(view: TextView, action: (String) -> Unit) {
        if (mDialog == null) {
            mDialog = CustomDatePicker(activity)
            mDialog?.show()
            val endDate = DateEntity.yearOnFuture(-100)
            val selectDay = DateEntity.yearOnFuture(if (mDefDate != null) -10 else -25)
            mDialog?.changeRange(endDate, targetDate = selectDay)
        } else {
            mDialog?.show()
        }
        // The callback is registered on every call, so the result goes to the view and action of
        // the field that was just tapped.
        mDialog?.registerCallback {
            mDefDate = it
            // A null date blanks the field and clears the stored start or end time before
            // returning.
            if (mDefDate == null) {
                view.text = ""
                action("")
            }
            val date = mDefDate ?: return@registerCallback
            // The same formatted string is shown in the field and stored through action, so the
            // stored time always matches the text on screen.
            val format = mFmt.format(date)
            view.text = format
            action(format)
        }
    }

    private val mFmt = AppExt.dateFmt5;
    /**
     * Clears the container and mAdapterSA first so running this again does not duplicate sections.
     * Entries with multipleType 1 become date sections and 0 become grids. Any other value adds no
     * view.
     */
    override fun initData() {
        super.initData()
        val margin = context.dp2px(4f)
        mItemContainer.removeAllViews()
        mAdapterSA.clear()
        mListItemData.forEachIndexed { i: Int, bean: TitleItemBean ->
            if (bean.multipleType == 1) {
                var showTimeView = View.inflate(context, R.layout.item_dialog_time_container, null);
                mItemContainer.addView(showTimeView)
                showTimeView.findViewById<TextView>(R.id.list_title).apply {
                    text = bean.title
                }
                showTimeView.findViewById<TextView>(R.id.tv_time1).apply {
                    // These fields point at the last date section built. onReset and the pickers
                    // write through them.
                    starTextView = this
                    // Shows times chosen earlier when the views are rebuilt.
                    if (!itemTimeResult.startTime.isNullOrBlank()) {
                        text = itemTimeResult.startTime ?: ""
                    }
                    setOnClickListener {
                        showPicker(starTextView) {
                            itemTimeResult.startTime = it
                        }
                    }
                }
                showTimeView.findViewById<TextView>(R.id.tv_time2).apply {
                    endeTextView = this
                    if (!itemTimeResult.endTime.isNullOrBlank()) {
                        text = itemTimeResult.endTime ?: ""
                    }
                    setOnClickListener {
                        showPicker(endeTextView) {
                            itemTimeResult.endTime = it
                        }
                    }
                }
                return@forEachIndexed
            }
            if (bean.multipleType == 0) {
                var listView = View.inflate(context, R.layout.item_dialog_list_container, null);
                mItemContainer.addView(listView)
                listView.findViewById<TextView>(R.id.list_title).apply {
                    text = bean.title
                }
                val itemGridR = listView.findViewById<RecyclerView>(R.id.recycler_grid)


                val set = mStateMap[bean.type] ?: mutableSetOf()
                val obj = object :
                    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_dialog_list_item) {
                    override fun convert(holder: BaseViewHolder, item: ItemBean) {
                        val shadowLayout = holder.getView<View>(R.id.shadow_layout)
                        holder.getView<View>(R.id.shadow_layout)
                            .resetGridMargin(holder.layoutPosition, 3, margin)

                        holder.getView<TextView>(R.id.txt_item).setText(item.name)
                        val key = item.key;
                        shadowLayout.isSelected = set.contains(key)
                        // Allows one choice at most. Tapping the chosen key removes it, and
                        // tapping another key clears the set first. For example, {"a"} becomes
                        // {"b"} after tapping "b", and then {} after tapping "b" again. Every row
                        // is then rebound and the listener gets the type and the current keys.
                        shadowLayout.setOnClickListener {
                            if (set.contains(key)) {
                                set.remove(key)
                            } else {
                                set.clear()
                                set.add(key)
                            }
                            notifyDataSetChanged()
                            mTypeChangeListener(bean.type, set.toList())
                        }
                    }
                }
                // Indexed by position in mListItemData, so date sections leave gaps in the
                // indices.
                mAdapterSA.put(i, obj)
                mAdapterMap[bean.type] = obj
                obj.setList(bean.itemList)
                itemGridR.addDefItemDivider()
                itemGridR.addVerticalLM(3)
                itemGridR.adapter = obj
            }
        }
    }

    class ItemSelectResult(
        val type: String,
        val selectItem: List<String>,
    )

    /**
     * Swaps the items shown for a type and clears its selection. It then puts a copy of the group
     * with the new list back at the same index, so a later initData shows the new items. first
     * throws if no group has this type, but the adapter and set have already changed by then.
     */
    fun resetTypeData(type: String, dataList: List<ItemBean>) {
        mAdapterMap[type]?.apply {
            setList(dataList)
        }
        mStateMap[type]?.apply {
            clear()
        }
        var first = mListItemData.first {
            type == it.type
        }
        val index = mListItemData.indexOf(first)
        val copy = first.copy(itemList = dataList)
        mListItemData.removeAt(index)
        mListItemData.add(index, copy)
    }

    /**
     * multipleType decides which kind of section initData builds for the group.
     */
    data class TitleItemBean(
        val title: String,
        val type: String,
        val itemList: List<ItemBean>,
        val mode: Int = 0,
        val multipleType: Int = 0,
    )

    /**
     * key is the value stored in the selection sets and returned in ItemSelectResult.
     */
    data class ItemBean(
        val name: String,
        val key: String, // 唯一标志 返回的时候用到
    )

    /**
     * Both are formatted date strings. They are null until a date is picked, and empty after a
     * reset or a null pick.
     */
    class ItemTimeResult(var startTime: String? = null, var endTime: String? = null)
}
