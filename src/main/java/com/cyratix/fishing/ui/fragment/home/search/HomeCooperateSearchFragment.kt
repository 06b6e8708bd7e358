/*
 * Search screen for cooperation work orders. The base search fragment calls handleLoadData for
 * each page. That call hands loading to the shared loadCooperate helper along with the search key.
 * Each row is drawn by bindCooperateItem on the item_home_wo layout.
 */
package com.cyratix.fishing.ui.fragment.home.search

import android.os.Bundle
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.cyratix.fishing.ui.fragment.home.tab.bindCooperateItem
import com.cyratix.fishing.ui.fragment.home.tab.loadCooperate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job

class HomeCooperateSearchFragment: BaseSearchFragment<AwardWOTaskInfo>() {

    private var mJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_home_wo
    }

    override fun convertChildItem(holder: BaseViewHolder, item: AwardWOTaskInfo) {
        bindCooperateItem(holder, item)
    }

    override fun handleLoadData(reset: Boolean) {
        mJob.cancelIfRun()
        // The returned Job is kept so the next call can cancel this load before starting a new
        // one.
        mJob = loadCooperate(reset, mImmutableKey)
    }

}
