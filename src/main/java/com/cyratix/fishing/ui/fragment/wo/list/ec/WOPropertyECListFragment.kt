/*
 * A list screen built on the common filter fragment that delegates loading, row binding and row
 * clicks to the extension functions. It turns the filter button into an add button that redirects
 * to "wo_property_dj". It also adds a scan menu item; a scanned code that carries an oid opens
 * WOPropertyDjFragment for that id.
 */
package com.cyratix.fishing.ui.fragment.wo.list.ec

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.wo.WOPropertyECListInfo
import com.cyratix.fishing.databinding.FragmentCommonWoFilterBinding
import com.cyratix.fishing.helper.convertClassEntity
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.registerWOAction
import com.cyratix.fishing.helper.logicExt.requestQRScan
import com.cyratix.fishing.helper.logicExt.wo.redirectWO
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.BaseCommonWOFilterFragment
import com.cyratix.fishing.ui.fragment.wo.property.dj.WOPropertyDjFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WOPropertyECListFragment: BaseCommonWOFilterFragment<WOPropertyECListInfo> (){
    override fun initView(savedInstanceState: Bundle?) {
        showTitle(this,"设备点检")
        (mBinding as FragmentCommonWoFilterBinding)
            .apply {
                // Only the icon changes here; the click behaviour comes from onFilterClick below.
                btnFilter.setImageResource(R.mipmap.ic_wo_add_float)
            }
        // Without this, onCreateOptionsMenu is not called and the scan item never appears.
        setHasOptionsMenu(true)
        // The title, icon and menu flag are set before super.initView, and registerWOAction runs
        // after it.
        super.initView(savedInstanceState)
        registerWOAction()
    }
    override fun loadData(reset: Boolean) {
        // Only reset is forwarded, so the search value keeps its default.
        loadPropertyECList(reset)
    }

    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyECListInfo) {
        bindPropertyECItem(holder, item)
    }

    override fun onFilterClick() {
        // The filter button does not filter here; it always redirects to "wo_property_dj".
        redirectWO("wo_property_dj")
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_wo_property_ec_list
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<WOPropertyECListInfo, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        bindPropertyECItemClick(adapter,position)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_scan, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The scan item is handled, but the call still falls through to super, whose result is
        // returned.
        if (item.itemId == R.id.scan) {
            onScanClick()
        }
        return super.onOptionsItemSelected(item)
    }
    private fun onScanClick() {
        // The scanned text is converted to AppRouter, and its params must be a Map. Only a
        // non-null "oid" entry opens WOPropertyDjFragment, with that value under "data"; any other
        // scan result does nothing.
        requestQRScan {
            (it.convertClassEntity(AppRouter::class.java)
                ?.params as? Map<*, *>)
                ?.get("oid")
                ?.also { id->
                    startAct(FragmentContainerActivity::class.java, WOPropertyDjFragment::class.java, this@WOPropertyECListFragment, bundleOf("data" to id), -1, null, -1, false)
                }
        }
    }
}
