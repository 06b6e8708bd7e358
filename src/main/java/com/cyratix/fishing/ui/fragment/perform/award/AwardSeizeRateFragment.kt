/*
 * Supplies the fee-collection variant of BaseAwardCoverReuseFragment: quota key "cfee", fee
 * percent, collected and receivable money, and a list of houses with unpaid items. initAdapter
 * builds the row adapter, attaches it to the list, then runs seizeRateRequest on the IO dispatcher
 * inside lifecycleScope and, when the result's state is true, replaces the rows. Tapping a row's
 * action button opens GridSeizeFragment in FragmentContainerActivity with that house passed under
 * "data".
 */
package com.cyratix.fishing.ui.fragment.perform.award

import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AwardBonusTaskDto
import com.cyratix.fishing.bean.result.award.AwardBonusTaskInfo
import com.cyratix.fishing.bean.result.award.AwardCoverReuseInfo
import com.cyratix.fishing.bean.transfer.TransHouseInfo
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.grid.pay.GridSeizeFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import com.cyratix.fishing.helper.app.toastMessage
import timber.log.Timber

/**收缴率*/
class AwardSeizeRateFragment : BaseAwardCoverReuseFragment() {
    override val quotaType = "cfee"
    override fun actionDes(info: AwardCoverReuseInfo?) = "收缴${info?.nextNeedCount?.defCurrency()}"
    override val taskTitle: CharSequence get() {
        return "完成收费领奖励"
    }

    override fun getPercent(info: AwardCoverReuseInfo?): Double? {
        return info?.feePercent
    }

    override fun getNum(info: AwardCoverReuseInfo?): Int? {
        return info?.receiveMoney?.toInt()
    }

    override fun getAmount(info: AwardCoverReuseInfo?): Int? {
        return info?.gridReceivableMoney?.toInt()
    }

    override fun initAdapter() {
        //设置适配器
        val adapter = object :
            BaseQuickAdapter<AwardBonusTaskInfo, BaseViewHolder>(R.layout.item_award_seize_rate) {
            override fun convert(holder: BaseViewHolder, item: AwardBonusTaskInfo) {
                // defString is applied to each nullable field before concatenation, so a row with
                // a missing building or house number still renders text.
                holder.getView<TextView>(R.id.txt_address).text = item.buildingName.defString() + "栋 " +  item.houseNo.defString() + "室"
                holder.getView<TextView>(R.id.txt_num).text = item.num.defString() + " 笔待缴 共"
                holder.getView<TextView>(R.id.txt_money).text = item.arrearsMoney.defCurrency()
                holder.getView<View>(R.id.btn_action).setOnClickListener {
                    Timber.d("==>to action")
                    // Each nullable id or name becomes an empty string before building
                    // TransHouseInfo; the last two arguments are the same for every row: 0 and
                    // true.
                    val info = TransHouseInfo(
                        item.houseID?:"", item.houseNo?:"", item.buildingMdmID?:"", item.buildingName?:"", 0, true
                    )
                    // this@AwardSeizeRateFragment names the fragment, since a bare this here would
                    // be the adapter object.
                    startAct<FragmentContainerActivity>(GridSeizeFragment::class.java, this@AwardSeizeRateFragment, bundleOf("data" to info))
                }
            }
        }.apply {
            // A plain row tap only logs its position; navigation happens only through btn_action.
            setOnItemClickListener { _, _, position ->
                Timber.d("==>item click: $position")
            }
            defEmpty(requireContext())
        }

        mBinding.listRecyclerView.apply {
            addVerticalLM(1)
            this.adapter = adapter
        }

        // lifecycleScope cancels this request when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            flow<AwardBonusTaskDto> {
                // flowOn below moves only this upstream emit to Dispatchers.IO, so collect and the
                // adapter update run on lifecycleScope's main dispatcher.
                emit(seizeRateRequest())
            }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    // This catch follows composeDeny, so it handles failures from both the request
                    // and composeDeny; a null message falls back to "数据异常".
                    Timber.e(it)
                    toastMessage(it.message ?: "数据异常")
                }
                .collect {
                    // When state is false the adapter is left as it was, and no message is shown.
                    if (it.state) {
                        //刷新适配器
                        val rows = it.value?.rows ?: emptyList()
                        adapter.setNewInstance(rows.toMutableList())
                    }
                }

        }
    }
}
