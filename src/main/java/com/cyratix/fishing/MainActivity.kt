/*
 * Runs the home screen with a bottom tab bar. initLayout builds the tab list with buildMainMenu,
 * then trims and fills the bar's menu so it matches that list. It then either shows an empty state
 * with re-login and role choice, or links the tabs to fragments and runs the user refresh, both
 * version checks and any pending push route. getMainNav must run before checkMenu and
 * setupWithNavController, because both read mNavList. onNewIntent handles logout and restart
 * requests sent to a running instance. A back press goes to the selected tab's fragment first.
 */
package com.cyratix.fishing

import android.content.Intent
import android.os.Bundle
import com.cyratix.fishing.bean.biz.notify.NotifyBizResult
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.databinding.ActivityMainBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.convertClassEntity
import com.cyratix.fishing.helper.ext.BottomNavigationTabListener
import com.cyratix.fishing.helper.ext.NavMapper
import com.cyratix.fishing.helper.ext.getFragmentTag
import com.cyratix.fishing.helper.ext.setupWithNavController
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.redirectUserLogout
import com.cyratix.fishing.helper.logicExt.checkUniVersion
import com.cyratix.fishing.helper.logicExt.checkVersion
import com.cyratix.fishing.helper.logicExt.refreshUser
import com.cyratix.fishing.helper.logicExt.home.initRoleList
import com.cyratix.fishing.helper.logicExt.home.isHomeShowRank
import com.cyratix.fishing.helper.logicHelper.RoleSelectHelper
import com.cyratix.fishing.helper.permission.buildMainMenu
import com.cyratix.fishing.helper.user.userLogout
import com.cyratix.fishing.ui.activity.LoginActivity
import com.cyratix.fishing.ui.base.BackAction
import com.cyratix.fishing.ui.base.BaseActivity
import com.torravik.common.ext.lightStatusBar
import com.torravik.common.ext.show
import com.torravik.common.ext.transStatusBar
import timber.log.Timber

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Stays null until getMainNav runs, and mNavList reads it as an empty list until then.
     */
    private var _mNavList: List<NavMapper>? = null
    private val mNavList get() = _mNavList ?: emptyList()

    /**
     * Created on first use, which happens when the role-list callback opens the dialog.
     */
    private val mRoleSelectHelper: RoleSelectHelper by lazy { RoleSelectHelper(null, this) }

    //======================================================================================
    // Override
    //======================================================================================

    override fun initBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    //======================================================================================
    // 处理路由跳转
    //======================================================================================
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only these two actions do anything, and a null intent or any other action is ignored.
        when (intent?.action) {
            ACTION_LOGOUT -> {
                userLogout()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
            ACTION_RESTART -> {
                // The activity finishes and a fresh MainActivity starts, so initLayout rebuilds
                // the menu from buildMainMenu again.
                finish()
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    //======================================================================================
    // Override
    //======================================================================================

    override fun initLayout(savedInstanceState: Bundle?) {
        enableSwipe(false)
        getMainNav(isHomeShowRank())
        checkMenu()
        // The empty-state view is shown only when no tab was built.
        mBinding.vEmpty.show(mNavList.isEmpty())
        // 空
        if (mNavList.isEmpty()) {
            toastMessage("未分配菜单")
            mBinding.btnReLogin.setOnClickListener { redirectUserLogout() }
            // Picking from the role list opens the role-selection dialog, which offers a way
            // forward when no menu is assigned.
            initRoleList(mBinding.recyclerRole) { mRoleSelectHelper.showDialog() }
        }
        // 有菜单
        else {
            // With defaultIndex 0, the first entry of mNavList is selected at start.
            mBinding.bottomNavView.setupWithNavController(
                navMapper = mNavList,
                fragmentManager = supportFragmentManager,
                containerId = R.id.home_fragment_container,
                defaultIndex = 0,
                listener = object : BottomNavigationTabListener {
                    override fun onLongPress(select: Int) {
                        Timber.d("==>onLongPress: $select")
                    }

                    override fun onDoublePress(select: Int) {
                        Timber.d("==>onDoublePress: $select")
                    }

                    override fun onItemSelect(select: Int) {
                        Timber.d("==>onItemSelect: $select")
                        // select is used as an index into mNavList, so it must be a position in
                        // that list.
                        lightStatusBar(this@MainActivity, mNavList[select].lightMode)
                    }

                    override fun onItemReSelect(select: Int) {
                        Timber.d("==>onItemReSelect: $select")
                    }

                }
            )
            // A null tint list lets each icon keep its own colours instead of the bar's tint.
            mBinding.bottomNavView.itemIconTintList = null
            // 更新扮演角色信息
            refreshUser(this)
            // 检查更新
            checkVersion(this)
            // 检查更新
            checkUniVersion(this)
            // Runs only when tabs exist, after the bar is set up, so a routed screen opens on top
            // of a built home screen.
            popupPushHandle()
        }
    }

    private fun popupPushHandle() {
        // With no "PopupPushData" extra, nothing is routed.
        val pushDataJson = intent?.getStringExtra("PopupPushData")
        if (pushDataJson != null) {
            // If the JSON does not convert, nothing opens. Null text fields become empty strings,
            // and params is passed as it is.
            pushDataJson.convertClassEntity(NotifyBizResult::class.java)?.let {
                val router = AppRouter(
                    moduleType = it.moduleType ?: "",
                    innerLinkPath = it.innerLinkPath ?: "",
                    outLinkPath = it.outLinkPath ?: "",
                    params = it.params,
                )
                openRouter(router)
            }
        }
    }

    private fun checkMenu() {
        // Walks from the last index down, so removing an item does not shift the items still to
        // visit. For example, with four items, removing index 2 leaves indices 0 and 1 unchanged.
        for (idx in mBinding.bottomNavView.menu.size() - 1 downTo 0) {
            val item = mBinding.bottomNavView.menu.getItem(idx)
            // Any item whose id does not appear in mNavList is removed.
            if (!mNavList.any { it.itemId == item.itemId }) {
                mBinding.bottomNavView.menu.removeItem(item.itemId)
            }
        }
        Timber.d("==>menu size: ${mBinding.bottomNavView.menu.size()}")
        mNavList.forEach {
            // Entries the menu does not hold yet are added in list order (the bar holds at most five).
            (mBinding.bottomNavView.menu.findItem(it.itemId) ?: mBinding.bottomNavView.menu.add(0, it.itemId, 0, it.titleRes)).apply {
                setIcon(it.iconRes)
                setTitle(it.titleRes)
            }
        }
    }

    override fun beforeViewCreate(bundle: Bundle?) {
        super.beforeViewCreate(bundle)
        transStatusBar(this)
    }

    //======================================================================================
    // Method
    //======================================================================================

    private fun getMainNav(rank: Boolean = false) {
        _mNavList = buildMainMenu(rank)
    }

    override fun onBackPressed() {
        // Gives -1 when no entry's id matches the selected item, for example when mNavList is
        // empty.
        val idx = mNavList.indexOfFirst { mBinding.bottomNavView.selectedItemId == it.itemId }
        if (idx != -1) {
            // Looks up the fragment by the tag getFragmentTag gives for that tab index.
            val fragment = supportFragmentManager.findFragmentByTag(getFragmentTag(idx))
            // The back press is consumed only if that fragment is a BackAction and its onBack
            // returns true.
            if (fragment is BackAction && fragment.onBack()) return
        }
        // Otherwise the whole task goes to the background, and the activity is not finished
        // because super.onBackPressed is not called.
        moveTaskToBack(true)
    }

    /**
     * 显示分页
     * */
    fun showTab(visible: Boolean = false) {
        // Called with no argument, the default false hides the bar.
        mBinding.bottomNavView.show(visible)
    }

    companion object {
        /**
         * Matched against the intent action in onNewIntent.
         */
        const val ACTION_LOGOUT = "action_logout"
        const val ACTION_RESTART = "action_restart"
    }


}
