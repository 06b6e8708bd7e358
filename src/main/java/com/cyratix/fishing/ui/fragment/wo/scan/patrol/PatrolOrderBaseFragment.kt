/*
 * Shows one patrol point's base info. initView reads the id from arguments, and loadData fetches
 * the point through loadViewLogicInfo, which drives the loading view. The result goes to showInfo,
 * which fills six title/value rows and an optional example picture. The loading view's retry calls
 * the same loadData, so a retry reuses the stored id.
 */
package com.cyratix.fishing.ui.fragment.wo.scan.patrol

import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.bean.result.wo.PatrolPointInfo
import com.cyratix.fishing.databinding.FragmentPatrolOrderBaseBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.loadViewLogicInfo
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.torravik.common.ext.show

/**
 * 巡更点基础信息; the patrol point id comes under "data".
 */
class PatrolOrderBaseFragment : BaseFragment<FragmentPatrolOrderBaseBinding>() {

    /**
     * Empty when the argument is missing; the request is still sent with it.
     */
    private var mId = ""

    override fun initBinding(container: ViewGroup?): FragmentPatrolOrderBaseBinding =
        FragmentPatrolOrderBaseBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        mId = arguments?.getString("data").orEmpty()
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
    }

    private fun loadData() {
        loadViewLogicInfo({ ServiceFactory.woApiService.patrolPointInfo(mId) }, mBinding.mLoadingView) {
            showInfo(it)
        }
    }

    private fun showInfo(info: PatrolPointInfo?) {
        mBinding.vContainer.show(info != null)
        mBinding.vEmpty.show(info == null)
        // A null result shows only the empty view and leaves the rows untouched.
        info ?: return
        mBinding.txtBase1.setTitle("巡更点名称")
        mBinding.txtBase1.setValue(info.patrolPointName.defString())
        mBinding.txtBase2.setTitle("巡更点编号")
        mBinding.txtBase2.setValue(info.patrolPointCode.defString())
        mBinding.txtBase3.setTitle("所属项目")
        mBinding.txtBase3.setValue(info.projectName.defString())
        mBinding.txtBase4.setTitle("专业条线")
        mBinding.txtBase4.setValue(info.getLineName())
        mBinding.txtBase5.setTitle("签到方式")
        mBinding.txtBase5.setValue(info.getSignTypeName())
        mBinding.txtBase6.setTitle("是否拍照")
        mBinding.txtBase6.setValue(info.getNeedPhoto())
        val pic = info.picExampleUrl
        // A null or blank URL hides the picture row.
        mBinding.vImgItem.show(!pic.isNullOrBlank())
        // The single URL is wrapped as a one-element array string, e.g. pic.jpg becomes
        // ["pic.jpg"], the form initImage is given.
        if (!pic.isNullOrBlank()) mBinding.vImgItem.initImage("[\"$pic\"]")
    }
}
