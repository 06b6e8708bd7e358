/*
 * Runs background version checks and user-profile refreshes when the service is started with one
 * of three intent actions. onStartCommand maps each action to a method that launches a coroutine
 * in mScope. Each of those methods builds a flow from a request block, applies composeDeny,
 * catches errors with its own handler and hands results to a collector. All coroutines share
 * mScope, which onDestroy cancels.
 */
package com.cyratix.fishing.component

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.cyratix.fishing.bean.request.ReqUserBase
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.isRun
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class CoreService : Service() {
    companion object {
        /**
         * onStartCommand dispatches only on these action strings; any other action, or a missing
         * action, does nothing.
         */
        const val FLAG_CHECK_VERSION = "flag_check_version"
        const val FLAG_CHECK_UNI_VERSION = "flag_check_uni_version"
        const val FLAG_REFRESH_USER = "flag_refresh_user"
    }

    /**
     * Built on a plain Job, so a failing child coroutine cancels the whole scope, including its
     * sibling jobs.
     */
    private val mScope = CoroutineScope(Dispatchers.IO + Job())
    private var mVersion: Job? = null
    /**
     * Keeps the latest user-refresh coroutine so that refreshLoginUser can skip a start while one
     * is still active.
     */
    private var mUserJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported; the service is only used through start intents.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("==>onStartCommand: ${intent?.action}")
        // For a null intent or a null action, this block is skipped and only the default start
        // result is returned.
        intent?.action?.apply {
            when (this) {
                FLAG_CHECK_VERSION -> checkVersion()
                FLAG_CHECK_UNI_VERSION -> checkUniVersion()
                FLAG_REFRESH_USER -> refreshLoginUser()
                else -> return@apply
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 判断是否由版本变
     */
    private fun checkUniVersion() {
        // There is no running-job guard here, so each FLAG_CHECK_UNI_VERSION start launches its
        // own request.
        mScope.launch {
            flow(uniVersionRequest())
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch(uniVersionError())
                .collect(UniVersionCollector(this@CoreService))
        }
    }

    /**
     * 判断是否由版本变
     */
    private fun checkVersion() {
        mScope.launch {
            flow(versionRequest())
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch(versionError())
                .collect(VersionCollector(this@CoreService))
        }
    }

    /**
     * 获取用户信息
     */
    private fun refreshLoginUser() {
        Timber.d("==>refreshLoginUser")
        // If isRun() holds for the previous job, the call returns without starting a second
        // refresh.
        if (mUserJob.isRun()) return
        mUserJob = mScope.launch {
            // The selected identity may be null; orgId and posCode then fall back to defString
            // with "".
            val identity = AppInfo.getSelectUserIdentity()
            val req = ReqUserBase(
                AppInfo.userId,
                identity?.orgId.defString(""),
                identity?.posCode.defString("")
            )
            flow(refreshUserRequest(req))
                .flowOn(Dispatchers.IO)
                .composeDeny(false)
                .catch(refreshUserError())
                .collect(LoginUserCollector())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops every coroutine still running, mUserJob included.
        mScope.cancel()
    }

}
