/*
 * Workbench screen where a user views, opens and rearranges a personal shortcut menu taken from
 * the full set of menus they may use. loadData fetches the personal menu and the full menu
 * together, and when both succeed onGetResult builds two grids; tapping an item opens it unless
 * edit mode is on. The options item switches into edit mode, where taps on the full grid add items
 * (at most mMaxCount), taps on the personal grid remove them, and the personal grid can be dragged
 * to reorder. Saving sends the order to the server, and on success onSaveOK commits it, stores it
 * and posts a MenuChangeEvent; back in edit mode discards the changes.
 */
package com.cyratix.fishing.ui.fragment.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.menu.AppAuthMenuDetailVO
import com.cyratix.fishing.bean.biz.menu.AppletInfo
import com.cyratix.fishing.bean.biz.menu.AuthMenuDto
import com.cyratix.fishing.bean.biz.menu.AuthMenuInfo
import com.cyratix.fishing.bean.biz.menu.StoreAuthMenuDto
import com.cyratix.fishing.bean.request.ReqAuthMenu
import com.cyratix.fishing.bean.request.ReqAuthMenuAll
import com.cyratix.fishing.bean.request.ReqCustomMenu
import com.cyratix.fishing.bean.request.ReqMenuDefine
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.databinding.FragmentMenuCustomBinding
import com.cyratix.fishing.databinding.ItemTwoLevelIconBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defaultBg
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.checkBaseActivity
import com.cyratix.fishing.helper.logicExt.openApplet
import com.cyratix.fishing.helper.logicExt.home.commMenuDivider
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.adapter.BaseDragAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.addTextMenu
import com.torravik.common.ext.show
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * 工作台
 */
class HomeMenuCustomFragment : BaseFragment<FragmentMenuCustomBinding>() {

    /**
     * Last saved personal list; edit mode starts from it, back restores it, and only onGetResult
     * and onSaveOK replace it.
     */
    private val mCurrentMyMenu = arrayListOf<AppletInfo>()
    /**
     * Raw entries of the full menu, kept so onSave can look up the code, name and parent code of
     * each chosen item.
     */
    private val mOriginMenu = arrayListOf<AppAuthMenuDetailVO>()
    /**
     * moduleCodes chosen during an edit session; it decides which full-grid items show the add
     * marker and enforces the cap, and changeToEdit refills it from mCurrentMyMenu.
     */
    private val mModuleCodeSet = LinkedHashSet<String>()
    /**
     * Upper bound on personal items, checked only when adding in edit mode.
     */
    private val mMaxCount = 9

    /**
     * Both adapters are assigned in onGetResult, so reading them before the first successful load
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mMyAdapter: BaseDragAdapter<AppletInfo, BaseViewHolder>
    private lateinit var mAllAdapter: BaseQuickAdapter<AppletInfo, BaseViewHolder>

    /**
     * Read by both adapters' binding code, so changeEditState refreshes both grids after every
     * change.
     */
    private var mEditState: Boolean = false

    override fun initBinding(container: ViewGroup?) = FragmentMenuCustomBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("工作台")
        checkBaseActivity { }
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            val userInfo = AppInfo.userInfo
            AppInfo.getSelectUserIdentity()
            // A missing user sends an empty userId rather than skipping the request.
            val request1 = ReqAuthMenu(userInfo?.userId ?: "")
            val request2 = ReqAuthMenuAll()

