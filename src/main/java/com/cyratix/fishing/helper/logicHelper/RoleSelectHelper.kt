/*
 * Lets the user switch their working identity from a single-choice picker, then applies the switch
 * on the server, reloads the user's info and app authorization, stores both and relaunches the
 * app. Control runs showDialog, then onRoleChoose, then syncUser, then restartMain, and each later
 * step starts only when the previous one reports success. Every request runs in a flow on
 * Dispatchers.IO inside the host activity's lifecycleScope. The loading indicator is shown before
 * each request and hidden in both the collect and the catch branches. Any failure, or a noAuth
 * reply, ends the chain with a toast.
 */
package com.cyratix.fishing.helper.logicHelper

import android.app.Dialog
import android.content.Intent
import android.util.Pair
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.result.user.UserIdentityListItem
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.home.appAuthReq
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseActivity
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.dialog.CustomSinglePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class RoleSelectHelper(
    private val mFragment: BaseFragment<*>?,
    mInActivity: BaseActivity<*>? = null
) {
    private var _mActivity: BaseActivity<*>? = mInActivity
    /**
     * Prefers the activity passed in, else the fragment's activity; at least one of the two must
     * be non-null, and requireActivity throws if the fragment is detached.
     */
    private val mActivity: BaseActivity<*> get() = _mActivity ?: mFragment?.requireActivity() as BaseActivity<*>

    /**
     * Read once at construction, so later changes to the selected identity are not seen here.
     */
    private val mIdentityInfo = AppInfo.selectUserIdentity

    private var mRoleDialog: Dialog? = null

    private fun executeOnFragment(action: BaseActivity<*>.() -> Unit) {
        mActivity.action()
    }

    fun showDialog() {
        if (mRoleDialog == null) {
            // Built only on the first call; later calls reshow the same dialog with the list and
            // index captured then.
            val data = AppInfo.userInfo?.userIdentityList.orEmpty()
                .filter { !it.jobCode.isNullOrBlank() && it.isAdministration == "NO" }

            val name = data.map { "${it.orgName}${if (it.jobName.isNullOrBlank()) "" else "(${it.jobName})"}" }

            // Is -1 when the current identity is not in the filtered list, so any pick then counts
            // as a change.
            val index = data.indexOfFirst { mIdentityInfo?.posCode == it.posCode }

            val dialog = CustomSinglePicker(mActivity)
            dialog.show()
            // Picking the already selected row does nothing; with index 2, only positions other
            // than 2 trigger a switch.
            dialog.setCustomTitle("选择项目")
                .setDateList(name, index)
                .registerCallback { position ->
                    if (position != index) onRoleChoose(data[position])
                }
            mRoleDialog = dialog
        } else {
            mRoleDialog?.show()
        }
    }


    private fun onRoleChoose(info: UserIdentityListItem) = executeOnFragment {
        lifecycleScope.launch {
            mLoadAction.show("操作中…")
            // Falls back to an empty userId when no login info exists.
            val param = mapOf(
                "userId" to (AppInfo.loginInfo?.userId ?: ""),
                "orgId" to info.orgId,
                "postCode" to info.posCode
            )
            flow {
                val bean = ServiceFactory.apiService.switchUserIdentity(param)
                // Throwing here routes a noAuth reply into catch, which hides the loader and
                // toasts the message.
                if (bean.noAuth) {
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                }
                emit(bean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    mLoadAction.hide()
                    toastMessage(it.message ?: "操作失败")
                }
                .collect {
                    mLoadAction.hide()
                    if (it.state) {
                        // Only a successful switch moves on to refreshing the user's data.
                        syncUser(info)
                    } else {
                        toastMessage(it.message ?: "操作失败")
                    }
                }
        }
    }

    private fun syncUser(info: UserIdentityListItem) = executeOnFragment {
        lifecycleScope.launch {
            mLoadAction.show("同步中…")
            // The userId comes from the stored auth info, not from the login info used for the
            // switch.
            val userId = AppInfo.userAuthInfo?.userId ?: ""
            flow {
                val infoBean = ServiceFactory.apiService.getUserInfo(userId)
                if (infoBean.noAuth) {
                    throw AppNoAuthException(infoBean.message ?: "未授权受用")
                }
                emit(infoBean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .flatMapMerge { data ->
                    if (data.state) {
                        // Read once before the auth flow starts. When the info call reports
                        // failure, the else branch throws an AppException instead, so catch shows
                        // its message.
                        val authReqBody = appAuthReq
                        // Pair the user info with a fresh app authorization
                        combine(
                            flowOf(data),
                            flow {
                                val authBean = ServiceFactory.apiService.userAppAuth(authReqBody)
                                if (authBean.noAuth) {
                                    throw AppNoAuthException(authBean.message ?: "未授权受用")
                                }
                                emit(authBean)
                            }.flowOn(Dispatchers.IO).composeDeny(true)
                        ) { infoBean, authBean ->
                            Pair(infoBean, authBean)
                        }
                    } else throw AppException(data.message ?: "获取用户信息异常")
                }
                .catch {
                    mLoadAction.hide()
                    toastMessage(it.message ?: "获取用户信息失败")
                }
                .collect { pair ->
                    val userInfoDto = pair.first
                    val userAuthDto = pair.second
                    mLoadAction.hide()
                    // Both replies must succeed; the values are then assumed non-null by the !!
                    // below.
                    if (userInfoDto.state && userAuthDto.state) {
                        toastMessage("同步成功")
                        // Stored before the restart so the relaunched screens read the new
                        // identity.
                        AppInfo.resetUserInfo(userInfoDto.value!!, userAuthDto.value!!)
                        restartMain()
                    } else {
                        // Shows the user-info message when that call failed, otherwise the
                        // authorization message.
                        toastMessage((if (!userInfoDto.state) userInfoDto.message else userAuthDto.message) ?: "获取用户信息失败")
                    }
                }
        }
    }

    /**重新启动主页面*/
    private fun restartMain() = executeOnFragment {
        // NEW_TASK with CLEAR_TASK drops the current back stack and starts fresh from the launcher
        // activity; if the package has no launch intent, nothing happens.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
