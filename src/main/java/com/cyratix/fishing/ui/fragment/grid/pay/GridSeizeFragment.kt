/*
 * Loads the payable fee items for a house, shows them grouped under month headers, lets the user
 * pick items and a payer, and turns the picks into a receive-code request. onInitOk starts
 * loadProject, whose result reaches ProjectCollector, which calls showContent and then oldBind.
 * The shared state is mIdSet, the ids of the selected items: every checkbox, header toggle and
 * select-all button edits it, then calls notifyDataSetChanged and onTotalChange to redraw the rows
 * and the total. On submit, the selection either goes out as a ReceiveEvent on CoroutineBus before
 * the activity finishes, or is passed to generateSpecOrder.
 */
package com.cyratix.fishing.ui.fragment.grid.pay

import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.pay.SeizePayBase
import com.cyratix.fishing.bean.biz.pay.SeizePayContent
import com.cyratix.fishing.bean.biz.pay.SeizePayTitle
import com.cyratix.fishing.bean.request.ReqPayProject
import com.cyratix.fishing.bean.request.ReqReceiveCode
import com.cyratix.fishing.bean.request.ReqReceiveCodeItem
import com.cyratix.fishing.bean.request.ReqReceiveCodeItemExtra
import com.cyratix.fishing.bean.result.pay.PayProjectDto
import com.cyratix.fishing.bean.result.pay.PayProjectInfo
import com.cyratix.fishing.databinding.FragmentGridSeizeBinding
import com.cyratix.fishing.databinding.ItemSeizeInfoHeadBinding
import com.cyratix.fishing.databinding.ItemSeizeInfoSelectedBinding
import com.cyratix.fishing.helper.adapter.MultiTypeDelegateInfo
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.addItemDivider
import com.cyratix.fishing.helper.ext.initDelegate
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.setUserInfo
import com.cyratix.fishing.helper.logicExt.pay.generateSpecOrder
import com.cyratix.fishing.ui.dialog.CustomerAddrDialog
import com.cyratix.fishing.ui.fragment.grid.BaseHouseChooseBackFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.alphaEnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal

class GridSeizeFragment : BaseHouseChooseBackFragment<FragmentGridSeizeBinding>() {

    override fun initBinding(container: ViewGroup?) =
        FragmentGridSeizeBinding.inflate(layoutInflater, container, false)

    /**
     * Both fields are read from the arguments in initView and used only by oldBind to restore an
     * earlier payer and selection.
     */
    private var payerInformation: PayerInformation? = null
    private var reqReceiveCodeOld: ReqReceiveCode? = null

    /**
     * Set by ProjectCollector from the first loaded item; each item checkbox gets its negation
     * through alphaEnable.
     */
    var tickAll: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("收缴")
        super.initView(savedInstanceState)

