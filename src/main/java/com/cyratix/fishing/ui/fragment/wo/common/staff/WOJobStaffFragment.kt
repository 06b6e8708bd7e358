/*
 * Reuses the staff list of WOOrgStaffFragment but reads a TransWOJob argument and queries by post,
 * adding the divide only when one is given.
 */
package com.cyratix.fishing.ui.fragment.wo.common.staff

import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.transfer.TransWOJob
import com.cyratix.fishing.helper.ext.defString

/**
 * Staff holding one post, within the divide (organisation) of the selector.
 */
class WOJobStaffFragment : WOOrgStaffFragment() {

    private var mJobId = ""
    private var mDivideId = ""

    override fun readArguments(): Boolean {
        val data = arguments?.getSerializable("data") as? TransWOJob ?: return false
        mPageId = data.pageId
        mDivideId = data.divideId.orEmpty()
        mJobId = data.job?.id.orEmpty()
        mBinding.txtTitle.text = data.job?.name.defString()
        return true
    }

    /**
     * job_id is always sent, even when empty; a null or blank divideId drops divide_id, so the
     * list is then not limited to one organisation.
     */
    override fun buildQuery(): List<ReqPageQuery> = listOfNotNull(
        ReqPageQuery("job_id", mJobId),
        mDivideId.takeIf { it.isNotBlank() }?.let { ReqPageQuery("divide_id", it) },
    )
}
