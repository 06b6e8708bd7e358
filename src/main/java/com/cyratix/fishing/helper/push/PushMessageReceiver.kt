package com.cyratix.fishing.helper.push

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.helper.audio.MusicPlayer
import com.cyratix.fishing.helper.convertClassEntity
import com.cyratix.fishing.helper.logicExt.openRouter
import timber.log.Timber

/**
 * Push SDK callbacks. Most only log, while an arriving notification plays a sound and an opened
 * one routes to a page.
 */
class PushMessageReceiver : MessageReceiver() {

    private var mPlayer: MusicPlayer? = null

    /**
     * 消息回调的方法
     */
    override fun onMessage(context: Context?, cPushMessage: CPushMessage?) {
        //透传消息
        Timber.d("==>onMessage: $cPushMessage")
    }

    /**
     * 通知回调的方法,收到了消息推送
     */
    override fun onNotification(context: Context?, s: String?, s1: String?, map: MutableMap<String, String>?) {
        //通知
        Timber.d("==>onNotification: $s $s1 $map")
        // The sound is skipped when the SDK passes no context.
        context?.let { playNotify(it) }
    }

    /**
     * 通知打开回调的方法，按额外参数打开对应页面
     *
     * @param context 上下文
     * @param title   通知标题
     * @param summary 通知摘要
     * @param extraMap 额外参数extraMap携带的数据
     */
    override fun onNotificationOpened(context: Context, title: String?, summary: String?, extraMap: String?) {
        // The raw payload is logged before parsing, so its text is kept even if conversion fails.
        Timber.d("==>onNotificationOpened: $title $summary $extraMap")
        val map = convertClassEntity(extraMap, Map::class.java)
        Timber.d("==>onNotificationOpened11: ${JSON.toJSONString(map)}")
        // The first AppRouter argument stays null. The rest come from the moduleType,
        // innerLinkPath, outLinkPath and params keys, and params is converted again into its own
        // map.
        val router = AppRouter(
            null,
            map?.get("moduleType")?.toString() ?: "",
            map?.get("innerLinkPath")?.toString() ?: "",
            map?.get("outLinkPath")?.toString() ?: "",
            convertClassEntity(map?.get("params")?.toString(), Map::class.java)
        )
        context.openRouter(router)
    }

    /**
     * 通知删除回调的方法
     *
     * @param context 上下文
     * @param messageId 消息ID
     */
    override fun onNotificationRemoved(context: Context?, messageId: String?) {

        Timber.d("==>onNotificationRemoved: $messageId ")
    }

    /**
     * 无动作通知点击回调
     *
     * @param context 上下文
     * @param title   标题
     * @param summary 内容
     * @param extraMap 额外携带的字段与参数
     */
    override fun onNotificationClickedWithNoAction(context: Context?, title: String?, summary: String?, extraMap: String?) {

        Timber.d("==>onNotificationClickedWithNoAction $title $summary $extraMap ")
    }

    /**
     * 通知到达的回调
     *
     * @param context   上下文
     * @param title     标题
     * @param summary   内容
     * @param extraMap  额外参数键值对
     * @param openType  通知打开类型
     * @param openUrl   打开路径
     * @param openActivity 打开指定页面的标识
     */
    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: MutableMap<String, String>?,
        openType: Int,
        openUrl: String?,
        openActivity: String?,
    ) {

        Timber.d("==>onNotificationReceivedInApp $title $summary $extraMap $openType $openUrl $openActivity")
    }

    /**
     * Plays grab_order_processing through the shared MusicPlayer instance on every notification
     * arrival.
     */
    private fun playNotify(context: Context) {
        MusicPlayer.getInstance(context).apply { play(R.raw.grab_order_processing) }
    }
}