        // A missing argument or one of another type leaves the field null, and oldBind then skips
        // that part.
        reqReceiveCodeOld = arguments?.getSerializable("fee_information") as? ReqReceiveCode
        payerInformation = arguments?.getSerializable("payer_information") as? PayerInformation
    }

    override fun onInitOk() {
        mBinding.vPayHead.setUserInfo(mTransHouse, mHouseUser, 0)
        // Registers loadProject as the retry action of the loading view, then runs one load right
        // away.
        mBinding.mProjectLoading.registerRequest {
            loadProject()
        }
        loadProject()
    }

    private fun loadProject() {
        lifecycleScope.launch {
            mBinding.mProjectLoading.onLoad()
            val request =
                ReqPayProject(AppInfo.getSelectUserIdentity()?.userCommunity?.communityId ?: "", mHouseId)
            simpleRequest<PayProjectDto>(request).flowOn(Dispatchers.IO).composeDeny(true)
                .catch {
                    loadErrorHandler(mBinding.mProjectLoading, it)
                }.collect(ProjectCollector(this@GridSeizeFragment))
        }
    }

    fun oldBind() {
        payerInformation?.let { information ->
            // 其他数据
            mBinding.vAddress.showPhoneInfo(information.let {
                CustomerAddrDialog.CustomerPhone(
                    it.payer, it.payerPhone
                )
            })

            // Finds the house user whose name and phone equal the restored payer; with no match
            // this is -1, which goes unchanged to setSelect.
            val index = mHouseUser.indexOfFirst { user ->
                with(mBinding.vAddress) {
                    (customerPhone?.name == user.ownerName) && (customerPhone?.phone == user.cellphone)
                }
            }
            Log.d("tag", index.toString())
            mBinding.vAddress.setSelect(index)
        }
        reqReceiveCodeOld?.let { reqReceiveCode ->
            // 清除数据
            val saveFeeIds = reqReceiveCode.detailList.map { it.feeId }
            val clearIds = mIdSet.filterNot { saveFeeIds.contains(it) }
            clearIds.forEach { if (mIdSet.contains(it)) mIdSet.remove(it) }
            mAdapter.notifyDataSetChanged()
            onTotalChange()
        }
    }

    internal val mPayProjectList = mutableListOf<PayProjectInfo>()

    /**
     * mPayProjectList is rebuilt on each call, but mIdSet is only added to, so ids from an earlier
     * call stay in it.
     */
    internal fun showContent(list: List<PayProjectInfo>) {
        mPayProjectList.clear()
        val validList = list.filter { it.isValidState() }
        Timber.d("==>origin list : ${list.size}, validList: ${validList.size}")
        mPayProjectList.addAll(validList)

        // 缴费客户
        mBinding.vAddress.run {
            initCustomer(mHouseUser)
            registerConfirm {
                checkEnable()
            }
        }

        // 收费列表
        var sum = 0.0
        // This sum covers every valid item whatever is selected, and it is kept in Double
        // arithmetic.
        validList.forEach {
            sum += it.amountCost
        }
        mBinding.txtPaySum.text = sum.defCurrency()

        // Every valid item starts out selected.
        mIdSet.addAll(validList.map { it.id })

        mBinding.btnSure.setOnClickListener {
            // Both buttons need a chosen payer and at least one selected id; onSubmit later relies
            // on the payer being non-null.
            if (mBinding.vAddress.customerPhone == null) {
                toastMessage("请选择缴费人")
                return@setOnClickListener
            }
            if (mIdSet.isEmpty()) {
                toastMessage("请选择待缴项")
                return@setOnClickListener
            }
            onSubmit(true)
        }
        mBinding.btnGenerateBill.setOnClickListener {
            if (mBinding.vAddress.customerPhone == null) {
                toastMessage("请选择缴费人")
                return@setOnClickListener
            }
            if (mIdSet.isEmpty()) {
                toastMessage("请选择待缴项")
                return@setOnClickListener
            }
            onSubmit(false)
        }

        // 收费列表
        mAdapter = object : BaseDelegateMultiAdapter<SeizePayBase, BaseViewHolder>() {
            override fun convert(holder: BaseViewHolder, item: SeizePayBase) {
                if (item is SeizePayTitle) {
                    val binding: ItemSeizeInfoHeadBinding = ItemSeizeInfoHeadBinding.bind(holder.itemView)
                    binding.itemDate.text = item.date
                    // An item belongs to a header when its "year年month月" text equals the header's
                    // date, the same key the grouping below uses.
                    val currentList = mPayProjectList.filter { "${it.costYear}年${it.costMonth}月" == item.date }
                    // uncheckedList is computed when the row is bound, and the click handler uses
                    // that snapshot: if any item of the month is unchecked, the click selects the
                    // whole month; otherwise it clears them all.
                    val uncheckedList = currentList.filter { !mIdSet.contains(it.id) }
                    if (uncheckedList.isNotEmpty()) {
                        binding.tvControlSelect.text = "全选"
                    } else {
                        binding.tvControlSelect.text = "取消全选"
                    }
                    binding.tvControlSelect.setOnClickListener {
                        if (uncheckedList.isNotEmpty()) {
                            uncheckedList.forEach {
                                if (mIdSet.contains(it.id).not()) mIdSet.add(it.id)
                            }
                        } else if (currentList.isNotEmpty()) {
                            currentList.forEach {
                                if (mIdSet.contains(it.id)) mIdSet.remove(it.id)
                            }
                        }
                        // Rebinding every row refreshes the header labels as well as the
                        // checkboxes, since both read mIdSet.
                        notifyDataSetChanged()
                        onTotalChange()
                    }
                } else if (item is SeizePayContent) {
                    val info = item.info
                    val binding: ItemSeizeInfoSelectedBinding =
                        ItemSeizeInfoSelectedBinding.bind(holder.itemView)
                    binding.txtTitle.text = info.itemName.defString()
                    binding.txtPrice.text = info.amountCost.defCurrency()
                    binding.vCheck.isSelected = mIdSet.contains(info.id)
                    binding.vCheck.alphaEnable(!tickAll)
                    binding.vCheck.setOnClickListener {
                        val id = info.id
                        if (mIdSet.contains(id)) {
                            mIdSet.remove(id)
                        } else {
                            mIdSet.add(id)
                        }
                        notifyDataSetChanged()
                        onTotalChange()
                    }
                }
            }
        }
        // View type 1 maps SeizePayTitle rows to the header layout, and type 2 maps the other rows
        // to the item layout.
        val adapterDelegateInfo = MultiTypeDelegateInfo(SparseIntArray().apply {
            put(1, R.layout.item_seize_info_head)
            put(2, R.layout.item_seize_info_selected)
        }) { data: List<SeizePayBase>, position: Int ->
            // 月份标题为 1，收费项为 2
            if (data[position] is SeizePayTitle) 1 else 2
        }
        mAdapter.initDelegate(adapterDelegateInfo)
        mAdapter.defEmpty(requireContext())

        // 收费列表 转换
        val datasource = mutableListOf<SeizePayBase>()
        // mutableMapOf keeps insertion order, so the months appear in the order of their first
        // item in validList, and items of the same month are pulled together under one header even
        // when they are not adjacent.
        val collect = mutableMapOf<String, MutableList<PayProjectInfo>>()
        validList.forEach { item ->
            val group = "${item.costYear}年${item.costMonth}月"
            val list = collect.getOrPut(group) { mutableListOf() }
            list.add(item)
        }
        collect.forEach { (k, v) ->
            datasource.add(SeizePayTitle(k))
            datasource.addAll(v.map { SeizePayContent(it) })
        }
        mAdapter.setList(datasource)

        mBinding.itemRecycler.run {
            // The lambda returns the adapter's current data list on each call.
            layoutManager = StickyLayoutManager(requireContext()) { mAdapter.data }
            addItemDivider(resources.getDimensionPixelSize(R.dimen.common_space_half))
            adapter = mAdapter
        }

        mBinding.btnSelectAll.setOnClickListener {
            // Fewer selected ids than items means the click selects all, for example 3 of 5
            // becomes 5 of 5; otherwise it clears the selection.
            if (mIdSet.size < mPayProjectList.size) {
                mIdSet.addAll(mPayProjectList.map { it.id })
            } else {
                mIdSet.clear()
            }
            mAdapter.notifyDataSetChanged()
            onTotalChange()
        }
        onTotalChange()
    }

    private fun onSubmit(isSure: Boolean) {
        // The selection is taken from mPayProjectList, so ids in mIdSet with no loaded item are
        // ignored.
        val selectData = mPayProjectList.filter { mIdSet.contains(it.id) }
        // Non-null because both button handlers return early when no payer is chosen.
        val house = mBinding.vAddress.customerPhone!!

        // The owner name comes from the first house user whose relationName is "业主"; otherwise it
        // is empty.
        val ownerName = mHouseUser.firstOrNull { it.relationName == "业主" }?.ownerName ?: ""

        // Each selected item becomes an entry with its amount as text, business type 1, its fee
        // and item ids, and a label of the month followed by the item name.
        val itemList = selectData.map {
            ReqReceiveCodeItemExtra(
                "${it.amountCost}",
                1,
                it.id,
                it.itemId,
                "${it.costYear}年${it.costMonth}月" + (it.itemName.defString("")),
            )
        }
        val detailList = itemList.map {
            ReqReceiveCodeItem(
                it.feeMoney, it.businessType, it.feeId, it.itemId
            )
        }
        // The amounts are summed as BigDecimal parsed from their text, so for example "0.1" and
        // "0.2" give exactly 0.3 rather than a Double rounding result.
        var totalAmount: BigDecimal = BigDecimal.valueOf(0)
        detailList.forEach {
            totalAmount = totalAmount.plus(BigDecimal(it.feeMoney))
        }
        val receiveCode = ReqReceiveCode(
            AppInfo.getSelectUserIdentity()?.userCommunity?.communityId ?: "",
            mHouseId,
            "$totalAmount",
            house.name,
            house.phone,
            detailList,
            ownerName,
            mTransHouse.type
        )
        // On confirm, the request is posted as an event and the activity closes; the return keeps
        // generateSpecOrder from running as well.
        if (isSure) {
            CoroutineBus.getInstance().send(
                ReceiveEvent(
                    receiveCode, itemList, businessType = 0, mTransHouse.houseDescription
                )
            )
            requireActivity().finish()
            return
        }
        generateSpecOrder(0, itemList, receiveCode, mTransHouse.houseDescription)
    }

    /**
     * Recomputes the selected total and relabels the select-all button with the same size
     * comparison its click handler uses, so the label names the action a click will take.
     */
    internal fun onTotalChange() {
        val selectData = mPayProjectList.filter { mIdSet.contains(it.id) }
        var sum = 0.0
        selectData.forEach {
            sum += it.amountCost
        }
        mBinding.txtPayTotal.text = sum.defCurrency()
        val hasSelect = mIdSet.size < mPayProjectList.size
        mBinding.btnSelectAll.text = if (hasSelect) "全选" else "全不选"
        checkEnable()
    }

    private fun checkEnable() {
    }

    override val mLoadingView: DefLoadingView
        get() = mBinding.mLoadingView

    /**
     * Assigned only in showContent; any use before that throws
     * UninitializedPropertyAccessException, which is why oldBind has to run after showContent.
     */
    private lateinit var mAdapter: BaseDelegateMultiAdapter<SeizePayBase, BaseViewHolder>

    /**
     * Ids of the selected fee items; being a set, it ignores a repeated add.
     */
    internal val mIdSet = mutableSetOf<String>()
}
