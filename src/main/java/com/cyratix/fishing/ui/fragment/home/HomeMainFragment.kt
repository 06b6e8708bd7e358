/*
 * Runs a home screen that hosts six task tabs in a ViewPager2, a statistics banner filled from a
 * network query, a two-level pull-down header and an add button. initView wires these in order:
 * tabs and pager adapter, header and refresh listeners, user header, filter, period radio group,
 * bus subscription and add button, then makes the first statistics load. Statistics reload when
 * the month/week/day radio choice or the order-type filter changes. Pull-to-refresh also starts a
 * task for the current tab in RefreshTaskHelper and sends a TabRefreshEvent on CoroutineBus; a
 * RefreshCompleteEvent that comes back finishes that task. The header's open state lives in
 * twoHeader.tag, which onBack reads.
 */
package com.cyratix.fishing.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.bean.request.QueryAppStatisticsReq
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.home.SimplePendingTypeInfo
import com.cyratix.fishing.databinding.FragmentHomeMainBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defFmt
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.init
import com.cyratix.fishing.helper.ext.initTabBig
import com.cyratix.fishing.helper.ext.setupTwoListener
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.registerUserInfo
import com.cyratix.fishing.helper.logicHelper.RefreshTaskHelper
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.permission.requestPosition
import com.cyratix.fishing.showMainTab
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.dialog.WOAddDialog
import com.cyratix.fishing.ui.fragment.home.tab.HomeApproveTaskFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomeCallWoFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomeCooperateFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomeEvaluateWaitingFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomePendTaskFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomePropertyWOFragment
import com.cyratix.fishing.ui.fragment.sign.SignInFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torravik.common.ext.dpToPx
import com.torravik.common.ext.paddingStatusBar
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class HomeMainFragment : BaseFragment<FragmentHomeMainBinding>() {

    /**
     * Index of the checked period radio button (0 for rb1, 1 for rb2, 2 for rb3), which
     * refreshRgData maps to "month", "week" or "day"; it starts at 0 to match rb1 being checked in
     * inintRgTab.
     */
    var currentPosition=0

    override fun initBinding(container: ViewGroup?): FragmentHomeMainBinding =
        FragmentHomeMainBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vMainContainer.paddingStatusBar()
        val mainTabLayout = mBinding.includeTab.mainTabLayout
        mainTabLayout.init { _, _ -> }

        // Cleared before adding, so that a second run of initView on the same instance does not
        // leave twelve tabs.
        mTabInfo.clear()

        // The order of these adds fixes each tab's pager position, and positions are what
        // tabTaskName turns into task names.
        mTabInfo.add(homePropertyWOFragment)	//待办工单
        mTabInfo.add(homeCooperateFragment)		//协同工单
        mTabInfo.add(homeApproveTaskFragment)	//审批任务
        mTabInfo.add(homePendTaskFragment)		//待办任务
        mTabInfo.add(homeEvaluateWaitingFragment)	//待评价
        mTabInfo.add(homeCallWoFragment)		//催缴工单

        // FragmentStateAdapter(this) hosts the tab fragments as children of this fragment, so they
        // follow its lifecycle.
        mBinding.mainPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return mTabInfo.size
            }

            override fun createFragment(position: Int): Fragment {
                // Created by reflection, so each tab class needs a public no-argument constructor.
                val frag =
                    mTabInfo[position].clazz.newInstance() as Fragment
                // The "data" argument is the tab's task name, for example position 2 gives
                // "mainTabTask:2", the same string refreshCurrentItem builds for that page.
                frag.arguments = bundleOf("data" to position.tabTaskName())
                return frag
            }
        }

        // Titles come from mTabInfo by position; attach() runs after the adapter is set so the
        // mediator can build one tab per page.
        TabLayoutMediator(mainTabLayout, mBinding.mainPager) { tab, position ->
            tab.initTabBig(requireContext(), mTabInfo[position].name)
        }.attach()

        // Opening the two-level header hides the main tab and marks twoHeader.tag true;
        // hideTopView undoes both.
        mBinding.twoHeader.setupTwoListener{
            showMainTab(false)
            mBinding.twoHeader.tag = true
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        // The first lambda fades and scales the top container by the value it receives, and the
        // second closes the header state through hideTopView.
        mBinding.refreshLayout.setupTwoListener({
            mBinding.topContainer.changeProp(it)
        },{
            hideTopView()
        })
        // Whenever the helper calls back, the refresh spinner is stopped if it is still running.
        mTaskHelper.registerCallback{
            if (mBinding.refreshLayout.isRefreshing){
                mBinding.refreshLayout.finishRefresh()
            }
        }

        // The summary strip llMainTj shows only when the app bar is fully collapsed; with
        // totalScrollRange 300, an offset of -300 shows it and -150 or 0 hide it. A null
        // appBarLayout counts as range 0, so any nonzero offset shows the strip.
        mBinding.homeAppbarlayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0){
                // 展开状态
                mBinding.includeMainTj.llMainTj.visibility = View.GONE
            }else if (abs(verticalOffset) >= appBarLayout?.totalScrollRange ?: 0){
                // 折叠状态
                mBinding.includeMainTj.llMainTj.visibility = View.VISIBLE
            }else{
                // 折中状态
                mBinding.includeMainTj.llMainTj.visibility = View.GONE
            }
        })

        initTwoLevel()
        initUser()

        mBinding.tvAllOrder.setOnClickListener{
            showFilter()
        }

        inintRgTab()

        initEvent()

        initAddBtn()

        // First load uses position 0 ("month") with no type filter.
        refreshRgData(currentPosition)
    }

    /**
     * Built on the first showDialog call only, so its item list is fixed from then on.
     */
    var mAddDialog:WOAddDialog?=null

    private var mFilterDialog : CustomItemDialog? = null

    /**
     * Tab titles and fragment classes, in pager order.
     */
    protected var mTabInfo: MutableList<TabInfo> = mutableListOf<TabInfo>()
    private val homePropertyWOFragment : TabInfo = TabInfo("待办工单", HomePropertyWOFragment::class.java)
    private val homeCooperateFragment : TabInfo = TabInfo("协同工单", HomeCooperateFragment::class.java)
    private val homeApproveTaskFragment : TabInfo = TabInfo("审批任务", HomeApproveTaskFragment::class.java)
    private val homePendTaskFragment : TabInfo = TabInfo("待办任务", HomePendTaskFragment::class.java)
    private val homeEvaluateWaitingFragment : TabInfo = TabInfo("待评价", HomeEvaluateWaitingFragment::class.java)
    private val homeCallWoFragment : TabInfo = TabInfo("催缴工单", HomeCallWoFragment::class.java)

    private val mTaskHelper: RefreshTaskHelper by lazy { RefreshTaskHelper() }
    /**
     * An empty string means no type filter; otherwise it holds one code from mPendingTypeList.
     */
    var mOrderType = ""
    /**
     * Codes "0" to "3" sent as the type filter, with the names shown on tvAllOrder.
     */
    private val mPendingTypeList = listOf(
        SimplePendingTypeInfo("0","巡检"),
        SimplePendingTypeInfo("1","维保"),
        SimplePendingTypeInfo("2","应急"),
        SimplePendingTypeInfo("3","维修")
    )
    /**
     * The dialog and its callback are built once; later calls only show it again with the same
     * items.
     */
    private fun showFilter() {
        if(mFilterDialog == null) {
            mFilterDialog = CustomItemDialog(requireActivity())
            val dialogData = arrayListOf<CustomItemDialog.TitleItemBean>().apply {
                val itemList = mPendingTypeList.map {
                    CustomItemDialog.ItemBean(it.name,it.code)
                }
                add(CustomItemDialog.TitleItemBean("工单类型", "type_wo", itemList))
            }
            mFilterDialog?.let {
                it.buildItemList(dialogData).buildCallback {
                    for (i in it) {
                        // Only the "type_wo" group is read; any other group in the result is
                        // ignored.
                        if (i.type == "type_wo") {
                            // No selection resets the filter and the label to all orders.
                            if (i.selectItem.isNullOrEmpty()) {
                                mBinding.tvAllOrder.text = "全部工单"
                                mOrderType = ""
                            } else {
                                // Only the first selected code is kept, so the filter holds at
                                // most one type.
                                mOrderType = i.selectItem[0]
                                // The label is the name matching that code, or null if no code
                                // matches.
                                mBinding.tvAllOrder.text = mPendingTypeList.firstOrNull{
                                    it.code == i.selectItem[0]
                                }?.name
                            }
                        }
                    }
                    // Statistics reload after every confirm, even when the selection did not
                    // change.
                    refreshRgData(currentPosition)
                }
            }
        }
        mFilterDialog?.show()
    }

    private fun inintRgTab() {
        // Checked before the listener is attached, so this does not trigger a load; initView makes
        // the first one.
        mBinding.rb1.isChecked = true

        // IDs other than the three buttons leave currentPosition and the data unchanged.
        mBinding.rg.setOnCheckedChangeListener { _, p1 ->
            when(p1){
                R.id.rb1->{
                    currentPosition=0
                    refreshRgData(currentPosition)
                }
                R.id.rb2->{
                    currentPosition=1
                    refreshRgData(currentPosition)
                }
                R.id.rb3->{
                    currentPosition=2
                    refreshRgData(currentPosition)
                }
            }
        }
    }

    /**
     * The parameter hides the field of the same name; the request runs in the fragment's
     * lifecycleScope.
     */
    private fun refreshRgData(currentPosition: Int) {

        this.lifecycleScope.launch {

            val time = when(currentPosition){
                0->"month"
                1->"week"
                2->"day"
                else->"month"
            }
            // For example, position 1 with filter "2" builds QueryAppStatisticsReq("week",
            // arrayOf("2")).
            val request = if(mOrderType.isEmpty()) QueryAppStatisticsReq(time) else QueryAppStatisticsReq(time,arrayOf(mOrderType))

            // The call runs on Dispatchers.IO; a noAuth result is thrown as AppNoAuthException, so
            // catch shows its message as a toast instead of emitting it.
            flow{
                val flowBean = ServiceFactory.apiService.queryAppStatistics(request)
                if (flowBean.noAuth){
                    throw AppNoAuthException(flowBean.message ?: "未授权受用")
                }
                emit(flowBean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    //处理异常
                    //message: errMessage -> Throwable.getMessage 的扩展方法
                    toastMessage(it.errMessage)
                }.collect{dto->
                    if(dto.state){
                        // A successful response with no value ends this collect without changing
                        // the views.
                        val mData =  dto.value ?: return@collect
                        try {
                            mBinding.tvGxSj.text = mData.updateTime.defString(Date().time.defFmt())          // 更新时间
                            // The "%" is stripped before parsing, so "87.5%" shows "87.5%" and
                            // sets progress 87; text that does not parse throws, and the catch
                            // below shows it as a toast.
                            val onePassRate  = mData.onePassRate.defString("0.0").replace("%","").toFloat()
                            mBinding.txOnePassRate.text = "${onePassRate}%"     // 一次通过率
                            mBinding.pbYiztgl.progress = onePassRate.toInt()    // 更新进度条

                            val noPlanOrder = mData.noPlanOrder        // 临时工单统计
                            val planOrder = mData.planOrder           // 计划工单统计

                            mBinding.includeBanner.txtOrderAll.text = noPlanOrder?.workOrders.defString("0")
                            mBinding.includeBanner.txtOrderTxt.text = noPlanOrder?.typeName.defString("工单")

                            mBinding.includeBanner.txtOrderReceived.text = noPlanOrder?.acceptworkOrder.defString("0")
                            mBinding.includeBanner.txtOrderNotReceived.text = noPlanOrder?.noAcceptworkOrder.defString("0")
                            // Counts feed the Int overload; a missing side becomes 1, so when both
                            // are missing the bars split evenly.
                            setProgressBar(mBinding.includeBanner.txtOrderScheduleReceived,mBinding.includeBanner.txtOrderScheduleNotReceived,noPlanOrder?.acceptworkOrder ?: 1,noPlanOrder?.noAcceptworkOrder ?: 1)

                            mBinding.includeBanner.txtOrderComplete.text = noPlanOrder?.completeWorkOrder.defString("0")
                            mBinding.includeBanner.txtOrderProcessing.text = noPlanOrder?.incompleteWorkOrder.defString("0")
                            setProgressBar(mBinding.includeBanner.txtOrderScheduleComplete,mBinding.includeBanner.txtOrderScheduleProcessing,noPlanOrder?.completeWorkOrder ?: 1,noPlanOrder?.incompleteWorkOrder ?: 1)

                            mBinding.includeBanner.txtHoursAll.text = planOrder?.workHours.defString("0.0")
                            mBinding.includeBanner.txtHoursTxt.text = planOrder?.typeName.defString("工时")

                            mBinding.includeBanner.txtHoursReceived.text = planOrder?.acceptworkHour.defString("0.0")
                            mBinding.includeBanner.txtHoursNotReceived.text = planOrder?.noAcceptworkHour.defString("0.0")
                            // Hours are Doubles, so these calls use the Double overload.
                            setProgressBar(mBinding.includeBanner.txtHoursScheduleReceived,mBinding.includeBanner.txtHoursScheduleNotReceived,planOrder?.acceptworkHour ?: 1.0,planOrder?.noAcceptworkHour ?: 1.0)

                            mBinding.includeBanner.txtHoursComplete.text = planOrder?.completeWorkHour.defString("0.0")
                            mBinding.includeBanner.txtHoursProcessing.text = planOrder?.incompleteWorkHour.defString("0.0")
                            setProgressBar(mBinding.includeBanner.txtHoursScheduleComplete,mBinding.includeBanner.txtHoursScheduleProcessing,planOrder?.completeWorkHour ?: 1.0,planOrder?.incompleteWorkHour ?: 1.0)


                        }catch (e:Exception){
                            toastMessage(e.errMessage)
                        }
                    }else{
                        // A failed state shows the server message, or an empty toast when there is
                        // none.
                        toastMessage(dto.message ?: "")
                    }
                }

        }
    }
    /**
     * Both views go in a horizontal LinearLayout at width 0 and height 6dp, so the weights split
     * the row. For weights 30 and 10 the bars take 75% and 25%; equal weights, including 0 and 0,
     * are replaced by 1 and 1 for an even split. A single zero weight gives that bar no width.
     */
    private fun setProgressBar(trim: View, trim2: View,weight1:Double = 1.0, weight2:Double = 1.0) {
        trim.layoutParams = LinearLayout.LayoutParams(
            0,
            requireContext().dpToPx(6f).toInt(), if(weight1 == weight2) 1f else weight1.toFloat()
        )
        trim2.layoutParams = LinearLayout.LayoutParams(
            0,
            requireContext().dpToPx(6f).toInt(), if(weight1 != weight2) weight2.toFloat() else 1f
        )
    }
    /**
     * Same split as the Double version, for whole-number counts.
     */
    private fun setProgressBar(trim: View, trim2: View,weight1:Int = 1, weight2:Int = 1) {
        trim.layoutParams = LinearLayout.LayoutParams(
            0,
            requireContext().dpToPx(6f).toInt(), if(weight1 == weight2) 1f else weight1.toFloat()
        )
        trim2.layoutParams = LinearLayout.LayoutParams(
            0,
            requireContext().dpToPx(6f).toInt(), if(weight1 != weight2) weight2.toFloat() else 1f
        )
    }
    /**
     * Codes "0" and "1" give true, "2" and "3" give false, and any other string gives true.
     */
    private fun String.isWorkingHours() = when(this){
        "0","1"->true   //巡检、维保
        "2","3"->false  //应急、维修
        else->true
    }
    // 0-巡检，1-维保，2-应急，3-维修
    private fun String?.titleName(
        type:Int = 0,   //0:工单，1：工时
    ): String {
        // Null or empty gives the combined title: "应急/维修工单" for type 0, otherwise "巡检/维保工单".
        if (this.isNullOrEmpty())
            return if (type == 0) "应急/维修工单" else "巡检/维保工单"
        // For example, "0" with type 1 gives "巡检工时", and with type 0 it gives "工单".
        return when(this){
            "0"->if (type == 1) "巡检工时" else "工单"
            "1"->if (type == 1) "维保工时" else "工单"
            "2"->if (type == 0) "应急工单" else "工时"
            "3"->if (type == 0) "维修工单" else "工时"
            else->"--"
        }
    }
    private fun initAddBtn() {

        mBinding.btnAdd.setOnClickListener {
            Timber.d("==>btn click")
            showDialog()
        }
    }

    private fun showDialog() {

        // Walks the menu tree: the module "ly-sy", then its child "lyxz", then that child's
        // children; if any level is missing, the list is empty.
        val mList = AppInfo.userAuthInfo?.appAuthMenuDetailVO?.firstOrNull { it.moduleCode == "ly-sy" }?.children?.firstOrNull { it.moduleCode == "lyxz" }?.children?: emptyList()

        val mData = mList.toMutableList()

        val lsSources = mData.map {
            WOAddDialog.ItemBean(it.name ?: "",R.mipmap.ic_wo_audit_ts)
        }.toMutableList()

        // With no menu entries, nothing is shown.
        if (lsSources.isEmpty()) return
        // The callback index points into the mData captured when the dialog was first built.
        if (mAddDialog == null){
            mAddDialog = WOAddDialog(requireActivity(),lsSources,1)
            mAddDialog?.registerCallback {
                // toString() turns a null field into the text "null" here.
                requireContext().openRouter(
                    AppRouter(
                        moduleType =mData[it].moduleType.toString(),
                        innerLinkPath =mData[it].innerLinkPath.toString(),
                        outLinkPath =mData[it].outLinkPath.toString(),
                        )
                )
            }
        }
        mAddDialog?.show()
    }

    private fun refreshData() {
        refreshRgData(currentPosition)
        // Refreshing the banner and the current tab are separate; only the tab refresh goes
        // through the task helper.
        refreshCurrentItem()
    }

    private fun refreshCurrentItem() {
        // The current pager index gives the same name the tab got as its "data" argument, for
        // example 3 gives "mainTabTask:3".
        val name = mBinding.mainPager.currentItem.tabTaskName()
        startTask(name)
        CoroutineBus.getInstance().send(TabRefreshEvent(name))
    }

    private fun initEvent(){
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch{
            CoroutineBus.getInstance().mBus
                .drop(1)
                .filterIsInstance<RefreshCompleteEvent>()
                .collect{
                    // Finishes the task whose name the completion event carries, matching the name
                    // that startTask used.
                    finishTask(it.eventName)
                }
        }
    }

    private fun startTask(task: String){
        mTaskHelper.startTask(task)
    }

    internal fun finishTask(task: String){
        mTaskHelper.finishTask(task)
    }

    /**
     * Produces names such as "mainTask:4", a different prefix from tabTaskName.
     */
    fun Int.taskName(): String{
        return "mainTask:$this"
    }

    fun Int.tabTaskName(): String{
        return "mainTabTask:$this"
    }

    /**
     * Bus events keyed by task name: TabRefreshEvent is sent here, and RefreshCompleteEvent is
     * received here.
     */
    class RefreshCompleteEvent(val eventName:String)
    class TabRefreshEvent(val eventName:String)

    private fun initUser() {
        initUserInfo()

        mBinding.vCustomUser.onPreviewClick {
            // The sign-in screen opens only when the position permission is granted; a refusal
            // does nothing.
            mRxPermission.requestPosition(requireContext()) {
                if(it.granted){
                    startAct(
                        FragmentContainerActivity::class.java,
                        SignInFragment::class.java,
                        this@HomeMainFragment,
                        null,
                        -1,
                        null,
                        -1,
                        false
                    )
                }
            }
        }

        /**
         * Redraws the user header each time registerUserInfo calls back.
         */
        registerUserInfo {
            initUserInfo()
        }
    }

    private fun initUserInfo() {
        mBinding.vCustomUser.initUserInfo(AppInfo.userInfo,AppInfo.userBaseInfo)
    }

    private fun initTwoLevel() {
        // Checks first so that a HomeTwoLevelFragment still attached after recreation is not added
        // twice; commitNow adds it before initView continues.
        if (null == childFragmentManager.findFragmentById(R.id.top_container)) {
            val fragment = HomeTwoLevelFragment()
            childFragmentManager.beginTransaction()
                .add(R.id.top_container, fragment)
                .commitNow()
        }
    }

    /**
     * Called when the header closes: shows the main tab again and clears the open flag.
     */
    private fun hideTopView() {
        showMainTab(true)
        mBinding.twoHeader.tag = false
    }

    fun onCloseTwoLevel() {
        mBinding.twoHeader.finishTwoLevel()
    }

    fun isTwoLevelOpen(): Boolean {
        // A tag that is null or not a Boolean counts as closed.
        return mBinding.twoHeader.tag as? Boolean == true
    }

    /**
     * One value drives alpha and both scales, with the pivot 100 px from the top.
     */
    private fun View.changeProp(percent:Float){
        pivotY = 100f
        alpha = percent
        scaleX = percent
        scaleY = percent
    }

    /**
     * Returns true only when the two-level header was open and has just been closed, so the caller
     * can treat the back press as handled.
     */
    override fun onBack(): Boolean {
        val isOpen = isTwoLevelOpen()
        if(isOpen){
            mBinding.twoHeader.finishTwoLevel()
        }
        return isOpen
    }

    override fun onResume() {
        super.onResume()
    }
}
