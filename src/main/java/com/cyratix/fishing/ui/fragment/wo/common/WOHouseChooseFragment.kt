/*
 * Loads the houses of one building once, keeps them in mHouses and shows only those whose code
 * contains the current search text, without asking the server again when the text changes. A tap
 * sends a WOHouseChooseEvent with the sourceId from the argument and closes the activity, so the
 * waiting form row can match the event by that id.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.grid.HouseInfo2
import com.cyratix.fishing.bean.transfer.TransWOHouseChoose
import com.cyratix.fishing.databinding.FragmentWoHouseChooseBinding
import com.cyratix.fishing.databinding.ItemWoHouseChooseBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * 房屋选择 for a form: the houses of one building (TransWOHouseChoose under "data"), filtered by
 * the search text; the picked house goes back as a WOHouseChooseEvent for the asking view.
 */
class WOHouseChooseFragment : BaseFragment<FragmentWoHouseChooseBinding>() {

    /** 选中的房屋, 发给 sourceId 对应的表单项 **/
    class WOHouseChooseEvent(val sourceId: String, val info: HouseInfo2) : Serializable

    private lateinit var mData: TransWOHouseChoose
    /**
     * Full list from the last successful load; the adapter only ever holds a filtered copy.
     */
    private val mHouses = mutableListOf<HouseInfo2>()
    private var mKeyword = ""

    private val mAdapter = object : BaseQuickAdapter<HouseInfo2, BaseViewHolder>(R.layout.item_wo_house_choose) {
        override fun convert(holder: BaseViewHolder, item: HouseInfo2) {
            ItemWoHouseChooseBinding.bind(holder.itemView).txt.text = item.houseCode.defString()
        }
    }

    override fun initBinding(container: ViewGroup?): FragmentWoHouseChooseBinding =
        FragmentWoHouseChooseBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        mData = arguments?.getSerializable("data") as? TransWOHouseChoose ?: run {
            requireActivity().finish()
            return
        }
        showTitle("选择房屋")
        // Houses are laid out three to a row.
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            CoroutineBus.instance.send(WOHouseChooseEvent(mData.sourceId, mAdapter.data[position]))
            requireActivity().finish()
        }
        mBinding.searchView.registerChangeListener {
            // The keyword is stored so a later reload filters with the same text.
            mKeyword = it
            showHouses()
        }
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            simpleRequest { ServiceFactory.apiService.chooseHouseList(mData.buildCode) }
                .composeDeny(true)
                .catch { mBinding.mLoadingView.onError(it) }
                .collect {
                    // A failed reply leaves the previous houses in place and only shows the error.
                    if (!it.state) {
                        mBinding.mLoadingView.onError(AppException(it.message ?: "服务异常"))
                        return@collect
                    }
                    mBinding.mLoadingView.onOK()
                    // Clearing first makes each load replace the list; null rows give an empty
                    // list.
                    mHouses.clear()
                    mHouses.addAll(it.value?.rows.orEmpty())
                    showHouses()
                }
        }
    }

    private fun showHouses() {
        // A blank keyword shows all; otherwise the match is a case-sensitive substring test, so
        // "01" keeps 101 and 201, and a house without a code is kept only when the keyword is
        // blank.
        val list = mHouses.filter { mKeyword.isBlank() || it.houseCode.orEmpty().contains(mKeyword) }
        mAdapter.setList(list)
    }
}
