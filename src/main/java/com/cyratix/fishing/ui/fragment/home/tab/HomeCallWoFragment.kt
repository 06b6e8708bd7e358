/*
 * Shows a paged list of call work orders on a home tab, building on BaseListFragment, which drives
 * the refresh layout and recycler view returned here and calls loadData. The tag read from the
 * "data" argument links the fragment to the bus. Tab refresh events carrying that tag restart
 * loading, and each load that finishes normally posts a completion event with the same tag.
 * Buttons open a search screen or redirect to a uni module using the call module's app id.
 */
package com.cyratix.fishing.ui.fragment.home.tab

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.call.CallWoInfo
import com.cyratix.fishing.databinding.FragmentCallWoBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.logicExt.redirectUni
import com.cyratix.fishing.helper.logicHelper.ShareSelectHelper
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.search.HomeCallSearchFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.property.unilibrary.conts.UniConstant
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeCallWoFragment():
    BaseListFragment<FragmentCallWoBinding, CallWoInfo>() {

    /**
     * Empty when no "data" argument is given; it is matched against TabRefreshEvent.eventName and
     * sent back in RefreshCompleteEvent.
     */
    var mTag = ""

    private lateinit var mShareDialog: ShareSelectHelper

    override fun initView(savedInstanceState: Bundle?) {
        // The tag is set before super.initView, so anything the base setup starts already sees the
        // tag.
        mTag = arguments?.getString("data")?:""
        super.initView(savedInstanceState)
        // This must exist before convertChildItem runs, because every bound item receives this
        // helper.
        mShareDialog = ShareSelectHelper(this)

        mBinding.btnSearch.setOnClickListener {
            startAct<FragmentContainerActivity, HomeCallSearchFragment>()
        }

        mBinding.btnBuildSelect.setOnClickListener {
            Timber.d("==>btnBuildSelect")

        }

        mBinding.btnCall.setOnClickListener {
            // Any exception from building the map or redirecting is swallowed, so the tap simply
            // does nothing.
            try {
                val map = HashMap<String, String>()
                map["appId"] = UniConstant.getCallmoduleAppId()
                redirectUni(map,UniConstant.getOneClickPaymentPath())
            }catch (e:Exception){}
        }

        // Falls back to an empty label when there is no selected identity or it has no orgName.
        mBinding.txtSelectArea.text = AppInfo.getSelectUserIdentity()?.orgName?:""

        initEvent()

    }

    // Refreshes the list when a tab refresh event addressed to this tab arrives
    private fun initEvent() {
        // Collection is tied to lifecycleScope and stops when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            // drop(1) ignores the first value this collector receives, so only later events can
            // refresh the list.
            CoroutineBus.instance.mBus.drop(1)
                .filterIsInstance<HomeMainFragment.TabRefreshEvent>()
                .filter { it.eventName == mTag }
                .collect {
                    resetAndRefresh()
                }
        }
    }

    override fun initBinding(container: ViewGroup): FragmentCallWoBinding {
        return FragmentCallWoBinding.inflate(layoutInflater,container,false)
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.includeRefreshRecycler.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.includeRefreshRecycler.refreshLayout
    }

    override fun loadData(reset: Boolean) {
        // The cause is null only on normal completion; a failed or cancelled load posts no
        // completion event.
        loadCallWo(reset).invokeOnCompletion {
            if (it == null) {
                CoroutineBus.instance.send(HomeMainFragment.RefreshCompleteEvent(mTag))
            }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_call_wo

    override fun convertChildItem(holder: BaseViewHolder, item: CallWoInfo) {

        bindCallWoItem(holder, item,mShareDialog)

    }

    override fun getEmptyString(): CharSequence = getString(R.string.home_empty_txt6)

    override fun getEmptyRes(): Int = R.mipmap.img_load_empty
}
