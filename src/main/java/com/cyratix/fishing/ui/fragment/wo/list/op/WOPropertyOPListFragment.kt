/*
 * Shows a paged list of property operation work orders for one patrol point, which it takes from
 * the AppRouterParams argument. Loading, row binding and click handling go to shared helpers that
 * the search screen also uses, and search opens WOPropertyOPListSearchFragment with the current
 * mType.
 */
package com.cyratix.fishing.ui.fragment.wo.list.op

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AppRouterParams
import com.cyratix.fishing.bean.result.wo.WOPropertyOPListInfo
import com.cyratix.fishing.helper.logicExt.registerWOAction
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListTab2Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WOPropertyOPListFragment: BaseWOListTab2Fragment<WOPropertyOPListInfo>() {
    companion object {
        const val PARAM_DATA = "param_data"
        const val CONDITION_SPEC = "condition_spec"
        const val CONDITION_STATUS = "condition_status"
    }

    private var mAppRouterParams: AppRouterParams? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Read before super.initView so the patrol point id is already set if the base setup
        // triggers loadData. A missing or wrongly typed argument leaves it null.
        mAppRouterParams = arguments?.getSerializable(PARAM_DATA) as? AppRouterParams
        super.initView(savedInstanceState)
    }

    override fun initEvent() {
        super.initEvent()
        // Work-order actions are registered only when the list type is 1.
        if(mType == 1) registerWOAction()
    }

    override fun showFilter(): Boolean = false
    /**
     * Without router params, the patrol point id is sent as an empty string.
     */
    override fun loadData(reset: Boolean) { loadPropertyOPList(reset, mType, patrolPointId = mAppRouterParams?.oid ?: "") }

    override fun getItemLayoutId(): Int = R.layout.item_wo_property_regular_list
    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyOPListInfo)   = bindPropertyOPItem(holder, item)

    override fun toSearch() {
        // mType is passed under the "data" key, which the search fragment reads back with getInt.
        startAct<FragmentContainerActivity, WOPropertyOPListSearchFragment>(this, bundleOf("data" to mType))
    }
    override fun onItemClick(adapter: BaseQuickAdapter<WOPropertyOPListInfo, BaseViewHolder>, view: View, position: Int) {
        bindPropertyOPItemClick(mType, adapter, position)
    }
}
