/*
 * Shows grid search results as GridItem cards in a three-column layout built on
 * BaseSearchFragment. It reads a TransGridSearch from the "data" argument before the base view
 * setup runs. Each load call cancels the previous job before launching a new one in the lifecycle
 * scope.
 */
package com.cyratix.fishing.ui.fragment.grid.search

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqGridList
import com.cyratix.fishing.bean.result.grid.GridItem
import com.cyratix.fishing.bean.transfer.TransGridSearch
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GridSearchFragment : BaseSearchFragment<GridItem>() {

    private var mJob: Job? = null
    private var mData: TransGridSearch? = null

    override fun initView(savedInstanceState: Bundle?) {
        mData = arguments?.getSerializable("data") as? TransGridSearch
        // A missing argument or one of another type both leave mData null, and then the activity
        // is closed instead of building the base view.
        if (mData == null) requireActivity().finish()
        else super.initView(savedInstanceState)
    }

    override fun getItemLayoutId(): Int = R.layout.item_grid_card

    override fun getGridCount(): Int = 3

    override fun convertChildItem(holder: BaseViewHolder, item: GridItem) {

    }

    override fun handleLoadData(reset: Boolean) {
        cancelIfRun(mJob)
        // The job is stored so the next call can pass it to cancelIfRun.
        mJob = lifecycleScope.launch {
            val req = ReqGridList(getPageNO(reset), getPageSize())
        }
    }

}
