/*
 * Shows a paged list of project work orders on a home tab and lets the user narrow it by project
 * and by work-order type. The filters live in mProjectId and mOrderType, and every change to them
 * goes through resetFilter, which updates the filter banner and calls resetAndRefresh. loadData,
 * the base list's loading hook, passes the current filters to loadProjectOrder. Refreshes are also
 * triggered by three FlutterBoost events and by a TabRefreshEvent on the CoroutineBus, and a load
 * job that ends normally sends RefreshCompleteEvent tagged with mTag. bindProjectOrderItem fills
 * each row and lets its action button through only after a same-day sign-in at the order's
 * project.
 */
package com.cyratix.fishing.ui.fragment.home.tab

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.bean.result.home.SimplePendingTypeInfo
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.databinding.FragmentHomeDealtWoBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.registerWOAction
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.search.HomePropertySearchFragment
import com.cyratix.fishing.ui.fragment.wo.common.staff.ProjectSelectFragmet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import android.app.AlertDialog
import android.graphics.Color
import com.alibaba.fastjson.JSON
import com.cyratix.fishing.bean.result.sign.SignList
import com.cyratix.fishing.databinding.ItemHomeWoBinding
import com.cyratix.fishing.helper.m_GSON
import com.cyratix.fishing.helper.app.AppExt
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.task.getStateDrawable
import com.cyratix.fishing.helper.permission.requestPosition
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.sign.SignInFragment
import com.google.gson.reflect.TypeToken
import io.flutter.Log
import java.util.Date
import kotlinx.coroutines.flow.collect

class HomePropertyWOFragment : BaseListFragment<FragmentHomeDealtWoBinding, AwardWOTaskInfo>() {

    /**
     * Built lazily by showFilterDialog and set back to null whenever the type list is fetched
     * again, so the next open rebuilds it with the new items.
     */
    private  var mFilterDialog: CustomItemDialog? = null
    /**
     * Set from a StaffSelectEvent and cleared by the close button; an empty string means no
     * project filter, and it is sent to loadProjectOrder as projectId.
     */
    var mProjectId = ""
    var mProjectName = ""
    /**
     * Holds the code of the type picked in the filter dialog, and an empty string means all types.
     * resetFilter looks up its display name in mPendingTypeList by this code.
     */
    private var mOrderType = ""

    /**
     * Comes from the "data" argument. It selects which TabRefreshEvent applies to this tab and
     * tags the RefreshCompleteEvent sent after loading.
     */
    var mTag: String = ""

    /**
     * Caches the work-order types for the filter dialog. showFilter fetches them from the server
     * only while this list is empty.
     */
    val mPendingTypeList: MutableList<SimplePendingTypeInfo> = mutableListOf()

    override fun initBinding(parent: ViewGroup?): FragmentHomeDealtWoBinding {
        return FragmentHomeDealtWoBinding.inflate(layoutInflater, parent, false)
    }

    override fun initView(state: Bundle?) {
        // mTag is read before super.initView, so it is already set if the base setup starts a load
        // there.
        mTag = arguments?.getString("data") ?: ""
        super.initView(state)

        mBinding.btnProjectSelect.setOnClickListener {
            Timber.d("==>btnProjectSelect")
            // this.toString() is passed as the selection id, and the StaffSelectEvent collector in
            // initEvent accepts only results carrying that same id, so a selection made for
            // another screen is ignored.
            startAct(
                FragmentContainerActivity::class.java, ProjectSelectFragmet::class.java, this,
                bundleOf("data" to TransStaffSelect(this.toString(), userId = AppInfo.userId)),
                -1, null, -1, false
            )
        }
        mBinding.btnFilter.setOnClickListener {
            Timber.d("==>filter")
            showFilter()
        }
        mBinding.btnSearch.setOnClickListener {
            Timber.d("==>search")
            onSearchClick()
        }
        // Opens an in-app Flutter route through openRouter, with moduleType "flutter_type".
        mBinding.btnHc.setOnClickListener {
            requireContext().openRouter(AppRouter(moduleType = "flutter_type", innerLinkPath = "LYSmart://workOrder/cache"))
        }

        initFilterContainer()
        initEvent()
    }

    private fun onSearchClick() {
        startAct(
            FragmentContainerActivity::class.java, HomePropertySearchFragment::class.java, this,
            null, -1, null, -1, false
        )
    }

