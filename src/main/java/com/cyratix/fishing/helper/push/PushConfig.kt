/*
 * Sets up Alibaba Cloud push for the app and binds or unbinds an account as a push alias. init
 * takes the Application. It initializes the push service with app credentials, registers the
 * Xiaomi, OPPO and vivo vendor channels, creates the notification channel, registers the device
 * and, in some cases, checks channel status. bindAccount and unbindAccount use the same cloud push
 * service that init sets up. All three go through executeOnEnable, so PUSH_ENABLE switches the
 * whole object on or off. Every SDK callback here only logs its result.
 */
package com.cyratix.fishing.helper.push

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.VivoRegister
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.network.HostConfig
import timber.log.Timber

object PushConfig {
    /**
     * A constant true, so every executeOnEnable block currently runs; setting it false turns init,
     * bindAccount and unbindAccount into no-ops.
     */
    private val PUSH_ENABLE: Boolean = true

    fun init(context: Application) {
        executeOnEnable {
            /*---------阿里云推送初始化-----------start*/
            // 阿里云通知推送
            PushServiceFactory.init(
                PushInitConfig.Builder()
                    .application(context)
                    .appKey("YOUR_ALIYUN_APP_KEY")
                    .appSecret("YOUR_ALIYUN_APP_SECRET")
                    .build()
            )
            // Vendor registrations come right after the push service is initialized, each with
            // that vendor's own credentials.
            MiPushRegister.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY") // 初始化小米辅助推送
            OppoRegister.register(
                context,
                "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET"
            ) // 注册OPPO推送通道
            VivoRegister.register(context) // VIVO 推送
            //初始化channel。
            initChannel(context)
            //注册推送服务
            PushServiceFactory.getCloudPushService().register(context, object : CommonCallback {
                override fun onSuccess(result: String?) {
                    Timber.d("==>register ok result:$result")
                }

                override fun onFailed(errorCode: String?, errorMessage: String?) {
                    Timber.d("==>register onFailed result:$errorCode message:$errorMessage")
                }
            })
            // The channel status check runs only when AppInfo.userInfo is non-null and
            // HostConfig.mIsProduct is true; otherwise it is skipped entirely.
            if (AppInfo.userInfo != null && HostConfig.mIsProduct) {
                PushServiceFactory.getCloudPushService()
                    .checkPushChannelStatus(object : CommonCallback {
                        override fun onSuccess(response: String) {
                            Timber.d("==>channel open state: $response")
                        }

                        override fun onFailed(errorCode: String, errorMessage: String) {
                            Timber.d("==>change open failed: $errorCode  message: $errorMessage")
                        }
                    })
            }
            /*---------阿里云推送初始化-----------end*/
        }
    }

    /**
     * 通知推送
     */
    internal fun initChannel(context: Application) {
        // NotificationChannel exists only from API 26. On older devices this method does nothing,
        // and notifications there are not grouped into channels.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = "消息通知"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Notifications must name this exact channel id to use these settings. Calling
            // createNotificationChannel again with the same id does not reset the importance,
            // lights or vibration a user has changed.
            val notificationChannel = NotificationChannel("cxz_notification_channel_id", name, importance)
            notificationChannel.description = "消息通知"
            //小红点
            notificationChannel.enableLights(true)//设置提示灯
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC//手机锁屏是否显示此通知公开显示（全部），私密（部分），隐藏（不显示）
            notificationChannel.setBypassDnd(true)//设置绕过免打扰模式
            notificationChannel.lightColor = Color.RED//设置提示灯颜色
            //手机震动
            notificationChannel.enableVibration(true)//开启震动
            // Android reads the values as alternating off and on durations in milliseconds: wait
            // 100, vibrate 200, wait 300, vibrate 400, and so on. The whole pattern lasts 2800 ms.
            notificationChannel.vibrationPattern = longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)//震动时长，震动，等待，震动...
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * 绑定账户
     */
    fun bindAccount(account: String) {
        // Adds the account as an alias on the cloud push service. A failure is only logged and is
        // not retried.
        executeOnEnable {
            Timber.d("==>bindAccount: $account")
            PushServiceFactory.getCloudPushService()
                .addAlias(account, object : CommonCallback {
                    override fun onSuccess(response: String?) {
                        Timber.d("==>bind ok: $response")
                    }

                    override fun onFailed(errorCode: String?, errorMessage: String?) {
                        Timber.d("==>bind failed: $errorCode $errorMessage")
                    }
                })
        }
    }

    /**
     * 解绑账户
     */
    fun unbindAccount() {
        executeOnEnable {
            PushServiceFactory.getCloudPushService().run {
                removeAlias(null, object : CommonCallback {
                    override fun onSuccess(response: String?) {
                        Timber.d("==>unbind ok: $response")
                    }

                    override fun onFailed(errorCode: String?, errorMessage: String?) {
                        Timber.d("==>unbind failed: $errorCode $errorMessage")
                    }
                })
            }
        }
    }

    /**
     * Runs the action synchronously, only while PUSH_ENABLE is true.
     */
    private fun executeOnEnable(action: () -> Unit) {
        if (PUSH_ENABLE) {
            action()
        }
    }
}
