/*
 * Wraps CoroutineBus so pages can send approval, work-order action and work-order response events,
 * and lists can react to them. The Fragment sender, finishSendEvent, sends the event and then
 * finishes the hosting activity, while the top-level one only sends it. Each receiver launches a
 * collector in the fragment's lifecycleScope, so it stops with that lifecycle. The collector skips
 * the first value from mBus, keeps one event type and then refreshes the list or closes the page.
 */
package com.cyratix.fishing.helper.logicExt

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.event.CommonApproveEvent
import com.cyratix.fishing.bean.event.WOActionEvent
import com.cyratix.fishing.bean.event.WOApproveActionEvent
import com.cyratix.fishing.bean.event.WOResponseEvent
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * CoroutineBus 快捷发送事件和接收事件注册 二次封装 针对通用方法事件
 */

//---------------------------------------- 公共发送事件 ----------------------------------------//

/** 发送事件并结束 Fragment 所属Activity **/
fun Fragment.finishSendEvent(event: Any) = CoroutineBus.instance.send(event)
    .let { requireActivity().finish() }

/**
 * Sends only: no activity is finished, so it can be called where no Fragment is at hand.
 */
fun finishSendEvent(event: Any) = CoroutineBus.instance.send(event)

//---------------------------------------- 公共 For 通用业务(审批/工单调度/工单应答) ----------------------------------------//

/** 结束页面并触发刷新 用于审批事件 **/
fun Fragment.finishCommonApprove(event: CommonApproveEvent = CommonApproveEvent()) = finishSendEvent(event)

/** 结束页面并触发刷新 用于调度 增加/删除/编辑 事件 **/
fun Fragment.finishWOAction(event: WOActionEvent = WOActionEvent(false)) = finishSendEvent(event)

/** 触发刷新 用于调度 增加/删除/编辑 事件 **/
fun finishWOAction(event: WOActionEvent = WOActionEvent(false)) = finishSendEvent(event)

/** 结束 [fragment] 所属页面并触发刷新 **/
@JvmName("finishWOActionOf")
fun finishWOAction(fragment: Fragment, event: WOActionEvent) = fragment.finishWOAction(event)

/** 结束页面并触发刷新 用于工单审批 **/
fun Fragment.finishWOApproveAction(instId: String) = finishSendEvent(WOApproveActionEvent(instId))

/** 结束页面并触发刷新 用于调度交接班 **/
fun Fragment.finishDispatchTransferAction(instId: String) = finishSendEvent(WOApproveActionEvent(instId))

/**
 * 结束页面并触发刷新 用于工单应答
 * @param instId 工单id
 * */
fun Fragment.finishWOResponse(instId: String) = finishSendEvent(WOResponseEvent(instId))


//---------------------------------------- 公共接收事件注册 ----------------------------------------//

/** 注册 CommonApprove 此事件粘性 **/
fun BaseListFragment<*, *>.registerCommonApprove() = lifecycleScope.launch {
    // drop(1) discards the first value a new collector receives; with a sticky bus that is the
    // last event sent, so registering alone does not trigger resetAndRefresh.
    CoroutineBus.instance.mBus
        .drop(1)
        .transform { if (it is CommonApproveEvent) emit(it) }
        .collect { resetAndRefresh() }
}

/** 注册 WOAction 此事件粘性 **/
fun BaseListFragment<*, *>.registerWOAction() = lifecycleScope.launch {
    // delay suspends this collector, so while an add is pending for 2500 ms, later WOActionEvents
    // are not handled until it ends.
    CoroutineBus.instance.mBus
        .drop(1)
        .transform { if (it is WOActionEvent) emit(it) }
        .collect { core ->
            if (!core.isAdd) resetAndRefresh()
            else {
                //有新增时 延迟2.5s 再刷新
                delay(2500)
                resetAndRefresh()
            }
        }
}

/** 注册 WOResponseEvent 收到相同 instId 的事件时结束页面并触发刷新 **/
fun Fragment.registerWOResponse(instId: String) = lifecycleScope.launch {
    // Only responses whose instId equals this page's instId pass, so responses for other work
    // orders are ignored.
    CoroutineBus.instance.mBus
        .drop(1)
        .transform { if (it is WOResponseEvent) emit(it) }
        .filter { it.instId == instId }
        .collect { finishWOAction() }
}
