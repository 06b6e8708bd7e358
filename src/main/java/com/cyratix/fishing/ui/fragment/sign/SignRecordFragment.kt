/*
 * Shows a paged list of sign-in records inside the base list fragment's refresh layout and
 * recycler view. The base class drives paging by calling loadData with a reset flag. loadData
 * builds a request from the base class's page number and size and fetches it on the IO dispatcher.
 * A result whose state is true has its rows passed to addData; any other outcome goes to
 * onCaughtException or onResultError. convertChildItem then fills each row's views from one
 * SignList.
 */
package com.cyratix.fishing.ui.fragment.sign

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqSignRecord
import com.cyratix.fishing.bean.result.sign.SignList
import com.cyratix.fishing.databinding.FragmentSignRecordBinding
import com.cyratix.fishing.databinding.ItemSignRecordListBinding
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SignRecordFragment : BaseListFragment<FragmentSignRecordBinding, SignList>() {
    override fun initBinding(container: ViewGroup?): FragmentSignRecordBinding =
        FragmentSignRecordBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("签到记录")
    }

    override fun getRecyclerView(): RecyclerView =
        mBinding.includeRefreshRecycler.recyclerView

    /**
     * The same reset flag goes to both getPageNO and addData, so the page requested and the way
     * its rows are merged stay matched.
     */
    override fun loadData(reset: Boolean) {
        lifecycleScope.launch {

            val req = ReqSignRecord(getPageNO(reset), getPageSize())
            flow {
                val dto = ServiceFactory.apiService.signInRecord(req)
                // A no-auth response is thrown instead of emitted, so it reaches the catch
                // operator and onCaughtException rather than the collect block.
                if (dto.noAuth) {
                    throw AppNoAuthException(dto.message ?: "未授权受用")
                }
                emit(dto)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { e -> onCaughtException(e) }
                .collect { dto ->
                    if (dto.state) {
                        // A null value or null rows becomes an empty list, so addData is still
                        // called with the current reset flag.
                        val list: List<SignList> = dto.value?.rows ?: listOf()
                        addData(reset, list)
                    } else {
                        // A false state shows the server message through onResultError and leaves
                        // the list unchanged.
                        onResultError(dto.message)
                    }
                }
        }
    }

    override fun convertChildItem(holder: BaseViewHolder, item: SignList) {
        // The binding is rebuilt from the recycled item view on every bind; no binding is cached
        // per holder.
        val mBinding = ItemSignRecordListBinding.bind(holder.itemView)
        mBinding.txtTitle.setTitle(item.creationTime.defString())
        mBinding.txtAddress.setValue(item.address.defString())
        mBinding.txtProject.setValue(item.projectName.defString())
        // Any type other than "1", including null, gets the photo sign-in label.
        if(item.type == "1"){
            mBinding.vStateContainer.setStateText("地点签到",2)
        }else{
            mBinding.vStateContainer.setStateText("拍照签到",0)
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout =
        mBinding.includeRefreshRecycler.refreshLayout

    override fun getItemLayoutId(): Int =
        R.layout.item_sign_record_list
}
