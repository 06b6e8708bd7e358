/*
 * A search screen for the same work-order rows, reusing the shared row layout, binding and click
 * handling. It reads the list type from the "data" argument. It then loads pages whose order
 * number or description matches the search key.
 */
package com.cyratix.fishing.ui.fragment.wo.list.distribute

import android.os.Bundle
import android.view.View
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.WOPgListInfo
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job

class WOPgListSearchFragment : BaseSearchFragment<WOPgListInfo>() {
    private var mJob: Job? = null
    private var mType = 1

    override fun initView(savedInstanceState: Bundle?) {
        // A null bundle keeps the default 1; a bundle without "data" gives getInt's default 0.
        mType = arguments?.getInt("data") ?: mType
        super.initView(savedInstanceState)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_wo_pg_list
    }

    override fun convertChildItem(holder: BaseViewHolder, item: WOPgListInfo) {
        bindPgItem(holder, item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<WOPgListInfo, BaseViewHolder>, view: View, position: Int) {
        bindPgItemClick(mType, adapter, position)
    }

    override fun handleLoadData(reset: Boolean) {
        val filter = listOf(
            ReqPageQuery.buildOrLike("F_ORDER_NO", mImmutableKey),
            ReqPageQuery.buildOrLike("F_DESC", mImmutableKey)
        )
        // Cancelling the previous job stops a load still in flight, so rows for an older key
        // aren't added after a newer search.
        mJob.cancelIfRun()
        mJob = loadPgList(reset, mType, filter)
    }

}
