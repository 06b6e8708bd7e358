/*
 * Shows a form for sending a notice letter about the scheduling order passed in the "data"
 * argument. The two unit pickers are prefilled from that order and can be changed through the
 * project picker, whose result returns over CoroutineBus. The result is routed to one picker or
 * the other by the event's type. onSubmit checks the required fields in order and builds a submit
 * step that turns the form into an InformLetter and posts it. It hands that step and the selected
 * images to submitWithFileLogic, then sends the "notificationletter" finish event. Picker results
 * from other activities are forwarded to the image picker.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentNotificationLetterBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defFmt
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishSendEvent
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.staff.ProjectSelectFragmet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

/**
 * Same value as the literal passed to finishSendEvent after a successful submit.
 */
const val NOTIFICATIONLETTER = "notificationletter"

class NotificationLetterFragment : BaseFragment<FragmentNotificationLetterBinding>() {
    /**
     * Set from the arguments in initView, which finishes the activity first if they are missing.
     */
    private lateinit var mInfo: ScheduingOrdersInfo
    override fun initBinding(container: ViewGroup?): FragmentNotificationLetterBinding {
        return FragmentNotificationLetterBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("告知函")
        // A missing or wrong-typed argument finishes the host activity and returns from initView
        // before any view is set up.
        mInfo =
            arguments?.getSerializable("data") as? ScheduingOrdersInfo
                ?: return requireActivity().finish()


        // onActivityResult forwards results to this picker, and selectImage is read from it at
        // submit time.
        mBinding.vImgPicker.initImage(10001, 6, "[]") { this }
        // The picker under vShdw starts with the order's project and the one under vFhdw with its
        // organisation. Null names or ids become "".
        mBinding.vShdw.setDefaultValue(SelectItem(defString(mInfo.projectName, ""), defString(mInfo.projectId, "")))
        mBinding.vFhdw.setDefaultValue(SelectItem(defString(mInfo.orgName, ""), defString(mInfo.orgId, "")))

        mBinding.vShdw.setOnClickListener {
            startAct<FragmentContainerActivity, ProjectSelectFragmet>(
                "data" to TransStaffSelect(pageId = this.toString(), userId = AppInfo.userId)
            )
        }
        // Opens the same picker screen as above but with type "zhly". The collector uses that type
        // to send the result to vFhdw instead of vShdw.
        mBinding.vFhdw.setOnClickListener {
            startAct<FragmentContainerActivity, ProjectSelectFragmet>(
                "data" to TransStaffSelect(
                    pageId = this.toString(),
                    userId = AppInfo.userId,
                    type = "zhly"
                )
            )
        }

        lifecycleScope.launch {
            // Skips the first value this collector receives, then keeps only StaffSelectEvents
            // whose id matches this fragment's toString page id.
            CoroutineBus.instance.mBus.drop(1)
                .filter { it is StaffSelectEvent }
                .map { it as StaffSelectEvent }
                .filter { it.id == this@NotificationLetterFragment.toString() }
                .collect {
                    if (it.type == "zhly") {
                        mBinding.vFhdw.setDefaultValue(SelectItem(it.info.name, it.info.id))
                    } else {
                        mBinding.vShdw.setDefaultValue(SelectItem(it.info.name, it.info.id))
                    }
                }
        }


        mBinding.btnSubmit.registerCallback {
            Log.d("tag", "1")
            onSubmit()
        }
    }

    private fun onSubmit() {
        // Checks run in order and stop at the first failure, so one tap shows at most one message
        // and sends nothing.
        if (mBinding.vLxzt.inputValue.toString().isEmpty()) {
            toastMessage("请输入主题")
            Log.d("tag", "2")

            return
        }
        if (mBinding.vShdw.selectValue == null) {
            toastMessage("请选择发函单位")
            Log.d("tag", "3")

            return
        }
        if (mBinding.vFhdw.selectValue == null) {
            toastMessage("请选择收函单位")
            Log.d("tag", "4")
            return
        }
        if (mBinding.vFhdw.selectValue == null) {
            toastMessage("请选择收函单位")
            Log.d("tag", "4")
            return
        }
        if (mBinding.vSjr.inputValue.toString().isEmpty()) {
            toastMessage("请输入收件人")
            return
        }
        if (mBinding.vFsrq.selectTime == null) {
            toastMessage("请选择发送时间")
            return
        }
        if (mBinding.editSxnr.inputValue.toString().isEmpty()) {
            toastMessage("请填写事项类容")
            return
        }
        // submitWithFileLogic hands this lambda a string that becomes docId. sendingTime is
        // formatted as "yyyy-MM-dd HH:mm:ss", or "" when no time is set. orderId comes from the
        // order's procInstId.
        val submit: suspend (String) -> Flow<BaseBean<*>?> = { files ->
            Log.d("tag", "6")
            val informLetter = InformLetter(
                titleName = defString(mBinding.vLxzt.inputValue, ""),
                collectionOrgId = defString(mBinding.vFhdw.selectValue?.value, ""),
                collectionOrgName = defString(mBinding.vFhdw.selectValue?.name, ""),
                addresser = defString(mBinding.vFjr.inputValue, ""),
                sendingDepname = defString(mBinding.vShdw.selectValue?.name, ""),
                sendingId = defString(mBinding.vShdw.selectValue?.value, ""),
                addressee = defString(mBinding.vSjr.inputValue, ""),
                remark = defString(mBinding.editSxnr.inputValue, ""),
                sendingTime = defFmt(mBinding.vFsrq.selectTime?.time, "", "yyyy-MM-dd HH:mm:ss"),
                docId = files,
                orderId = defString(mInfo.procInstId,""),
                checkType = "3"
                )

            flow {
                val response = ServiceFactory.woApiService.informLetterAdd(informLetter)
                // A no-auth reply is turned into an AppNoAuthException, so it surfaces as a flow
                // error instead of an emitted value.
                if (response.noAuth) {
                    throw AppNoAuthException(response.message ?: "未授权受用")
                }
                emit(response)
            }.flowOn(
                Dispatchers.IO
            )
                .composeDeny(true)
        }

        // Passes the picker's selected images together with the submit lambda. The finish callback
        // sends the same event name as NOTIFICATIONLETTER.
        submitWithFileLogic(
            fragment = this,
            images = mBinding.vImgPicker.selectImage,
            submit,
            finishCallback = {
                Log.d("tag", "7")
                finishSendEvent("notificationletter")
            }
        )


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go straight to the image picker, which started the picking flow from initImage.
        mBinding.vImgPicker.onActivityResult(requestCode, resultCode, data)
    }

}
