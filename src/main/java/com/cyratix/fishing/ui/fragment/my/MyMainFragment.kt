/*
 * Builds the profile tab of the app: a user header, a row of menu icons and a list of settings
 * rows, each wired to one action such as password reset, cache clearing, notification settings,
 * version check, share, role switch or logout. initView sets every click listener, fills the icon
 * grid from buildMyMenu, draws the user header and version row, then passes initUser as the
 * callback to registerUserInfo. onResume refreshes the notifications-off marker on every return to
 * the screen. Network work goes through loadRequestLogic, and follow-up screens open with startAct
 * inside FragmentContainerActivity, taking their argument under the bundle key "data".
 */
package com.cyratix.fishing.ui.fragment.my

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.menu.AppletInfo
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.databinding.FragmentMyMainBinding
import com.cyratix.fishing.databinding.ItemMyIconBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.defaultAvatar
import com.cyratix.fishing.helper.ext.defaultBg
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.image.getFileCacheDir
import com.cyratix.fishing.helper.logicExt.changeRequestEnv
import com.cyratix.fishing.helper.logicExt.checkAppVersion
import com.cyratix.fishing.helper.logicExt.getCacheLen
import com.cyratix.fishing.helper.logicExt.handleVersionResult
import com.cyratix.fishing.helper.logicExt.onEnsureAlert
import com.cyratix.fishing.helper.logicExt.openApplet
import com.cyratix.fishing.helper.logicExt.previewUser
import com.cyratix.fishing.helper.logicExt.redirectPrivacy
import com.cyratix.fishing.helper.logicExt.redirectUserAgreement
import com.cyratix.fishing.helper.logicExt.redirectUserLogout
import com.cyratix.fishing.helper.logicExt.registerUserInfo
import com.cyratix.fishing.helper.logicExt.removeChildFile
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.logicHelper.RoleSelectHelper
import com.cyratix.fishing.helper.network.HostConfig
import com.cyratix.fishing.helper.permission.buildMyMenu
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.getFmtFileSize
import com.torravik.common.ext.getPackage
import com.torravik.common.ext.getVersionCode
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class MyMainFragment : BaseFragment<FragmentMyMainBinding>() {

    /**
     * Lazy, so the role-selection helper is only built on the first tap of the role-change row.
     */
    private val mRoleSelectHelper: RoleSelectHelper by lazy { RoleSelectHelper(this) }

    override fun initBinding(container: ViewGroup?) = FragmentMyMainBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.itemPwdModify.setOnClickListener { onPwdModify() }
        mBinding.itemCacheClear.setOnClickListener { onCacheClear() }
        mBinding.itemNotificationsSettings.setOnClickListener { notificationsSettings() }
        mBinding.itemVersion.setOnClickListener { checkNewVersion() }
        mBinding.itemPrivacy.setOnClickListener { redirectPrivacy() }
        mBinding.itemUserAgreement.setOnClickListener { redirectUserAgreement() }
        mBinding.itemFeedback.setOnClickListener {
            startAct<FragmentContainerActivity, FeedbackFragment>()
        }
        mBinding.itemExit.setOnClickListener { onUserExit() }
        mBinding.itemEnvChange.setOnClickListener { changeRequestEnv() }
        mBinding.btnShare.setOnClickListener { onUserShare() }
        // The role-change row is hidden only when userInfo.isOnlyXZZZ is true; a null userInfo
        // falls back to false and keeps the row visible.
        mBinding.itemRoleChange.isGone = AppInfo.userInfo?.isOnlyXZZZ ?: false
        mBinding.itemRoleChange.setOnClickListener { mRoleSelectHelper.showDialog() }

        mBinding.vAvatarContainer.setOnClickListener {
            startAct<FragmentContainerActivity, MyInfoFragment>()
        }
        mBinding.imgAvatar.setOnClickListener { previewUser() }

        initExtraItem()

        val adapter = object : BaseQuickAdapter<AppletInfo, BaseViewHolder>(R.layout.item_my_icon) {
            // Glide.with(this@MyMainFragment) ties each icon load to the fragment's lifecycle, so
            // pending loads are dropped when the fragment is destroyed.
            override fun convert(holder: BaseViewHolder, item: AppletInfo) {
                val viewBind = ItemMyIconBinding.bind(holder.itemView)
                viewBind.txt.text = item.name
                Glide.with(this@MyMainFragment).load(item.imgPath).defaultBg().into(viewBind.img)
            }
        }
        // At most MAX_COUNT (4) menu entries are shown; if buildMyMenu returns 6, the last 2 are
        // dropped, and fewer than 4 are shown as they are.
        adapter.setList(buildMyMenu().take(MAX_COUNT))
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            // An H5 applet with a null or blank outLinkPath has nowhere to go, so it only shows an
            // "under construction" toast instead of calling openApplet.
            if (data.isH5 && data.outLinkPath.isNullOrBlank()) return@setOnItemClickListener toastMessage("建设中")
            openApplet(data)
        }
        mBinding.iconRecycler.apply {
            addVerticalLM(MAX_COUNT)
            this.adapter = adapter
        }

        initUser()
        initVersion()

        // initUser is passed as the callback, so the header is redrawn with the same null
        // fallbacks each time the callback fires.
        registerUserInfo { initUser() }
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the system settings screen opened
        // by setNotify, so the marker shows the state the user just chose.
        initNotificatio()
    }


    /**
     * Both the "open" and the "close" branch call setNotify. The app cannot switch its own
     * notifications, so either way the user is sent to the system settings to change them.
     */
    private fun notificationsSettings() {
        val isOpened = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() // 获取是否开启通知
        AlertDialog.Builder(requireActivity()).setTitle(if (isOpened) "是否关闭推送通知" else "是否开启推送通知")
            .setMessage(if (isOpened) "关闭推送通知将无法接收各类消息,请慎重。" else "")
            .setNegativeButton("取消", null)
            .setPositiveButton(if (isOpened) "关闭" else "开启") { _, _ ->
                setNotify(requireContext())
            }
            .create().show()
    }

    /**
     * It first tries the per-app notification settings action, adding the package and uid under
     * both the "android.provider.extra" keys and the "app_package"/"app_uid" keys. If
     * startActivity throws, for example when no activity handles that action, it opens the general
     * app-details settings page for this package instead.
     */
    fun setNotify(context: Context) {
        try {
            val intent = Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }
            context.startActivity(intent)
        }
    }

    /**
     * tTzIcon is visible only while notifications are disabled. In that case its text is set to
     * "已关闭" (closed); when they are enabled, the icon is just hidden and its text is left
     * unchanged.
     */
    private fun initNotificatio() {
        val isOpened = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() // 获取是否开启通知
        mBinding.tTzIcon.show(!isOpened)
        if (!isOpened) {
            mBinding.tTzIcon.text = "已关闭"
        }
    }


    private fun onUserShare() {
        // ifBlank { null } turns an empty or whitespace-only qwUserId into null, so both the
        // missing and the blank case show the toast and return before any request is made.
        val qwId = AppInfo.userBaseInfo?.qwUserId?.ifBlank { null } ?: return toastMessage("企微信息为空")
        checkRedirectShare(qwId)
    }

    private fun checkRedirectShare(qwUserId: String) {
        // loadUserContact runs inside loadRequestLogic. A null result value shows an error toast,
        // while a non-null result with a null qrCode still opens IdShareFragment, passing an empty
        // string.
        loadRequestLogic(block = { loadUserContact(qwUserId) }) {
            val data = it.value
            if (data != null) {
                startAct<FragmentContainerActivity, IdShareFragment>(bundleOf("data" to (data.qrCode ?: "")))
            } else {
                toastMessage("信息有误")
            }
        }
    }

    private fun initExtraItem() {
        // Only non-production hosts get the hidden web entry. itemWeb is hidden each time initView
        // runs, so the long-press unlock lasts only for the current view, as the toast text says.
        val canDevelopment = !HostConfig.mIsProduct
        mBinding.itemWeb.show(false)
        if (canDevelopment) {
            mBinding.txtVersion.setOnLongClickListener {
                // The isGone check keeps repeated long presses from showing the toast again or
                // re-attaching the listener. Returning true consumes the long click.
                if (mBinding.itemWeb.isGone) {
                    toastMessage("可打开网页，下次进入需要重新长按")
                    mBinding.itemWeb.show(true)
                    mBinding.itemWeb.setOnClickListener { openWeb() }
                }
                true
            }
        }
    }


    private fun onCacheClear() {
        requireContext().onEnsureAlert("确认清除？") {
            // The flow runs on Dispatchers.IO through flowOn, which keeps Glide's clearDiskCache
            // and the file deletion off the main thread. The cache size is only logged and decides
            // nothing. If any step throws, catch only hides the loading view, so no success toast
            // appears.
            lifecycleScope.launch {
                mLoadAction.show("操作中…")
                flow<Boolean> {
                    val size = requireContext().getCacheLen()
                    Timber.d("==>total cache size: ${getFmtFileSize(requireContext(), size)}")
                    Glide.get(requireContext()).clearDiskCache() //清除磁盘缓存
                    getFileCacheDir(requireContext()).removeChildFile()
                    emit(true)
                }.flowOn(Dispatchers.IO).catch { mLoadAction.hide() }.collect {
                    mLoadAction.hide()
                    toastMessage("清除成功")
                }
            }
        }
    }

    /**
     * The dialog shows versionName with versionCode in parentheses, for example "v1.2.0(12)". The
     * network check only starts when the user confirms "检查版本" (check version).
     */
    private fun checkNewVersion() {
        AlertDialog.Builder(requireActivity()).setTitle("提示")
            .setMessage("当前版本: v${requireContext().getPackage().versionName}(${requireContext().getVersionCode()})")
            .setNegativeButton("取消") { _, _ -> }
            .setPositiveButton("检查版本") { _, _ ->
                loadRequestLogic(
                    block = { requireContext().checkAppVersion() },
                    onLoadStr = "检查中…"
                ) {
                    // The callback gets whether a newer version exists. It shows a "no update"
                    // toast when there is none and always updates the version badge to match.
                    requireContext().handleVersionResult(it, true) { hasNewVersion ->
                        if (!hasNewVersion) toastMessage("无更新")
                        showVersionInfo(hasNewVersion)
                    }
                }
            }.create().show()
    }

    private fun onPwdModify() {
        val phoneNumStr = AppInfo.userBaseInfo?.mobile ?: ""
        // A missing mobile number is passed on as an empty string rather than null.
        startAct<FragmentContainerActivity, PwdResetFragment>(bundleOf("data" to phoneNumStr))
    }

    private fun openWeb() {
        // 创建一个 EditText 用来输入网址
        val editText = EditText(requireContext()).apply {
            hint = "输入网址"
        }

        // 弹出 AlertDialog 提示用户输入网址
        AlertDialog.Builder(requireContext())
            .setView(editText)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val url = editText.text.toString().trim()
                // The trimmed text is passed on unchecked, so an empty or malformed URL still
                // opens WebFragment.
                val transferWebInfo = TransferWebInfo(url = url)
                startAct<FragmentContainerActivity, WebFragment>(bundleOf("data" to transferWebInfo))
            }
            .create().show()
    }

    private fun initVersion() {
        mBinding.txtVersion.text = "当前版本 v" + requireContext().getPackage().versionName + "(${requireContext().getVersionCode()})"
        // On start the badge comes from the stored CommonStore.hasNewVersion() flag with no
        // network call; checkNewVersion later refreshes it through showVersionInfo.
        showVersionInfo(CommonStore.hasNewVersion())
    }

    fun showVersionInfo(show: Boolean) {
        mBinding.tVersionIcon.show(show)
    }

    private fun onUserExit() {
        AlertDialog.Builder(requireActivity()).setTitle("确认退出?")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onLogout() }
            .create().show()
    }


    private fun onLogout() {
        requireContext().redirectUserLogout()
    }

    /**
     * A null userBaseInfo gives the defString fallback for the name and a placeholder avatar
     * through defaultAvatar. A null userInfo or identity list sets txtDesc to null; otherwise
     * positions are joined with commas, for example "A,B".
     */
    fun initUser() {
        val me = AppInfo.userInfo
        val mBaseMe = AppInfo.userBaseInfo
        mBinding.txtName.text = mBaseMe?.fullname.defString()
        mBinding.txtDesc.text = me?.userIdentityList?.joinToString(",") { it.posName }
        Glide.with(this@MyMainFragment).load(mBaseMe?.photo.getPhotoPath()).defaultAvatar().into(mBinding.imgAvatar)
    }

    companion object {
        /**
         * This one value caps both the icon list and the count passed to addVerticalLM.
         */
        const val MAX_COUNT = 4
    }

}
