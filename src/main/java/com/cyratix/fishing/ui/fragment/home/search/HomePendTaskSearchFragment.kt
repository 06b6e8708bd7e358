/*
 * Search screen for pending tasks of one type, taken from the "data" fragment argument. initView
 * stores that type before the base setup runs, and both convertChildItem and the request read it.
 * handleLoadData builds a paged ReqTaskPending with the search key and runs it on the IO
 * dispatcher. It then passes the rows to addData, or passes the failure message to onResultError.
 */
package com.cyratix.fishing.ui.fragment.home.search

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqTaskPending
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.result.award.AwardWOTaskDto
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.cyratix.fishing.ui.fragment.home.tab.bindPendTaskItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HomePendTaskSearchFragment: BaseSearchFragment<AwardWOTaskInfo>(){

    private var mTask: Job? = null
    /**
     * Holds the "data" argument. When the argument is missing, the activity is finished and this
     * field is never assigned.
     */
    private lateinit var mType: String

    override fun getItemLayoutId(): Int {
        return R.layout.item_home_property_wo
    }

    override fun convertChildItem(holder: BaseViewHolder, item: AwardWOTaskInfo) {
        bindPendTaskItem(mType, holder, item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val type = arguments?.getString("data")
        if (type == null){
            this.requireActivity().finish()
            return
        }
        mType = type
        // Called only after mType is assigned, so anything the base setup starts already sees the
        // type.
        super.initView(savedInstanceState)
    }

    override fun handleLoadData(reset: Boolean) {
        mTask.cancelIfRun()
        // The previous request is cancelled just above, and the new Job runs in the fragment's
        // lifecycle scope.
        mTask = lifecycleScope.launch {
            val info = ReqPageInfo(getPageNO(reset), pageSize)
            val req = ReqTaskPending(mType, info,  key = mImmutableKey)
            simpleRequest<AwardWOTaskDto>(req)
                .flowOn(Dispatchers.IO).composeDeny(true)
                .catch { onResultError(it.message) }.collect { dto ->
                    if (dto.state){
                        // A successful reply with no value is passed on as an empty list rather
                        // than skipped.
                        val data = dto.value?.rows ?: emptyList()
                        addData(reset, data)
                    }else onResultError(dto.message)
                }
        }
    }
}
