/*
 * Shows one service proposal and, while it is unanswered, lets the user reply with text and
 * images. initView resolves the community and proposal id into mParams from either argument type.
 * loadData then fetches the detail on IO, and showInfo switches between the reply form and the
 * stored reply by status. submit sends the chosen images with the reply, then signals
 * finishWOAction and closes the activity.
 */
package com.cyratix.fishing.ui.fragment.wo.list.proposal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.ReqProposalReply
import com.cyratix.fishing.bean.result.award.AppRouterParams
import com.cyratix.fishing.bean.result.wo.WoProposalDetailInfo
import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.databinding.FragmentWoProposalDetailBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.logicExt.wo.toRouterParams
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 服务建议详情: the proposal, and either its reply or, while unanswered (status 0), the reply
 * form. Opened with AppRouterParams (communityId, woNum = proposal id) or the order's TransProcInfo under "data".
 */
class WoProposalDetailFragment : BaseFragment<FragmentWoProposalDetailBinding>() {

    /**
     * Set once in initView before any load or submit; when neither argument form resolves, the
     * activity finishes and this stays unset.
     */
    private lateinit var mParams: AppRouterParams

    override fun initBinding(container: ViewGroup?): FragmentWoProposalDetailBinding =
        FragmentWoProposalDetailBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        val data = arguments?.getSerializable("data")
        // from the list: AppRouterParams; from the to-do tabs (redirectWOHandle): the order's TransProcInfo
        mParams = (data as? TransProcInfo)?.let {
            // With no selected identity or community the community id is empty; the proposal id
            // comes from the order's oid.
            AppRouterParams(communityId = AppInfo.selectUserIdentity?.userCommunity?.communityId ?: "", woNum = it.oid)
        } ?: data.toRouterParams() ?: run {
            requireActivity().finish()
            // Leaves initView early, so no loader or callback is registered while mParams is
            // unset.
            return
        }
        showTitle("服务建议")
        // The loading view's retry reruns loadData.
        mBinding.mLoadingView.registerRequest { loadData() }
        mBinding.vImageSelect.initImage(REQ_IMG, 6, "[]") { this@WoProposalDetailFragment }
        mBinding.vProposalSubmit.registerCallback { submit() }
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            flow {
                // A missing community or id is sent as an empty string rather than skipped.
                val result = ServiceFactory.woApiService.getProposalDetail(
                    mParams.communityId.defString(""), mParams.woNum.defString("")
                )
                if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
                emit(result)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mBinding.mLoadingView.onError(it) }
                .collect {
                    val info = it.value
                    // A state of true with a null value still counts as an error and shows the
                    // default message.
                    if (it.state && info != null) {
                        mBinding.mLoadingView.onOK()
                        showInfo(info)
                    } else mBinding.mLoadingView.onError(AppException(it.message ?: "数据异常"))
                }
        }
    }

    private fun showInfo(info: WoProposalDetailInfo) {
        mBinding.topTv.text = "建议信息"
        mBinding.vJyType.text = info.typeName.defString()
        // Any status other than 0 counts as replied: 0 shows the pending badge and reply form, 1
        // shows the done badge and the stored reply.
        val replied = info.status != 0
        mBinding.vJyStatus.visibility = if (replied) View.GONE else View.VISIBLE
        mBinding.vJyStatus2.visibility = if (replied) View.VISIBLE else View.GONE
        mBinding.vJyContent.text = info.proposalContent.defString()
        mBinding.vJyImage.initImage(info.proposalImages.defString("[]"))
        mBinding.vJyPhone.setValue(info.phone.defString())
        mBinding.vJyTime.setValue(info.submitTime.defString())

        mBinding.replyLayout.visibility = if (replied) View.GONE else View.VISIBLE
        mBinding.replyResultLayout.visibility = if (replied) View.VISIBLE else View.GONE
        // Reply fields are filled only when replied.
        if (replied) {
            mBinding.vReplyResult.text = info.replyContent.defString()
            mBinding.vImageReplyResult.initImage(info.replyImages.defString("[]"))
            mBinding.vReplyPhone.setValue(info.replyUser.defString())
            mBinding.vReplyTime.setValue(info.replyTime.defString())
        }
    }

    private fun submit() {
        val content = mBinding.vReply.getInputValue()
        // Blank content, including whitespace only, is rejected before any images are sent.
        if (content.isBlank()) {
            toastMessage("请输入回复内容")
            return
        }
        // The reply request is built from whatever the helper passes as images; the trailing block
        // runs after the reply, together with successMsg.
        submitWithFileLogic(mBinding.vImageSelect.getSelectImage(), { images ->
            flow {
                val result = ServiceFactory.woApiService.replyProposal(
                    ReqProposalReply(mParams.woNum.defString(""), content, images)
                )
                if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
                emit(result)
            }.flowOn(Dispatchers.IO).composeDeny(true)
        }, successMsg = "回复成功") {
            // The work-order action is signalled before the activity closes.
            finishWOAction()
            requireActivity().finish()
        }
    }

    /**
     * Results go only to the image picker, which was set up with REQ_IMG; super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mBinding.vImageSelect.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQ_IMG = 10021
    }
}
