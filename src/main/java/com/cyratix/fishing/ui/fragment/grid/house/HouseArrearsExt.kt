/*
 * Builds the rows of a chooser grouped by floor. Heads and houses are held in one flat list, and
 * the adapter maps each row to its own layout. handleFloor turns the source items into head and
 * item rows and fills the side bar sections at the same time. Each head key uses the same string
 * as its side bar section label, so the touch handler from initSideLogic can find the head for a
 * touched section and scroll to it.
 */
package com.cyratix.fishing.ui.fragment.grid.house

import android.util.SparseIntArray
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.camnter.easyrecyclerviewsidebar.EasyRecyclerViewSidebar
import com.camnter.easyrecyclerviewsidebar.sections.EasyImageSection
import com.camnter.easyrecyclerviewsidebar.sections.EasySection
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.pay.floor.HouseFloorBase
import com.cyratix.fishing.bean.biz.pay.floor.HouseFloorHead
import com.cyratix.fishing.bean.biz.pay.floor.HouseFloorItem
import com.cyratix.fishing.helper.adapter.MultiTypeDelegateInfo
import com.cyratix.fishing.helper.ext.firstScrollTo
import com.cyratix.fishing.helper.ext.initDelegate
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * View type ids, used both as keys of the layout map and as results of the delegate.
 */
const val TYPE_HOUSE_HEAD = 1
const val TYPE_HOUSE_ITEM = 2

fun BaseDelegateMultiAdapter<HouseFloorBase, BaseViewHolder>.buildDelegate1() {

    // Any row that is not a HouseFloorHead gets the item type.
    initDelegate(
        MultiTypeDelegateInfo(
            typeLayoutMap = SparseIntArray().apply {
                put(TYPE_HOUSE_HEAD, R.layout.item_arrears_house_head)
                put(TYPE_HOUSE_ITEM, R.layout.item_arrears_house_choose)
            },
            adapterDelegateInfo = { data, position ->
                if (data[position] is HouseFloorHead) TYPE_HOUSE_HEAD else TYPE_HOUSE_ITEM
            }
        )
    )

}


inline fun <T> MutableList<HouseFloorBase>.handleFloor(
    sourceList: List<T>,
    sideBar: EasyRecyclerViewSidebar,
    groupFn: (T) -> Int
) {

    // Floors are sorted in ascending order, and groupBy keeps the source order inside each floor.
    // Floors 3, 1, 3 give the keys 1 and 3.
    val sortMap = sourceList.groupBy(groupFn).toSortedMap()

    // Each section label is key.toString(), which is the same string stored as the head key.
    sideBar.sections = sortMap.map {
        it.key.toString()
    }.toTypedArray()

    for ((key, value) in sortMap) {
        // Rows are appended without clearing the list first. Key 3 adds the head "3层" with key
        // "3", followed by that floor's items.
        add(HouseFloorHead(name = "${key}层", key = key.toString()))
        for (t in value) {
            add(HouseFloorItem(item = t))
        }
    }

}

/** [handleFloor] as a plain call, for the choosers that pass the target list first. */
@JvmName("handleFloorOf")
inline fun <T> handleFloor(
    target: MutableList<HouseFloorBase>,
    sourceList: List<T>,
    sideBar: EasyRecyclerViewSidebar,
    groupFn: (T) -> Int
) = target.handleFloor(sourceList, sideBar, groupFn)


fun EasyRecyclerViewSidebar.initSideLogic(recyclerView: RecyclerView) {
    floatView = Space(context)
    setOnTouchSectionListener(object : EasyRecyclerViewSidebar.OnTouchSectionListener {
        // A null section becomes "", which matches no head, so the index passed on is -1.
        override fun onTouchLetterSection(sectionIndex: Int, letterSection: EasySection?) {
            onLetterPress(letterSection?.letter ?: "")
        }

        // Image sections do not scroll the list.
        override fun onTouchImageSection(sectionIndex: Int, imageSection: EasyImageSection?) {

        }

        private fun onLetterPress(letter: String) {
            // This requires the attached adapter to be a BaseSectionQuickAdapter. The search scans
            // the data in order and finds the first head whose key equals the label, or -1 if none
            // matches.
            val index = (recyclerView.adapter as BaseSectionQuickAdapter<HouseFloorBase, *>).data.indexOfFirst {
                it is HouseFloorHead && it.key == letter
            }
            recyclerView.firstScrollTo(index)
        }

    })
}

/** [initSideLogic] as a plain call, side bar first. */
@JvmName("initSideLogicOf")
fun initSideLogic(sideBar: EasyRecyclerViewSidebar, recyclerView: RecyclerView) =
    sideBar.initSideLogic(recyclerView)