            // 同时请求我的菜单和全部菜单
            combine(
                simpleRequest<AuthMenuDto>(request1),
                simpleRequest<AuthMenuDto>(request2)
            ) { myMenu, allMenu -> myMenu to allMenu }
                .catch { mBinding.mLoadingView.onError(it) }
                .collect(HomeMenuCustomLoadCollector(this@HomeMenuCustomFragment))
        }
    }

    /**
     * Called by the load collector only when both responses succeed; value1 is the personal menu,
     * value2 the full menu, and a null value gives an empty grid. Both adapters are rebuilt from
     * scratch, so a reload replaces all earlier grid state, and the options menu is enabled only
     * here so the toggle appears once data exists.
     */
    internal fun onGetResult(value1: AuthMenuInfo?, value2: AuthMenuInfo?) {
        /************************************************************
         * 更新菜单栏
         ***********************************************************/
        setHasOptionsMenu(true)
        /************************************************************
         * 我的功能框
         ************************************************************/
        val originMyMenu = value1?.appAuthMenuDetailVO ?: listOf()
        mMyAdapter = object : BaseDragAdapter<AppletInfo, BaseViewHolder>(R.layout.item_two_level_icon) {
            override fun convert(holder: BaseViewHolder, item: AppletInfo) =
                bindItem(holder, item)
        }.apply {
            setOnItemClickListener { _, _, p -> onMyItemClick(p) }
        }
        mBinding.selfRecycler.adapter = mMyAdapter
        mBinding.selfRecycler.addVerticalLM(5)
        mBinding.selfRecycler.commMenuDivider()
        val myList = originMyMenu.map { it.toApplet() }
        mCurrentMyMenu.clear()
        mCurrentMyMenu.addAll(myList)
        mMyAdapter.setList(myList)
        // The personal grid starts not draggable; dragging is turned on only in edit mode.
        changeDragAble(false)
        /************************************************************
         * 全部功能框
         ************************************************************/
        val originAllMenu = value2?.appAuthMenuDetailVO ?: listOf()
        mAllAdapter = object : BaseQuickAdapter<AppletInfo, BaseViewHolder>(R.layout.item_two_level_icon) {
            override fun convert(holder: BaseViewHolder, item: AppletInfo) {
                bindItem(holder, item)
                val binding = ItemTwoLevelIconBinding.bind(holder.itemView)
                // In edit mode the marker is shown only for items not yet chosen; with {"A"}
                // chosen, item "A" hides it and item "B" shows it.
                if (mEditState) {
                    binding.icAction.isSelected = true
                    binding.icAction.show(!mModuleCodeSet.contains(item.moduleCode))
                }
            }
        }.apply {
            setOnItemClickListener { _, _, p -> onAllItemClick(p) }
        }
        mOriginMenu.clear()
        mOriginMenu.addAll(originAllMenu)
        val allList = originAllMenu.map { it.toApplet() }
        mAllAdapter.setList(allList)
        mBinding.allRecycler.adapter = mAllAdapter
        mBinding.allRecycler.addVerticalLM(5)
        mBinding.allRecycler.commMenuDivider()
        /************************************************************
         * 提示框
         ************************************************************/
        mBinding.txtInfo1.show(false)
        mBinding.txtInfo2.show(false)
    }

    private fun changeDragAble(able: Boolean) {
        mMyAdapter.draggableModule.isDragEnabled = able
    }

    private fun bindItem(holder: BaseViewHolder, item: AppletInfo) {
        val binding = ItemTwoLevelIconBinding.bind(holder.itemView)
        binding.txt.text = item.name
        // Glide is bound to this fragment, so image loads follow its lifecycle.
        Glide.with(this).load(item.imgPath).defaultBg().into(binding.img)
        // Action icon is visible only in edit mode.
        binding.icAction.show(mEditState)
    }

    private fun onMyItemClick(p: Int) {
        if (mEditState) {
            // Removing frees a slot and brings back the add marker on the matching full-grid item,
            // which is why the full grid is refreshed.
            val menuInfo = mMyAdapter.data[p]
            mMyAdapter.remove(menuInfo)
            mModuleCodeSet.remove(menuInfo.moduleCode)
            mAllAdapter.notifyDataSetChanged()
        } else {
            openApplet(mMyAdapter.data[p])
        }
    }

    private fun onAllItemClick(p: Int) {
        if (mEditState) {
            val menuInfo = mAllAdapter.data[p]
            // Already-chosen items are ignored, and the cap is checked on the set size; with 9
            // codes chosen, a tenth tap only shows a toast.
            if (mModuleCodeSet.contains(menuInfo.moduleCode)) return
            if (mModuleCodeSet.size >= mMaxCount) {
                toastMessage("最多展示 ${mMaxCount}个功能")
                return
            }
            mModuleCodeSet.add(menuInfo.moduleCode)
            mMyAdapter.addData(menuInfo)
            mAllAdapter.notifyDataSetChanged()
        } else {
            openApplet(mAllAdapter.data[p])
        }
    }

    /**
     * Posted on CoroutineBus by onSaveOK with the committed list.
     */
    class MenuChangeEvent(val list: List<AppletInfo>)

    override fun onBack(): Boolean {
        /**
         * In edit mode, back leaves edit mode without saving and consumes the press.
         */
        if (mEditState) {
            confirmEdit()
            return true
        }
        return super.onBack()
    }

    private fun confirmEdit() {
        // 不保存收回数据
        mMyAdapter.setList(ArrayList(mCurrentMyMenu))
        // The adapter got a copy, so the committed list and the adapter list are separate objects.
        changeEditState(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The label follows mEditState: "管理" enters edit mode and "保存" saves; changeEditState
        // invalidates the menu so this method runs again.
        menu.addTextMenu(if (mEditState) "保存" else "管理")
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Item id 0 is handled as the manage/save toggle.
            0 -> onMenuChange()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onMenuChange() {
        if (mEditState) onSave()
        else changeToEdit()
    }

    private fun changeToEdit() {
        mModuleCodeSet.clear()
        // Seeds the chosen set from the saved list so editing starts from the saved state.
        mModuleCodeSet.addAll(mCurrentMyMenu.map { it.moduleCode })
        changeEditState(true)
    }

    private fun changeEditState(state: Boolean) {
        mEditState = state
        changeDragAble(state)
        mBinding.txtInfo1.show(state)
        mBinding.txtInfo2.show(state)
        // Both grids are rebound because their icons depend on mEditState.
        mMyAdapter.notifyDataSetChanged()
        mAllAdapter.notifyDataSetChanged()

        requireActivity().invalidateOptionsMenu()
    }

    private fun onSave() {
        // The list is committed and edit mode left only when the save collector calls onSaveOK
        // on success.
        lifecycleScope.launch {
            // Sort order is the 1-based position, so the third item is sent as "3". Items with no
            // matching moduleCode in mOriginMenu are left out.
            val menus = mMyAdapter.data.mapNotNull { applet ->
                mOriginMenu.find { it.moduleCode == applet.moduleCode }
            }.mapIndexed { p, menu ->
                ReqMenuDefine(
                    menu.moduleCode ?: "",
                    menu.name ?: "",
                    "${p + 1}",
                    menu.parentCode ?: ""
                )
            }
            // Missing identity fields are sent as empty strings.
            val identity = AppInfo.getSelectUserIdentity()
            val request = ReqCustomMenu(
                identity?.orgId ?: "",
                identity?.jobCode ?: "",
                menus
            )
            // Hidden again either in catch or in the save collector.
            mLoadAction.show()
            simpleRequest<AnyDto>(request)
                .catch {
                    mLoadAction.hide()
                    toastMessage(it.message ?: "保存失败")
                }
                .collect(HomeMenuCustomSaveCollector(this@HomeMenuCustomFragment))
        }
    }

    /**
     * Commits the adapter's current order as the saved list, leaves edit mode, stores the list
     * through CommonStore and posts MenuChangeEvent so listeners receive the new menu.
     */
    internal fun onSaveOK() {
        mCurrentMyMenu.clear()
        val addList = mMyAdapter.data
        mCurrentMyMenu.addAll(mMyAdapter.data)
        changeEditState(false)
        CommonStore.resetUserAuthMenu(StoreAuthMenuDto(addList))
        CoroutineBus.getInstance().send(MenuChangeEvent(addList))
    }

}