    /**
     * These keep the FlutterBoost listener handles so onDestroy can remove them. They are assigned
     * in initEvent, which initView calls, and that has to happen before onDestroy reads them.
     */
    private lateinit var flutterList1: ListenerRemover
    private lateinit var flutterList2: ListenerRemover
    private lateinit var flutterList3: ListenerRemover

    fun initEvent() {
        this.registerWOAction()
        // Each of the three Flutter events, sent when a work order is transferred, submitted or
        // extended, resets the list and reloads it from the first page.
        flutterList1 = FlutterBoost.instance().addEventListener("refresh_transfer") { name, arguments ->
            if ("refresh_transfer" == name) {
                this.resetAndRefresh()
            }
        }
        flutterList2 = FlutterBoost.instance().addEventListener("refresh_submit") { name, arguments ->
            if ("refresh_submit" == name) {
                this.resetAndRefresh()
            }
        }
        flutterList3 = FlutterBoost.instance().addEventListener("refresh_extension") { name, arguments ->
            if ("refresh_extension" == name) {
                this.resetAndRefresh()
            }
        }

        this.lifecycleScope.launch {
            // drop(1) skips the first value this new collector receives from the bus, so an event
            // sent before the fragment subscribed does not cause a refresh. Only a TabRefreshEvent
            // whose eventName equals mTag resets this tab.
            CoroutineBus.getInstance().mBus.drop(1)
                .filter { it is HomeMainFragment.TabRefreshEvent }
                .map { it as HomeMainFragment.TabRefreshEvent }
                .filter { it.eventName == mTag }
                .collect {
                    resetAndRefresh()
                }
        }
        this.lifecycleScope.launch {
            // The project picker answers with a StaffSelectEvent. Its info is stored as the
            // project filter, and its name replaces the project button label.
            CoroutineBus.getInstance().mBus.drop(1)
                .filter { it is StaffSelectEvent }
                .map { it as StaffSelectEvent }
                .filter { it.id == this@HomePropertyWOFragment.toString() }
                .collect {
                    mProjectName = it.info.name
                    mProjectId = it.info.id
                    mBinding.txtSelectProject.text = it.info.name

                    // resetFilter already ends with resetAndRefresh, so this path asks for a reset
                    // refresh twice.
                    resetFilter()
                    resetAndRefresh()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the three Flutter listeners so that events sent after destruction no longer
        // reach this fragment.
        flutterList1.remove()
        flutterList2.remove()
        flutterList3.remove()
    }

    private var mJob: Job ?= null

    private fun showFilter() {
        // The types are requested only while the cache is empty. If the response has no entry
        // keyed work_order_type, the list stays empty, the dialog opens with no types, and the
        // next click fetches again.
        if (mPendingTypeList.isEmpty()) {
            this.lifecycleScope.launch {
                mLoadAction.show("")
                flow {
                    ServiceFactory.woApiService.getComplaintInfo(work_order_type).apply {
                        // A noAuth response is turned into an AppNoAuthException. The catch block
                        // below then hides the loading view and shows its message as a toast.
                        if (noAuth) throw AppNoAuthException(message ?: "未授权受用")
                        emit(this)
                    }
                }.flowOn(Dispatchers.IO).composeDeny(true)
                    .catch {
                        mLoadAction.hide()
                        toastMessage(it.errMessage)
                    }.collect {
                        mLoadAction.hide()
                        if (it.state) {
                            it.value?.forEach { map ->
                                if (map.keyName == work_order_type) {
                                    map.keyList?.run {
                                        mutableListOf<SimplePendingTypeInfo>().apply {
                                            for (info in this@run) {
                                                add(SimplePendingTypeInfo(
                                                    info.key?:"", name = info.name))
                                            }
                                        }.also {
                                            mPendingTypeList.clear()
                                            mPendingTypeList.addAll(it)
                                            // Clearing the dialog makes showFilterDialog build it
                                            // again from the new list, because it only builds a
                                            // dialog when this is null.
                                            mFilterDialog = null
                                        }
                                    }
                                }
                            }
                            // This runs for any successful response, even one without the matching
                            // key, so the dialog opens either way.
                            showFilterDialog()
                        } else {
                            toastMessage(it.message?:"服务异常")
                        }
                    }
            }
        } else {
            showFilterDialog()
        }
    }

    private  fun showFilterDialog() {
        // The dialog is built once. Its items come from mPendingTypeList at that moment and are
        // not rebuilt on later opens unless the type list is fetched again.
        if (mFilterDialog == null) {
            mFilterDialog = CustomItemDialog(requireActivity())
            val wo_type = mutableListOf<CustomItemDialog.ItemBean>().apply {
                for (info in mPendingTypeList) {
                    add(CustomItemDialog.ItemBean(info.name, info.code))
                }
            }
            val list = mutableListOf<CustomItemDialog.TitleItemBean>().apply {
                add(CustomItemDialog.TitleItemBean("工单类型", "type_wo", wo_type))
            }

            mFilterDialog?.buildItemList(list)
                ?.buildCallback {
                    for (result in it) {
                        when (result.type) {
                            "type_wo" -> {
                                mOrderType = if (result.selectItem.isEmpty()) {
                                    ""
                                } else {
                                    result.selectItem[0]
                                }
                            }
                        }
                    }
                    resetFilter()
                }
        }
        mFilterDialog?.show()
    }

    private  fun resetFilter() {
        // The banner is shown when either filter is set. For example, a chosen type named "Repair"
        // plus project "A" gives the label "Repair - A". A type code not found in mPendingTypeList
        // adds no name, so only the project appears.
        val show = mOrderType.isNotEmpty() || mProjectId.isNotEmpty()
        mBinding.filterResultContainer.show(show)
        if (show) {
            mutableListOf<String>().run {
                // 工单类型
                mPendingTypeList.find { it.code == mOrderType }?.run { add(this.name) }

                // 项目名称
                if (mProjectId.isNotEmpty()) {
                    add(mProjectName)
                }

                mBinding.txtFilterName.text = this.joinToString(" - ")
            }

            // The count is not known yet, so "--" is written into the count text.
            showFilterNum("--")
        }
        // The list reloads even when every filter was cleared, so closing the banner also brings
        // back the unfiltered list.
        resetAndRefresh()
    }

    private fun initFilterContainer() {
        mBinding.filterResultContainer.show(false)
        mBinding.btnSearchClose.setOnClickListener {
            // Clears both filters and puts back the default project label. resetFilter then hides
            // the banner and reloads.
            mOrderType = ""
            mProjectName = ""
            mProjectId = ""
            mBinding.txtSelectProject.text = "项目选择"

            resetFilter()
        }
    }

    private fun showFilterNum(result: CharSequence) {
        mBinding.txtFilterNum.text = "共${result}个筛选结果"
    }

    override fun getRecyclerView(): RecyclerView? {
        return mBinding.recyclerView
    }

    override fun loadData(reset: Boolean) {
        // invokeOnCompletion gets null only when the load coroutine ends without an exception or
        // cancellation. Errors inside the flow are handled by its catch, so a failed request still
        // counts as complete, while a cancelled job sends no RefreshCompleteEvent.
        loadProjectOrder(reset, projectId = mProjectId, workOrderType = mOrderType).invokeOnCompletion {
            if (it == null) {
                CoroutineBus.getInstance().send(HomeMainFragment.RefreshCompleteEvent(mTag))
            }
        }
    }

    override fun convertChildItem(holder: BaseViewHolder, item: AwardWOTaskInfo) {
        bindProjectOrderItem(holder, item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<AwardWOTaskInfo, BaseViewHolder>, view: View, position: Int) {
        Timber.d("==>item click: $position")
    }

    override fun getEmptyRes(): Int {
        return R.mipmap.img_load_empty
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_home_wo
    }
}

/**
 * The same key is sent as the argument to getComplaintInfo and matched against keyName in its
 * response.
 */
val work_order_type = "work_order_type"

//加载项目工单
fun BaseListFragment<*, AwardWOTaskInfo>.loadProjectOrder(
    reset: Boolean,
    keyword: String? = null,
    projectId: String? = null,
    workOrderType: String? = null
): Job = lifecycleScope.launch {
    // Null filters are allowed here. The page number comes from getPageNO(reset), so a reset asks
    // for the first page again instead of the next one.
    val order = ReqProjectOrder(
        projectId,
        workOrderType,
        keyword,
        getPageNO(reset),
        getPageSize()
    )
    // The request runs on Dispatchers.IO while collection stays on lifecycleScope. A noAuth result
    // is thrown and reported through onCaughtException, and state == false is reported through
    // onResultError.
    flow {
        val bean = ServiceFactory.woApiService.todoList(order)
        if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
        emit(bean)
    }.flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch { this@loadProjectOrder.onCaughtException(it) }
        .collect {
            if (it.state) {
                // Null rows become an empty list, so addData still receives the reset flag and the
                // page result.
                addData(reset, it.value?.rows ?: listOf())
            } else this@loadProjectOrder.onResultError(it.message)
        }
}

//region 分区的适配器

fun BaseFragment<*>.bindProjectOrderItem(
    holder: BaseViewHolder,
    item: AwardWOTaskInfo
) {
    // The binding is created from the recycled item view each time, so every branch below sets
    // visibility both ways to clear what an earlier item left behind.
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
        // The second content block, showing prop1 and prop2, appears only for the inspection_flow
        // and maintenance_flow order types.
        if (item.orderType == "inspection_flow" || item.orderType =="maintenance_flow"){
            llContent2.visibility= View.VISIBLE
            txtExpected.text=defString(item.prop1)
            txtGuidance.text=defString(item.prop2)
        }else{
            llContent2.visibility= View.GONE

        }

        // Project name and prop3 are joined by one space, with "" passed to defString as the
        // fallback for each.
        txtHandlerPos.text = "${defString(item.projectName, "")} ${
            defString(
                item.prop3,
                ""
            )
        }"
        bgDecorate.background =
            getStateDrawable(requireContext(), Color.WHITE)
        btnRight.setOnClickListener {
            // A row without actions does nothing when tapped. Otherwise the route of the first
            // action is opened, with an empty AppRouter used when that action has none.
            if (!item.actions.isNullOrEmpty()) {
                try {
                    // The stored sign-in info is written to JSON with fastjson and read back with
                    // Gson as a List<SignList>. A parse failure is logged and treated as having no
                    // sign-ins.
                    val signedJson = JSON.toJSONString(CommonStore.storeSignedInfo)
                    var qiandaolist: List<SignList>? = if (!signedJson.isNullOrBlank()) {
                        try {
                            m_GSON.fromJson<List<SignList>>(signedJson, object : TypeToken<List<SignList>>() {}.type)
                        } catch (e: Exception) {
                            Timber.d(e, "==>convert error")
                            null
                        }
                    } else null
                    // Keeps the sign-in records whose ucOrgId equals the order's projectId.
                    var tag=(qiandaolist ?: emptyList()).filter { it.ucOrgId==item.projectId }
                    // Because && binds tighter than ||, the check passes when a matching record
                    // exists and today's date in dateFmt5 equals storeSignedTime, or when the
                    // order has either exempt type whatever the sign-in state.
                    var qiandaotag=CommonStore.storeSignedTime
                    // Handling requires a sign-in today at this project, except for check and rectification orders
                    if (!tag.isNullOrEmpty()&&AppExt.dateFmt5.format(Date()) == qiandaotag || item.orderType=="ly_check_work_order_flow" ||item.orderType=="unqualified_rectification_flow"){
                        (item.actions!![0].appRouter ?: AppRouter()).run {
                            // A new AppRouter is built from the action's four route fields and
                            // opened with the current context.
                            requireContext().openRouter(AppRouter(moduleType = moduleType, innerLinkPath = innerLinkPath, outLinkPath = outLinkPath, params = params))
                        }

                    }else{
                        // Without a sign-in, a dialog is shown. Its positive button asks for
                        // location permission, and SignInFragment opens only after the permission
                        // is granted.
                        AlertDialog.Builder(requireActivity()).run {
                            setTitle("提示")
                            setMessage("你今日还未在该项目签到，无法处理")
                            setNegativeButton("取消"){_,_->}
                            setPositiveButton("去签到") { _, _ ->
                                mRxPermission.requestPosition(requireContext()) { if (it.granted) this@bindProjectOrderItem.startAct<FragmentContainerActivity, SignInFragment>() }
                            }
                            create().apply { show() }
                        }
                    }
                }catch (e:Exception){
                    // Any exception while checking the sign-in or opening the route is only logged
                    // under "qiandaotag", so the tap then has no visible effect.
                    Log.d("qiandaotag",e.toString())
                }
            }
        }
    }
}

//endregion 分区的适配器
