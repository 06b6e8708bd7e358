package com.cyratix.fishing.ui.fragment.home.tab

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.bean.result.sign.SignList
import com.cyratix.fishing.databinding.ItemHomeWoBinding
import com.cyratix.fishing.helper.m_GSON
import com.cyratix.fishing.helper.app.AppExt
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.task.getStateDrawable
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.permission.requestPosition
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.sign.SignInFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import io.flutter.Log
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

val work_order_type = "work_order_type"

//加载项目工单
fun BaseListFragment<*, AwardWOTaskInfo>.loadProjectOrder(
    reset: Boolean,
    keyword: String? = null,
    projectId: String? = null,
    workOrderType: String? = null
): Job = lifecycleScope.launch {
    val order = ReqProjectOrder(
        projectId,
        workOrderType,
        keyword,
        getPageNO(reset),
        getPageSize()
    )
    flow {
        val bean = ServiceFactory.woApiService.todoList(order)
        // A no-auth result is thrown so it reaches onCaughtException instead of onResultError.
        if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
        emit(bean)
    }.flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch { this@loadProjectOrder.onCaughtException(it) }
        .collect {
            if (it.state) {
                // Null rows are passed as an empty list, so a reset with no rows still replaces
                // the data.
                addData(reset, it.value?.rows ?: listOf())
            } else this@loadProjectOrder.onResultError(it.message)
        }
}

//region 分区的适配器

fun BaseFragment<*>.bindProjectOrderItem(
    holder: BaseViewHolder,
    item: AwardWOTaskInfo
) {
    val mBinding = ItemHomeWoBinding.bind(holder.itemView)
    mBinding.run {
        txtTitle.text = defString(item.orderTypeName)
        if(item.overtime.isNullOrEmpty()){
            flState2.visibility= View.GONE
        }else{
            flState2.visibility= View.VISIBLE
            txtState2.text = defString(item.overtime, "")
        }
        if (item.rejectTag.isNullOrEmpty()){
            flState.visibility= View.GONE
        }else{
            flState.visibility= View.VISIBLE
            txtState.text = defString(item.rejectTag, "")
        }

        txtNumber.text = defString(item.orderNo, "")
        txtContent.text = defString(item.orderDesc)
        // The expected/guidance block shows only for inspection and maintenance flow orders.
        if (item.orderType == "inspection_flow" || item.orderType =="maintenance_flow"){
            llContent2.visibility= View.VISIBLE
            txtExpected.text=defString(item.prop1)
            txtGuidance.text=defString(item.prop2)
        }else{
            llContent2.visibility= View.GONE

        }

        // Project name and prop3 are joined by a space. A missing value becomes empty, leaving a
        // stray space.
        txtHandlerPos.text = "${defString(item.projectName, "")} ${
            defString(
                item.prop3,
                ""
            )
        }"
        bgDecorate.background =
            getStateDrawable(requireContext(), Color.WHITE)
        btnRight.setOnClickListener {
            // Orders without actions ignore the tap entirely.
            if (!item.actions.isNullOrEmpty()) {
                try {
                    // The signed-in records are serialized with fastjson and parsed back with Gson
                    // into a SignList list. If parsing fails, the result is null and is treated as
                    // no sign-in.
                    val signedJson = JSON.toJSONString(CommonStore.storeSignedInfo)
                    var qiandaolist: List<SignList>? = if (!signedJson.isNullOrBlank()) {
                        try {
                            m_GSON.fromJson<List<SignList>>(signedJson, object : TypeToken<List<SignList>>() {}.type)
                        } catch (e: Exception) {
                            Timber.d("==>convert error", e.message)
                            null
                        }
                    } else null
                    // Only sign-ins whose ucOrgId matches this order's projectId count toward the
                    // check below.
                    var tag=(qiandaolist ?: emptyList()).filter { it.ucOrgId==item.projectId }
                    var qiandaotag=CommonStore.storeSignedTime
                    // Handling requires a sign-in today at this project, except for check and rectification orders
                    if (!tag.isNullOrEmpty()&&AppExt.dateFmt5.format(Date()) == qiandaotag || item.orderType=="ly_check_work_order_flow" ||item.orderType=="unqualified_rectification_flow"){
                        (item.actions!![0].appRouter ?: AppRouter()).run {
                            // Only the first action's route is opened. A missing appRouter falls
                            // back to a default AppRouter.
                            requireContext().openRouter(AppRouter(moduleType = moduleType, innerLinkPath = innerLinkPath, outLinkPath = outLinkPath, params = params))
                        }

                    }else{
                        AlertDialog.Builder(requireActivity()).run {
                            setTitle("提示")
                            setMessage("你今日还未在该项目签到，无法处理")
                            setNegativeButton("取消"){_,_->}
                            // The sign-in screen opens only after location permission is granted.
                            // A denial closes the dialog and does nothing else.
                            setPositiveButton("去签到") { _, _ ->
                                mRxPermission.requestPosition(requireContext()) { if (it.granted) this@bindProjectOrderItem.startAct<FragmentContainerActivity, SignInFragment>() }
                            }
                            create().apply { show() }
                        }
                    }
                }catch (e:Exception){
                    // Any failure while checking sign-in or opening the route is only logged, so
                    // the tap appears to do nothing.
                    Log.d("qiandaotag",e.toString())
                }
            }
        }
    }
}

//endregion 分区的适配器
