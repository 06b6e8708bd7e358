/*
 * A started Service that runs downloads on coroutines and handles three intent actions. An APK
 * download runs one at a time in mDownloadJob and posts progress notifications under a single id.
 * On success it swaps in a notification whose tap re-enters this service with the install action,
 * and it shows a dialog on the last tracked activity. Uni downloads run silently, are tracked per
 * mark in a companion map that outlives service instances, and are passed to decompressWgt when
 * they succeed. Callers go through downloadApp or downloadUni with a bundle holding a DownloadBean
 * under "data".
 */
package com.cyratix.fishing.component

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.format.Formatter

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat

import com.cyratix.fishing.R
import com.cyratix.fishing.helper.app.AppHelper
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.download.DownloadBean
import com.cyratix.fishing.helper.download.DownloadHelper
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.helper.ext.isRun
import com.cyratix.fishing.helper.uni.decompressWgt
import com.torravik.common.ext.installApk
import com.torravik.library.common.utils.Logger

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class DownloadService : Service() {

    /**
     * Every job here is a child of this scope's Job, so cancelling the scope in onDestroy stops
     * downloads and notification posts together; the Main dispatcher lets collectors touch
     * notifications, toasts and dialogs directly.
     */
    private val mScope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

    // 下载中job
    private var mDownloadJob: Job? = null

    /**
     * Holds the latest notification-posting job; refreshProgress uses it as a gate, and it is
     * cancelled when the APK download finishes or fails.
     */
    private var mRefreshJob: Job? = null

    /**
     * Lazy, so the channel is set up on the first notify or cancel call, not when the service is
     * created.
     */
    private val notificationManager: NotificationManager by lazy {
        getChannelNotifyManager(this)
    }

    /**
     * A null intent or an unknown action does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when(it.action) {
                FLAG_DOWNLOAD_APK -> downloadApk(it)

                FLAG_DOWNLOAD_UNI -> downloadUni(it)
                FLAG_INSTALL_APK -> install(it)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 安装apk，data: 绝对路径
     */
    private fun install(intent: Intent) {
        val path = intent.getStringExtra("data") ?: ""
        // Installation is attempted only when the path names an existing file; otherwise a toast
        // is shown.
        if (File(path).exists()) installApk(path, "com.einwin.louyu.provider")
        else toastMessage("安装包不存在")
    }

    /**
     * apk下载
     */
    private fun downloadApk(intent: Intent) {
        // apk下载中，不再下载
        if (mDownloadJob.isRun()) return
        // The safe cast gives null when the extra is missing or is not a DownloadBean, which leads
        // to the error toast.
        val download = intent.getSerializableExtra("data") as? DownloadBean
        if (download == null) { toastMessage("传入有误"); return }
        // apk下载
        val downloadFail: () -> Unit = { cancelNotify() }
        // The progress callback feeds refreshProgress. Exceptions in the flow reach catch and
        // clear the notification without a toast. A non-ok result clears it and toasts the error
        // message.
        mDownloadJob = mScope.launch {
            DownloadHelper.download(download.remotePath, download.localDirPath) { progress, max ->
                Timber.d("==>progress: $progress $max")
                refreshProgress(progress, max)
            }
            .catch {
                downloadFail()
            }
            .collect {
                if (it.ok) {
                    finishDownload(it.resultPath)
                } else {
                    downloadFail()
                    toastMessage(it.errorMessage ?: "失败")
                }
            }
        }
    }

    /**
     * uni下载
     */
    private fun downloadUni(intent: Intent) {
        val download = intent.getSerializableExtra("data") as? DownloadBean
        if (download == null) return
        // 已经在下载队列，不再下载
        if (uniDownloadJob[download.mark].isRun()) return
        // The job is stored under the mark's string form and removed in both catch and collect, so
        // a later request with the same mark can start again.
        uniDownloadJob[download.mark.toString()] = mScope.launch {
            DownloadHelper.download(download.remotePath, download.localDirPath) { progress, max ->
                Timber.d("==>${download.mark}_progress: $progress $max")
                // The percentage uses integer math: progress 300 of max 1200 logs 25%.
                Logger.d("静默下载进度${progress * 100 / max}%")
            }
            .catch {
                removeUniloadJob(download.mark.toString())
            }
            .collect {
                // The entry is removed before decompression, so the mark counts as free again
                // while unpacking runs.
                removeUniloadJob(download.mark.toString())
                if (it.ok) {
                    decompressWgt(this@DownloadService, download.mark.toString(), it.resultPath)
                }
            }
        }
    }

    /**
     * uni下载完成后移除job
     */
    private fun removeUniloadJob(mark: String) {
        if (uniDownloadJob.containsKey(mark))  uniDownloadJob.remove(mark)
    }

    /**
     * Failure path: stops any pending progress post and removes the progress notification.
     */
    private fun cancelNotify() {
        mRefreshJob?.cancel()
        notificationManager.cancel(ID_REFRESH_DOWNLOAD)
    }

    private fun finishDownload(path: String) {
        // A still-pending progress job would later notify under the same id and overwrite the
        // install notification, so it is cancelled first.
        mRefreshJob.cancelIfRun()
        val installIntent = Intent(this, DownloadService::class.java)
        installIntent.action = FLAG_INSTALL_APK
        installIntent.putExtra("data", path)
        // Request code ID_REFRESH_DOWNLOAD with FLAG_UPDATE_CURRENT means a later finished
        // download reuses this PendingIntent with the new path extra.
        val pendingIntent = PendingIntent.getService(this, ID_REFRESH_DOWNLOAD, installIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = getCompatNotifyBuilder(this).setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.mipmap.ic_log1)
            .setContentIntent(pendingIntent)
            .setContentText("点击安装")
            .setAutoCancel(true)
            .build()
        // The same id replaces the progress notification instead of adding a second one.
        notificationManager.notify(ID_REFRESH_DOWNLOAD, builder)
        alertInstall(path)
    }

    /**
     * 是否弹窗安装
     */
    private fun alertInstall(path: String) {
        // The dialog needs an activity context. With no tracked activity, only the notification is
        // left.
        val activity = AppHelper.mRunActivity.lastOrNull()
        if (activity == null) { Timber.i("==>current activity is null"); return }
        AlertDialog.Builder(activity)
            .setMessage("已下载完成")
            .setCancelable(false)
            .setNegativeButton("取消") { _, _ -> }
            .setPositiveButton("免流量安装") { _, _ ->
                installApk(path, "com.einwin.louyu.provider")
            }
            .create().show()
    }

    private fun refreshProgress(progress: Long, max: Long) {
        // While the previous post is still active, this update is dropped, so at most one post is
        // pending at a time.
        if (mRefreshJob.isRun()) return
        // With progress 5 MB and max 10 MB this reads "已下载: 5.00 MB 已完成 50%"; with max -1 (size
        // unknown) only the size is shown.
        val s = "已下载: ${Formatter.formatFileSize(this, progress)} " + if (max != -1L) "已完成 ${progress * 100 / max}%" else ""
        mRefreshJob = mScope.launch {
            // The one-element flow runs the post once, inside a job that cancelNotify and
            // finishDownload can cancel.
            flow {
                emit(Unit)
            }.collect {
                val not = getCompatNotifyBuilder(this@DownloadService)
                    .setContentTitle(getString(R.string.app_name))
                    .setSound(null)
                    .setSmallIcon(R.mipmap.ic_log1)
                    .setContentText(s)
                    .setContentIntent(null)
                    .build()
                notificationManager.notify(ID_REFRESH_DOWNLOAD, not)
            }
        }
    }

    private fun getChannelNotifyManager(context: Context): NotificationManager {
        val manager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. The channel uses IMPORTANCE_MIN, so progress updates
        // are low-priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                context.getString(R.string.channel_id),
                context.getString(R.string.channel_name),
                NotificationManager.IMPORTANCE_MIN
            )
            channel.description = context.getString(R.string.channel_description)
            manager.createNotificationChannel(channel)
        }
        return manager
    }

    /**
     * Whatever channel is passed, setChannelId resets the builder to the resource channel id.
     */
    private fun getCompatNotifyBuilder(context: Context, channel: String = context.getString(R.string.channel_id)): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channel).setChannelId(context.getString(R.string.channel_id))
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        mScope.cancel()
        super.onDestroy()
    }

    companion object {

        /**
         * 下载apk，data: DownloadBean
         */
        const val FLAG_DOWNLOAD_APK = "flag_download_apk"

        /**
         * uni，data: DownloadBean
         */
        const val FLAG_DOWNLOAD_UNI = "flag_download_uni"

        /**
         * 安装apk
         * data: 绝对路径
         */
        const val FLAG_INSTALL_APK = "flag_install_apk"

        /**
         * Shared by the progress and install notifications, so each replaces the other.
         */
        private const val ID_REFRESH_DOWNLOAD = 1000

        /**
         * Keyed by mark string; living in the companion object, it persists across service
         * instances within the process.
         */
        private val uniDownloadJob = linkedMapOf<String, Job>()

        fun downloadApp(context: Context, bundle: Bundle) {
            startAction(context, FLAG_DOWNLOAD_APK, bundle)
        }
        fun downloadUni(context: Context, bundle: Bundle) {
            startAction(context, FLAG_DOWNLOAD_UNI, bundle)
        }

        /**
         * A null extras bundle starts the action with no "data" extra, which each handler treats
         * as missing input.
         */
        private fun startAction(context: Context, action: String, extras: Bundle?) {
            val intent = Intent(context, DownloadService::class.java)
                .setAction(action)
            extras?.apply { intent.putExtras(this) }
            context.startService(intent)
        }
    }
}
