/*
 * Lets the user pick one or more projects from a tree loaded for a region, search that tree, and
 * send the choice back to the caller. initView reads the TransComplaintProect argument, starts
 * loadData and wires the views. A successful load fills the ProjectTreeAdapter and stores the root
 * in pgUserOrgListBean1, which search later filters. Tree clicks go through onOrgClick into
 * childAdapter, the list of chosen items, and submit joins that list into comma-separated ids and
 * names, posts them as a StaffSelectEvent on CoroutineBus and finishes the activity. Search text
 * passes through mStateFlow and a 300 ms debounce, so only the last keyword of a burst runs a
 * filter.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgDto
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgListBean
import com.cyratix.fishing.bean.request.wo.handle.ReqOrgTree
import com.cyratix.fishing.bean.transfer.wo.TransComplaintProect
import com.cyratix.fishing.databinding.FragmentCampnySearchStaffSelectBinding
import com.cyratix.fishing.databinding.ItemCoustomerPcomplainTreeParentBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.bus.event.TransStaffInfo
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.hideToolBar
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.wo.common.adapter.ProjectTreeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.paddingStatusBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.IdentityHashMap

class CustomerPComplainListSearchFragment : BaseFragment<FragmentCampnySearchStaffSelectBinding>(){

    private val seletList :MutableList<PgUserOrgListBean> =ArrayList()

    private lateinit var mData:TransComplaintProect

    /**
     * Key that tells receivers of StaffSelectEvent which page asked for the selection; reading it
     * before initView assigns mData throws.
     */
    private val mFromId: String get() = mData.pageId

    /**
     * Root of the last successfully loaded tree; it stays null until a load succeeds, and search
     * does nothing while it is null.
     */
    var pgUserOrgListBean1: PgUserOrgListBean? =null

    /**
     * Holds each top-level group's full child list from the first time search sees that group,
     * keyed by object identity, because search overwrites the group's children with the filtered
     * list and later searches must start from the unfiltered one.
     */
    private val mGroupChildren = IdentityHashMap<PgUserOrgListBean, List<PgUserOrgListBean>>()

    private  var mKeyWord: String =""

    override fun initBinding(container: ViewGroup?): FragmentCampnySearchStaffSelectBinding = FragmentCampnySearchStaffSelectBinding.inflate(layoutInflater,container,false)

    override fun initView(savedInstanceState: Bundle?) {
        hideToolBar(true)
        mBinding.searchView.paddingStatusBar()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val proect = arguments?.getSerializable("data") as? TransComplaintProect
        // Without the serialized argument there is nothing to load, so the host activity is
        // closed.
        if (proect == null) {
            requireActivity().finish()
            return
        }
        mData = proect

        // A retry from the loading view runs the same request again.
        mBinding.mLoadingView.registerRequest {
            loadData()
        }
        loadData()
        intView()
    }

    private fun intView() {
        childAdapter = ChildRecyclerAdapter()
        mBinding.rcSelected.adapter = childAdapter
        mBinding.rcSelected.addVerticalLM(1)
        // Pre-fills earlier choices from parallel comma-separated id and name strings; ids "1,2"
        // with names "A,B" give two entries, while a count mismatch such as "1,2" with "A" adds
        // none.
        if (mData.selectProjectId!=null && mData.selectProjectId!= "" && mData.selectProjecName!=null && mData.selectProjecName!= "") {
            mBinding.rcSelected.visibility = View.VISIBLE
            var selectList: List<String> = mData.selectProjectId!!.split(",")
            var nameLiast: List<String> = mData.selectProjecName!!.split(",")
            if (selectList.size == nameLiast.size) {
                for (index in selectList.indices) {
                    val seletList =
                        PgUserOrgListBean(selectList[index], nameLiast[index], "", "", null)
                    childAdapter.addData(seletList)
                }
            }
        }


        // Joins the selected items in list order, so ids a and b give "a,b", with names joined the
        // same way, and sends them keyed by mFromId; with nothing selected it only shows a toast
        // and stays open.
        mBinding.llSubmit.setOnClickListener {
            val size = childAdapter.data.size
            if (size>0){
                var orgId=""
                var orgName=""
                for ( i in childAdapter.data.indices){
                    if (i==0){
                        orgId+=childAdapter.data[i]?.id
                        orgName+=childAdapter.data[i]?.name
                    }else{
                        orgId+=",${childAdapter.data[i]?.id}"
                        orgName+=",${childAdapter.data[i]?.name}"
                    }
                }
                CoroutineBus.getInstance().send(StaffSelectEvent(mFromId, TransStaffInfo(orgId, orgName)))
                requireActivity().finish()
            }else{
                toastMessage("请选择城区")
            }

        }

        // Shows or hides the selected-items list and swaps the arrow icon to match.
        mBinding.llSelected.setOnClickListener {
            if (mBinding.rcSelected.visibility==View.GONE){
                mBinding.rcSelected.visibility= View.VISIBLE
                mBinding.ivSelected.setImageResource(R.mipmap.ic_wo_right)
            }else{
                mBinding.rcSelected.visibility= View.GONE
                mBinding.ivSelected.setImageResource(R.mipmap.ic_wo_down)
            }

        }




        // Each text change is pushed into mStateFlow; a StateFlow drops a value equal to its
        // current one, so the same keyword twice in a row does not search again.
        mBinding.searchView.registerChangeListener { keyword ->
            lifecycleScope.launch {
                mStateFlow.emit(keyword)
            }
        }

        // The initial empty value is collected too; after the debounce it reaches search, which
        // skips it unless the tree has already loaded.
        lifecycleScope.launch {
            mStateFlow.asStateFlow()
                .debounce(300)
                .collect { keyword ->
                    Timber.d("==>debounce collect: $keyword")
                    search(keyword)
                }
          }
    }

     var adapter: ProjectTreeAdapter?=null
     internal val mStateFlow:MutableStateFlow<String> =MutableStateFlow("")

     // Keeps only the second-level items whose name contains the key, grouped under their parents
     fun search(key: String) {
         try {
             pgUserOrgListBean1?.run {
                 var list: MutableList<PgUserOrgListBean> = ArrayList()
                 // Groups are matched through their children's names by substring; an empty key
                 // matches every child whose name is non-null.
                 for (i in this.children!!.indices){
                     var list1: MutableList<PgUserOrgListBean> = ArrayList()
                     var hasLift = false
                     val group = this.children!![i]
                     // Filters from the cached full list, not the group's current children, which
                     // an earlier search may have narrowed; after "Lake" left only "East Lake", a
                     // search for "Park" can still find "West Park".
                     val original = mGroupChildren.getOrPut(group) { group.children.orEmpty().toList() }
                     for (j in original.indices){
                         if (original[j].name?.contains(key) == true){
                             list1.add(original[j])
                             hasLift = true
                         }
                     }
                     // A group with no matching child is left out of the shown list, and its
                     // children property keeps the previous result until a later search matches it
                     // again.
                     if (hasLift){
                         this.children!![i].children = list1
                         list.add(this.children!![i])
                     }
                 }
                 adapter!!.resetData(list)
                 (0..mBinding.expandListView2.getCount()-1).forEach{
                     mBinding.expandListView2.expandGroup(it)
                 }
             }

         }catch (e:Exception){
             // A null group list throws from the non-null assertion and is only logged, which
             // leaves the shown tree as it was.
             Timber.e(e)
         }
     }

    /**
     * Requests the region's project tree on IO. Stream errors and failed states both go to the
     * loading view's error display, and a success replaces the adapter and the stored root.
     */
    private fun loadData() = lifecycleScope.launch(){
        mBinding.mLoadingView.onLoad()
        simpleRequest<PgUserOrgDto>(
            ReqOrgTree(
                true,
                mData.selecteRionId
            )
        )
            .flowOn(Dispatchers.IO)
            .composeDeny(true)
            .catch { mBinding.mLoadingView.onError(it) }
            .collect {
                mBinding.mLoadingView.onOK()
                if (it.state){
                    // The adapter is built before the root is stored, so search never sees a root
                    // without an adapter.
                    onRequestOk(it.value)
                    pgUserOrgListBean1 = it.value
                }
                else if (!it.state){
                    mBinding.mLoadingView.onError(AppException(it.message ?: "服务异常"))
                }
            }
    }


    /**
     * Creates a new adapter on every successful load, so a retry replaces the previous tree and
     * its click callback; null children fall back to an empty tree.
     */
    internal fun onRequestOk(data:PgUserOrgListBean ?){
        adapter = ProjectTreeAdapter(requireContext())
        var list: MutableList<PgUserOrgListBean> = ArrayList()
        try {
            data?.run {
                adapter!!.resetData(this.children!!)
            }
        }catch (e:Exception){
            e.printStackTrace()
            adapter!!.resetData(list)
        }

        adapter!!.registerCallback { onOrgClick(it) }
        mBinding.expandListView2.setAdapter(adapter)
    }

    /**
     * Items are compared only by id, so an item with an id already in the list counts as chosen
     * even if its name differs.
     */
    internal fun onOrgClick(info: PgUserOrgListBean){
        var isHasItem =false
        for( i in childAdapter.data.indices){
            if (childAdapter.data[i].id == info.id){
                isHasItem=true
            }
        }
        if (isHasItem){
            toastMessage("该项目已选")
        }else{
            childAdapter.addData(info)
            childAdapter.notifyDataSetChanged()
            mBinding.tvNumber.text = childAdapter.data.size.toString()
        }

    }


    private lateinit var childAdapter : ChildRecyclerAdapter

    /**
     * Lists the chosen items. Each row's close button removes its item, refreshes the count and
     * hides the list once it is empty.
     */
    inner class ChildRecyclerAdapter : BaseQuickAdapter<PgUserOrgListBean, BaseViewHolder>(R.layout.item_coustomer_pcomplain_tree_parent){
        override fun convert(holder: BaseViewHolder, item: PgUserOrgListBean) {
            val childBinding = ItemCoustomerPcomplainTreeParentBinding.bind(holder.itemView)
            childBinding.txtTitle.text  =  item.name.defString()
            childBinding.btnArrow.setImageResource(R.mipmap.ic_wo_colse)
           childBinding.btnArrow.setOnClickListener {
              childAdapter.remove(item)
               childAdapter.notifyDataSetChanged()
               mBinding.tvNumber.text = childAdapter.data.size.toString()
               if (childAdapter.data.size==0){
                   mBinding.rcSelected.visibility=View.GONE
               }
           }
        }

    }




}
