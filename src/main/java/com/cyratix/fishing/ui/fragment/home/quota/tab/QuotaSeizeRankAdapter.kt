/*
 * Binds each child organisation's rank row, showing its position, name, formatted numerator and
 * denominator, and its payment ratio both as text and as a progress bar.
 */
package com.cyratix.fishing.ui.fragment.home.quota.tab

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.quota.QuotaSeizeRankInfo
import com.cyratix.fishing.databinding.ItemQuotaDetailSeizeBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.prettyFmtNum
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuotaSeizeRankAdapter :
    BaseQuickAdapter<QuotaSeizeRankInfo, BaseViewHolder>(R.layout.item_quota_detail_seize) {
    override fun convert(holder: BaseViewHolder, item: QuotaSeizeRankInfo) {
        val bind = ItemQuotaDetailSeizeBinding.bind(holder.itemView)
        // A null rank falls back to the 1-based adapter position, so the third row shows 3.
        bind.txtNum.text = (item.rank ?: (holder.adapterPosition + 1)).toString()
        bind.txtDesc.text = item.childName.defString()
        bind.txtNum1.text = item.numerator.prettyFmtNum()
        bind.txtNum2.text = item.denominator.prettyFmtNum()

        // A null or non-numeric ratio shows 0.0% and an empty bar.
        val value = item.paymentratio?.toDoubleOrNull() ?: 0.0
        bind.txtPercent.text = "$value%"
        // The bar counts to 1000, so 45.7 gives 457.
        bind.progressView.setCurrentPercent((value * 10).toInt(), true)
    }
}
