/*
 * Shows a second-level home panel with a list of applet menu icons, followed by a local "more"
 * entry that opens menu customization. The menu is drawn first from the cached store and then
 * refreshed by a network request; the request's result replaces both the list and the cache.
 * Menu-change events from the bus also redraw the list. Every redraw goes through resetMenu, which
 * puts the "more" entry last, and both convert and onMenuClick rely on that position. Clicks only
 * act while the parent HomeMainFragment reports the panel open.
 */
package com.cyratix.fishing.ui.fragment.home

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.menu.AppletInfo
import com.cyratix.fishing.bean.biz.menu.AuthMenuInfo
import com.cyratix.fishing.bean.biz.menu.StoreAuthMenuDto
import com.cyratix.fishing.bean.biz.menu.AuthMenuDto
import com.cyratix.fishing.bean.request.ReqAuthMenu
import com.cyratix.fishing.bean.result.user.UserIdentityListItem
import com.cyratix.fishing.databinding.FragmentHomeTwoLevelBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defaultBg
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.openApplet
import com.cyratix.fishing.helper.logicExt.home.commMenuDivider
import com.cyratix.fishing.helper.logicExt.home.initRoleList
import com.cyratix.fishing.helper.logicHelper.RoleSelectHelper
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeTwoLevelFragment : BaseFragment<FragmentHomeTwoLevelBinding>() {

    /**
     * Created in initView; touching it earlier throws because it is lateinit.
     */
    private lateinit var mAdapter: BaseQuickAdapter<AppletInfo, BaseViewHolder>

    private var mIdentityList: List<UserIdentityListItem>? = null

    private var mIdentityInfo: UserIdentityListItem? = null

    /**
     * Built on first use, so no helper exists until a role dialog is requested.
     */
    private val mRoleSelectHelper by lazy {
        RoleSelectHelper(this)
    }

    override fun initBinding(container: ViewGroup?): FragmentHomeTwoLevelBinding {
        return FragmentHomeTwoLevelBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnBack.setOnClickListener { (parentFragment as? HomeMainFragment)?.onCloseTwoLevel() }
        mAdapter = object : BaseQuickAdapter<AppletInfo, BaseViewHolder>(R.layout.item_two_level_icon) {

            override fun convert(holder: BaseViewHolder, item: AppletInfo) {
                // the last item is the local "more" entry with a bundled icon
                val lastOne = holder.adapterPosition == (mAdapter.data.size - 1)

                holder.getView<TextView>(R.id.txt).text = item.name
                val imgView = holder.getView<ImageView>(R.id.img)
                // The "more" entry loads its bundled drawable, while server menus load imgPath
                // with the default background.
                if (lastOne) {
                    Glide.with(this@HomeTwoLevelFragment)
                        .load(item.imgRes)
                        .into(imgView)
                } else {
                    Glide.with(this@HomeTwoLevelFragment)
                        .load(item.imgPath)
                        .defaultBg()
                        .into(imgView)
                }
            }

        }
        mBinding.recycleIcon.apply {
            addVerticalLM(5)
            commMenuDivider()
            adapter = mAdapter
        }
        // Taps are ignored unless the panel is currently open.
        mAdapter.setOnItemClickListener { _, _, position ->
            executeOnOpen { onMenuClick(position) }
        }

        displayMenu()
        initEvent()
    }

    /**
     * Drops the action silently when the parent is not a HomeMainFragment or the panel is closed.
     */
    private fun executeOnOpen(action: () -> Unit) {
        val parent = (parentFragment as? HomeMainFragment)
        if (parent != null && parent.isTwoLevelOpen()) {
            action()
        }
    }

    private fun initEvent() {
       // Collection is tied to the view lifecycle, so it stops when the view is destroyed; drop(1)
       // skips the first value the bus emits to this collector.
       viewLifecycleOwner.lifecycleScope.launch {
           CoroutineBus.instance.mBus
               .drop(1)
               .filterIsInstance<HomeMenuCustomFragment.MenuChangeEvent>()
               .collect{
                   resetMenu(it.list)
               }
       }
    }

    /**
     * With 3 menus the list holds 4 items, so position 3 opens customization and positions 0 to 2
     * open their applets.
     */
    internal fun onMenuClick(position: Int) {
        if (position == mAdapter.data.size - 1) {
            startAct<FragmentContainerActivity, HomeMenuCustomFragment>()
        } else {
            val info = mAdapter.data[position]
            openApplet(info)
        }
    }

    /**
     * Copies the caller's list before appending, so the input is not changed.
     */
    internal fun resetMenu(menuList: List<AppletInfo>) {
        // append the "more" entry that opens the menu customization page
        val addItem = AppletInfo(
            name = "更多",
            imgPath = "",
            path = "",
            imgRes = R.mipmap.ic_mp_add,
        )
        val list = menuList.toMutableList()
        list.add(addItem)

        mAdapter.setList(list)
    }

    private fun displayMenu() {
        // The cached menu shows at once; if the cache is empty, only the "more" entry appears
        // until the request returns.
        resetMenu(CommonStore.userAuthMenu?.list ?: emptyList())
        loadMenu()
    }

    private fun loadMenu() {
        // Runs in the fragment's lifecycleScope rather than the view's, and sends an empty userId
        // when no user is loaded.
        lifecycleScope.launch {
            val reqDataMenu = ReqAuthMenu(userId = AppInfo.userInfo?.userId ?: "")
            reqDataMenu.simpleRequest<AuthMenuDto>()
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { Timber.e(it) }
                .collect {
                    // A failed state only logs its message, and catch logs exceptions, so the
                    // cached list stays on screen in both cases.
                    if (it.state) {
                        resetMenuStore(it.value)
                    } else {
                        Timber.d("==>request menu fail %s", it.message)
                    }
                }
        }
    }

    internal fun resetMenuStore(value: AuthMenuInfo?) {
        // A null value leaves both the list and the cache unchanged, but a null detail list clears
        // the menu down to just "more".
        if (value == null) return

        val menus = (value.appAuthMenuDetailVO ?: emptyList()).map { it.toApplet() }
        resetMenu(menus)

        // Writing the cache means the next displayMenu starts from this list.
        CommonStore.resetUserAuthMenu(StoreAuthMenuDto(menus))
    }

    private fun initRole() {
        // The role list is hidden only when isOnlyXZZZ is true; a missing user leaves it visible.
        mBinding.recycleRole.isVisible = !(AppInfo.userInfo?.isOnlyXZZZ ?: false)
        requireActivity().initRoleList(mBinding.recycleRole) {
            executeOnOpen { mRoleSelectHelper.showDialog() }
        }
    }
}
