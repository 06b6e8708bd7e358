/*
 * Lets the user find a customer account by a typed key and hand it back to the screen that opened
 * this one. Keystrokes go into a state flow, which is debounced and fed to search. search cancels
 * any running request, queries the accounts and fills the adapter, driving the loading view
 * through load, error, empty and OK. A row tap stamps the item with the page id read from the
 * arguments, posts it on the shared bus and finishes the hosting activity, so the opener has to
 * pick its own result out by that id.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratix.fishing.bean.result.wo.NeoAccountUserDtO
import com.cyratix.fishing.databinding.FragmentCampanySearchBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * 客户(公司)查询: searches customer accounts by name; the picked account goes back on the bus
 * tagged with the page id received under "data", then the screen closes.
 */
class CompanySearchFragment : BaseFragment<FragmentCampanySearchBinding>() {

    /**
     * Page id of the opener, copied into the picked account; it stays empty when no "data"
     * argument was given.
     */
    private var mPageId = ""
    /**
     * A StateFlow skips a key equal to its current value and gives its current value to a new
     * collector, so the empty start key is searched once the 300 ms debounce has passed.
     */
    private val mKeyFlow = MutableStateFlow("")
    /**
     * Kept so a newer search cancels the older one, and a late reply for an outdated key cannot
     * overwrite the list.
     */
    private var mSearchJob: Job? = null
    private val mAdapter = object : BaseQuickAdapter<NeoAccountUserDtO, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: NeoAccountUserDtO) {
            holder.getView<TextView>(android.R.id.text1).text = item.accountName.defString()
            // The second line joins only the non-null owner name and phone with a space, e.g. an
            // owner with a null phone shows just the owner name.
            holder.getView<TextView>(android.R.id.text2).text =
                listOfNotNull(item.ownerName, item.phone).joinToString(" ")
        }
    }

    override fun initBinding(container: ViewGroup?): FragmentCampanySearchBinding =
        FragmentCampanySearchBinding.inflate(layoutInflater, container, false)

    @OptIn(FlowPreview::class)
    override fun initView(savedInstanceState: Bundle?) {
        mPageId = arguments?.getString("data").orEmpty()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // The clicked adapter item itself is changed before it is sent.
            item.pageId = mPageId
            CoroutineBus.instance.send(item)
            // Closes the whole hosting activity, not only this fragment.
            requireActivity().finish()
        }
        // The loading view's request lambda searches with the latest key at the time it runs, not
        // a captured one.
        mBinding.mLoadingView.registerRequest { search(mKeyFlow.value) }
        mBinding.searchView.registerChangeListener { key -> lifecycleScope.launch { mKeyFlow.emit(key) } }
        lifecycleScope.launch { mKeyFlow.debounce(300).collect { search(it) } }
    }

    private fun search(key: String) {
        mSearchJob?.cancel()
        mSearchJob = lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            simpleRequest { ServiceFactory.woApiService.queryAccountUser(key) }
                .composeDeny(true)
                .catch { mBinding.mLoadingView.onError(it) }
                .collect {
                    // A reply with state false is shown as an error with its message, or a fixed
                    // fallback text when the message is null, and the list keeps its old rows.
                    if (!it.state) {
                        mBinding.mLoadingView.onError(AppException(it.message ?: "服务异常"))
                        return@collect
                    }
                    val list = it.value.orEmpty()
                    if (list.isEmpty()) mBinding.mLoadingView.onEmpty("未找到客户") else mBinding.mLoadingView.onOK()
                    // An empty result still replaces the list, so rows from the previous key are
                    // cleared.
                    mAdapter.setList(list)
                }
        }
    }
}
