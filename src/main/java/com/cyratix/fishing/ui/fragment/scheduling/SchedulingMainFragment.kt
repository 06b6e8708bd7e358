/*
 * Runs a two-tab scheduling screen in which a ViewPager2 pages between two child fragments, and
 * two header labels both switch pages and get restyled when a page is selected. Each child
 * receives a task name built from its position. Pull-to-refresh starts a task with the current
 * tab's name in RefreshTaskHelper and sends a TabRefreshEvent on CoroutineBus. A
 * RefreshCompleteEvent from the bus finishes the task with the same name, and the helper's
 * registered callback stops the spinner if it is still refreshing.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.databinding.FragmentSchedulingMainBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.logicHelper.RefreshTaskHelper
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.config.configRefresh
import com.torravik.common.ext.paddingStatusBar
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SchedulingMainFragment : BaseFragment<FragmentSchedulingMainBinding>() {

    /**
     * Sent on pull-to-refresh; eventName is tabTaskName of the page shown at that moment.
     */
    class TabRefreshEvent(val eventName: String)
    /**
     * Read from the bus; eventName goes to finishTask, so it must match a name given to startTask
     * for that task to finish.
     */
    class RefreshCompleteEvent(val eventName: String)

    private val mTaskHelper by lazy { RefreshTaskHelper() }
    /**
     * The list order fixes the positions used by createFragment, tabTaskName, txtAnimate and the
     * two header click listeners: index 0 and index 1.
     */
    private val mTabInfo = listOf(
        TabInfo(
            "待分派",
            SchedulingProgressFragment::class.java
        ),
        TabInfo(
            "进行中",
            SchedulingDistributedFragment::class.java
        )
    )

    override fun initBinding(container: ViewGroup?): FragmentSchedulingMainBinding {
        return FragmentSchedulingMainBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vMainContainer.paddingStatusBar()
        intPage()
        initRefresh()
        initEvent()
    }

    private fun initEvent() {
        lifecycleScope.launch {
            // drop(1) skips the first item this collector receives from the bus, so only later
            // events are handled; the collection is cancelled with lifecycleScope when the
            // fragment is destroyed.
            CoroutineBus.instance.mBus
                .drop(1)
                .filter { it is RefreshCompleteEvent }
                .map { it as RefreshCompleteEvent }
                .collect {
                    finishTask(it.eventName)
                }
        }
    }

    private fun finishTask(taskName: String) {
        mTaskHelper.finishTask(taskName)
    }

    private fun intPage() {
        with(mBinding.scheduingPager) {
            this.adapter = object : FragmentStateAdapter(this@SchedulingMainFragment) {
                override fun getItemCount(): Int = mTabInfo.size

                // newInstance needs a public no-argument constructor. Each child gets its task
                // name under the key "data", so position 1 gets "schedulingTabTask:1".
                override fun createFragment(position: Int): Fragment =
                    mTabInfo[position].clazz.newInstance().apply {
                        arguments = bundleOf("data" to tabTaskName(position))
                    }
            }

            // 滑动监听
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the header styling in step with both swipes and the setCurrentItem
                    // calls made by the label clicks.
                    txtAnimate(position)
                }
            })

            this.setCurrentItem(0)
            // 切换待分派界面
            mBinding.tvProgress.setOnClickListener {
                mBinding.scheduingPager.setCurrentItem(0)
            }
            // 切换进行中界面
            mBinding.tvDistributed.setOnClickListener {
                mBinding.scheduingPager.setCurrentItem(1)
            }
        }
    }

    /**
     * Only positions 0 and 1 change anything. The selected label becomes 28sp, bold and primary
     * colour, and the other becomes 18sp, regular and secondary colour.
     */
    fun txtAnimate(position: Int) {
        if (position == 0) {
            mBinding.tvProgress.setTextColor(resources.getColor(R.color.txtPrimary))
            mBinding.tvProgress.textSize = 28f
            mBinding.tvProgress.typeface = Typeface.DEFAULT_BOLD
            mBinding.tvDistributed.setTextColor(resources.getColor(R.color.txtSecondRegular))
            mBinding.tvDistributed.textSize = 18f
            mBinding.tvDistributed.typeface = Typeface.DEFAULT
        }
        if (position == 1) {
            mBinding.tvProgress.setTextColor(resources.getColor(R.color.txtSecondRegular))
            mBinding.tvProgress.textSize = 18f
            mBinding.tvProgress.typeface = Typeface.DEFAULT
            mBinding.tvDistributed.setTextColor(resources.getColor(R.color.txtPrimary))
            mBinding.tvDistributed.textSize = 28f
            mBinding.tvDistributed.typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun initRefresh() {
        // The helper runs this callback; the isRefreshing check means it does nothing once the
        // spinner has already stopped.
        mTaskHelper.registerCallback {
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }
        }

        mBinding.refreshLayout.configRefresh()
        mBinding.refreshLayout.setOnRefreshListener { refreshData() }
    }

    private fun refreshCurrentItem() {
        // Only the visible tab is refreshed, so on the second page both the task and the event use
        // "schedulingTabTask:1".
        val tabPosition = mBinding.scheduingPager.currentItem
        val tabName = tabTaskName(tabPosition)
        // The task is started before the event is sent, so the helper already holds it when a
        // completion for it comes back.
        startTask(tabName)
        CoroutineBus.instance.send(TabRefreshEvent(tabName))
    }

    private fun startTask(taskName: String) {
        mTaskHelper.startTask(taskName)
    }

    private fun refreshData() {
        refreshCurrentItem()
    }

    /**
     * This string is the key shared by the child arguments, the helper tasks and both event types,
     * so every party must get it from here.
     */
    fun tabTaskName(position: Int): String {
        return "schedulingTabTask:${position}"
    }
}
