/*
 * Builds a bottom filter sheet from the sections given to buildItemList. Each section is a titled
 * three-column grid with its own adapter and its own selection set in mStateMap, keyed by section
 * type. Callers chain buildItemList, buildCallback and buildCheckChange before the sheet is shown,
 * because initData builds the section views from mListItemData. A tap changes the section's set
 * and tells the change listener. Confirm reads every set in section order, and Reset empties the
 * sets in place and redraws through mAdapterSA. resetTypeData swaps one section's choices through
 * mAdapterMap and stores them in mListItemData.
 */
package com.cyratix.fishing.ui.dialog

import android.app.Activity
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.util.forEach
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.DialogCommonSelectItemBinding
import com.cyratix.fishing.databinding.ItemDialogListContainerBinding
import com.cyratix.fishing.databinding.ItemDialogListItemBinding
import com.cyratix.fishing.helper.adapter.resetGridMargin
import com.cyratix.fishing.helper.ext.addDefItemDivider
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.dialog.BottomDialog
import com.torravik.common.ext.dp2px

/**
 * Filter sheet: one grid of choices per section, at most one choice per section. Confirming
 * reports the selection of every section in the order they were built; reset clears them all.
 */
class CustomItemDialog(
    activity: Activity,
    @StyleRes
    val themeResId: Int = R.style.DialogTheme_Sheet
) : BottomDialog(activity, themeResId) {
    private lateinit var mItemContainer: LinearLayout
    /**
     * The selection of each section type. The section's adapter captures this same set object, so
     * a set is cleared in place and never replaced while its grid is on screen. After any tap it
     * holds no key or one key.
     */
    private val mStateMap by lazy { mutableMapOf<String, MutableSet<String>>() }
    /**
     * The sections in build order. initData builds views from this list and onConfirm reports in
     * this order.
     */
    private val mListItemData = mutableListOf<TitleItemBean>()
    /**
     * The default is a no-op, so Confirm still dismisses when no callback was set.
     */
    private var mConfirmCallback: (List<ItemSelectResult>) -> Unit = { }
    private var mTypeChangeListener: (String, List<String>) -> Unit = { _, _ -> }

    /**
     * The adapter for each section type, used by resetTypeData. When initData builds a section
     * whose type is already present, the new adapter overwrites the old entry.
     */
    private val mAdapterMap = mutableMapOf<String, BaseQuickAdapter<ItemBean, BaseViewHolder>>()

    /**
     * The adapter for each section index, emptied and refilled by initData. onReset uses it to
     * redraw every grid.
     */
    private val mAdapterSA = SparseArray<BaseQuickAdapter<ItemBean, BaseViewHolder>>()

    /**
     * Keeps the container so initData can fill it. The close button dismisses without calling the
     * confirm callback.
     */
    override fun createContentView(): View {
        val binding = DialogCommonSelectItemBinding.inflate(LayoutInflater.from(context))
        mItemContainer = binding.itemContainer
        binding.dialogTitle.apply {
            setTitle("筛选")
            registerCloseListener {
                dismiss()
            }
        }
        binding.btnSure.setOnClickListener {
            onConfirm()
        }
        binding.btnReset.setOnClickListener {
            onReset()
        }
        return binding.root
    }

    /**
     * The adapters read these same sets in convert, so the redraw shows nothing selected. The
     * change listener is not called here.
     */
    private fun onReset() {
        mStateMap.forEach { (_, set) ->
            set.clear()
        }
        mAdapterSA.forEach { _, value ->
            value.notifyDataSetChanged()
        }
    }

    /**
     * With sections A and B where only item k2 of B was tapped, the result is (A, []) and (B,
     * [k2]). A type with no set gives an empty list. The callback runs before the dismiss.
     */
    private fun onConfirm() {
        val list = mListItemData.map {
            val set = mStateMap[it.type] ?: setOf<String>()
            ItemSelectResult(it.type, set.toList())
        }
        mConfirmCallback(list)
        dismiss()
    }

    /**
     * Gives each type a fresh empty set, so earlier selections are dropped. Two sections with the
     * same type share one map entry.
     */
    fun buildItemList(list: List<TitleItemBean>): CustomItemDialog {
        mListItemData.clear()
        mListItemData.addAll(list)
        list.forEach {
            mStateMap[it.type] = mutableSetOf()
        }
        return this
    }

    /**
     * Replaces any earlier callback.
     */
    fun buildCallback(callback: (List<ItemSelectResult>) -> Unit): CustomItemDialog {
        mConfirmCallback = callback
        return this
    }

    /**
     * Called after every tap with the section type and its new selection.
     */
    fun buildCheckChange(callback: (String, List<String>) -> Unit): CustomItemDialog {
        mTypeChangeListener = callback
        return this
    }

    override fun initData() {
        super.initData()
        // The 4dp cell gap, passed to resetGridMargin with the column count 3, which matches
        // addVerticalLM(3).
        val margin = context.dp2px(4f)
        // Sections are rebuilt on each show, so old views and adapters go first.
        mItemContainer.removeAllViews()
        mAdapterSA.clear()
        mListItemData.forEachIndexed { i: Int, bean: TitleItemBean ->
            val listBinding = ItemDialogListContainerBinding.inflate(LayoutInflater.from(context), mItemContainer, true)
            listBinding.listTitle.text = bean.title
            val itemGridR = listBinding.recyclerGrid

            // The adapter keeps this set, so clearing it is what the cells show on the next bind.
            val set = mStateMap[bean.type] ?: mutableSetOf()
            val obj = object :
                BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_dialog_list_item) {
                override fun convert(holder: BaseViewHolder, item: ItemBean) {
                    val itemBinding = ItemDialogListItemBinding.bind(holder.itemView)
                    val shadowLayout = itemBinding.shadowLayout
                    shadowLayout.resetGridMargin(holder.layoutPosition, 3, margin)
                    itemBinding.txtItem.text = item.name
                    val key = item.key
                    shadowLayout.isSelected = set.contains(key)
                    // Tapping the selected item clears the section; another item replaces it.
                    shadowLayout.setOnClickListener {
                        if (set.contains(key)) {
                            set.remove(key)
                        } else {
                            set.clear()
                            set.add(key)
                        }
                        // The whole section is redrawn so that the cell selected before also loses
                        // its highlight. The listener gets a copy of the set.
                        notifyDataSetChanged()
                        mTypeChangeListener(bean.type, set.toList())
                    }
                }
            }
            mAdapterSA.put(i, obj)
            mAdapterMap[bean.type] = obj
            // The list is copied into the adapter; the section data in mListItemData is not
            // changed here.
            obj.setList(bean.itemList)
            itemGridR.addDefItemDivider()
            itemGridR.addVerticalLM(3)
            itemGridR.adapter = obj
        }
    }

    /**
     * Replaces the choices of one section and clears its selection. The section must exist.
     */
    fun resetTypeData(type: String, dataList: List<ItemBean>) {
        // The set is cleared in place, so the cells drawn by setList show nothing selected. The
        // change listener is not called.
        mAdapterMap[type]?.setList(dataList)
        mStateMap[type]?.clear()
        // The first section with this type is the one updated. copy keeps its title and type.
        val first = mListItemData.first { type == it.type }
        val index = mListItemData.indexOf(first)
        // Keeps the new choices for the next rebuild of the sections.
        mListItemData[index] = first.copy(itemList = dataList)
    }

    /**
     * selectItem holds ItemBean keys, and after taps it holds none or one.
     */
    class ItemSelectResult(
        val type: String,
        val selectItem: List<String>,
    )

    data class TitleItemBean(
        val title: String,
        val type: String,
        val itemList: List<ItemBean>,
    )

    data class ItemBean(
        val name: String,
        val key: String, // 唯一标志 返回的时候用到
    )
}
