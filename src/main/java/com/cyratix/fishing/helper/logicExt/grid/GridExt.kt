/*
 * Grid filter conditions, held as a map from type key to value, are turned into display items in
 * GRID_FILTERS order. A GridItem is bound to a card and routed on click by one shared rule: a
 * non-blank houseId marks a house, otherwise a non-blank buildingId marks a building, and anything
 * else is a grid. The navigation helpers open their screens inside FragmentContainerActivity with
 * the argument under "data". onPositionScroll reports the first visible list position only when it
 * changes.
 */
package com.cyratix.fishing.helper.logicExt.grid

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.bean.result.grid.GridItem
import com.cyratix.fishing.bean.transfer.TransGridSecond
import com.cyratix.fishing.bean.transfer.TransferGridSearch
import com.cyratix.fishing.databinding.ItemGridCardBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.grid.GridSearchFragment
import com.cyratix.fishing.ui.fragment.grid.GridSecondListFragment
import com.cyratix.fishing.ui.fragment.grid.detail.GridDetailFragment
import com.cyratix.fishing.ui.fragment.grid.house.HouseChooseFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show

//================================================================================
// 网格筛选条件
//================================================================================

/** One chosen grid filter: its type key, the chosen value and the text shown for it. */
class GridFilterItem(val type: String, val value: String, val showName: String)

/** Filter types of the grid lists, each with its title and options (value to name). */
val GRID_FILTERS: Map<String, Pair<String, List<Pair<String, String>>>> = linkedMapOf(
    "type_cover_state" to ("覆盖状态" to listOf("1" to "已覆盖", "0" to "未覆盖")),
    "type_people" to ("住户类型" to listOf("owner" to "业主", "family" to "家属", "tenant" to "租户")),
    "type_pending" to ("待办事项" to listOf("1" to "有待办", "0" to "无待办")),
    "type_visit" to ("拜访情况" to listOf("1" to "已拜访", "0" to "未拜访")),
    "type_arrears" to ("欠费情况" to listOf("1" to "欠费", "0" to "未欠费")),
)

/** 条件值; 未选为 null **/
fun Map<String, String>.getGridFilterValue(type: String): String? = this[type]?.takeIf { it.isNotBlank() }

/** 已选条件, 按条件类型顺序 **/
fun Map<String, String>.getGridFilterList(): List<GridFilterItem> =
    GRID_FILTERS.mapNotNull { (type, filter) ->
        val value = getGridFilterValue(type) ?: return@mapNotNull null
        // A value that is not among the type's options is shown as its raw text. For example,
        // type_visit with "1" shows 已拜访, but with "2" shows "2".
        val name = filter.second.firstOrNull { it.first == value }?.second ?: value
        // Map keys that are not in GRID_FILTERS never appear and blank values are dropped, so the
        // list has at most five items, in GRID_FILTERS order.
        GridFilterItem(type, value, name)
    }

/** 已选条件 (类型, 显示名) **/
@JvmName("gridFilterPairs")
fun getGridFilterList(condition: Map<String, String>): List<Pair<String, String>> =
    condition.getGridFilterList().map { it.type to it.showName }

//================================================================================
// 网格列表
//================================================================================

/**
 * 网格卡片: a house shows its code and building, a building or grid its name, with the pending
 * count and arrears.
 */
fun convertGridItem(holder: BaseViewHolder, item: GridItem, isManager: Boolean, isOut: Boolean) {
    // bind looks up the card's views inside the holder's item view, which must have been inflated
    // from the grid card layout.
    val binding = ItemGridCardBinding.bind(holder.itemView)
    // houseId is checked before buildingId, so an item that has both is shown as a house.
    val isHouse = !item.houseId.isNullOrBlank()
    binding.txtTitle.text = when {
        isHouse -> item.houseCode.defString()
        !item.buildingId.isNullOrBlank() -> item.buildingName.defString()
        else -> item.orgName.defString()
    }
    // Only a house gets a subtitle, and a missing building name there becomes an empty string
    // instead of "--".
    binding.txtCenter.text = if (isHouse) item.buildingName.defString("") else ""
    // Missing counts show "0" instead of the usual "--".
    binding.txtNum1.text = item.pendingNum.defString("0")
    binding.txtNum2.text = item.arrears.defString("0")
    // The state label is visible only when isManager is true and isOut is false.
    binding.txtState.show(isManager && !isOut)
    // pendingNum is text, and a null or non-numeric value counts as 0. So "3" shows 有待办, while
    // "abc" or "0" leave the label empty.
    binding.txtState.text = if ((item.pendingNum?.toIntOrNull() ?: 0) > 0) "有待办" else ""
}

/**
 * 网格条目点击: a house opens its detail; a building or a grid opens its next level.
 */
fun Fragment.gridItemClick(item: GridItem, isManager: Boolean, isOut: Boolean, gridId: String = "") {
    // This uses the same house test as convertGridItem, so a card drawn as a house opens the house
    // detail with the whole GridItem as its argument.
    if (!item.houseId.isNullOrBlank()) {
        startAct(FragmentContainerActivity::class.java, GridDetailFragment::class.java, this, bundleOf("data" to item))
        return
    }
    // The next level gets the org id, the item's gridId or the caller's gridId when it is null (an
    // empty string is kept), the building id (empty for a grid), the flag isManager && !isOut, and
    // the building name, falling back to the org name when it is null.
    val second = TransGridSecond(
        item.orgId.orEmpty(),
        item.gridId ?: gridId,
        item.buildingId.orEmpty(),
        isManager && !isOut,
        item.buildingName ?: item.orgName,
    )
    startAct(FragmentContainerActivity::class.java, GridSecondListFragment::class.java, this, bundleOf("data" to second))
}

/** 网格搜索 **/
fun Fragment.redirectGridSearch(data: TransferGridSearch) {
    startAct(FragmentContainerActivity::class.java, GridSearchFragment::class.java, this, bundleOf("data" to data))
}

/** 缴费: 先选房屋, [type] 为选房后打开的缴费页 **/
fun Fragment.redirectPayChoose(type: String) {
    // The pay type travels as a plain string under "data", so HouseChooseFragment must read a
    // String there.
    startAct(FragmentContainerActivity::class.java, HouseChooseFragment::class.java, this, bundleOf("data" to type))
}

/** 列表滚动时回调第一个可见条目的位置 **/
fun RecyclerView.onPositionScroll(action: (Int) -> Unit) {
    // Each call adds another listener, so calling this twice on one list reports every position
    // change twice.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // mLast starts at -1, so the first valid position is always reported; after that, only a
        // change of the first visible position is reported.
        private var mLast = -1

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A list whose layout manager is not a LinearLayoutManager (or a subclass such as
            // GridLayoutManager) never gets a callback.
            val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
            // RecyclerView.NO_POSITION (-1) on an empty list is skipped. RecyclerView also calls
            // onScrolled with 0,0 after a layout, so a position can be reported without the user
            // scrolling.
            if (position >= 0 && position != mLast) {
                mLast = position
                action(position)
            }
        }
    })
}
