/*
 * Supplies rank-chart styling and loading helpers. Three lookups map positions 0..2 to a
 * decoration, colour or arrow, with a fallback outside that range. requestRankInfo builds a
 * request from the selected identity and drives the loading view. It passes the org list to
 * successFn and broadcasts the full result on CoroutineBus.
 */
package com.cyratix.fishing.helper.logicExt.rank

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqRankInfo
import com.cyratix.fishing.bean.result.rank.RankChartDetail
import com.cyratix.fishing.bean.result.rank.RankChartDto
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.perform.PerformRankFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Each of these three arrays has three entries and is read only behind its getter's 0..2 range
 * check.
 */
private val mDecorateResource = intArrayOf(
    R.drawable.layer_rank_decorate1,
    R.drawable.layer_rank_decorate2,
    R.drawable.layer_rank_decorate3,
)

private val mStateColor = intArrayOf(
    R.color.colorRankPosition1,
    R.color.colorRankPosition2,
    R.color.colorRankPosition3,
)

private val mArrowDrawable = intArrayOf(
    R.mipmap.ic_rank_up,
    R.mipmap.ic_rank_down,
    R.mipmap.ic_rank_same,
)

fun getRankDecorateImageRes(index: Int): Int {
    // Out-of-range positions give 0 instead of throwing; for example, getRankDecorateImageRes(5)
    // returns 0.
    return if (index in 0..2) mDecorateResource[index] else 0
}

fun Context.getRankOrderColor(index: Int): Int {
    return if (index in 0..2) {
        // Returns a resolved colour value, not a resource id.
        ContextCompat.getColor(this, mStateColor[index])
    } else {
        ContextCompat.getColor(this, R.color.txtPrimary)
    }
}

@JvmName("rankOrderColorOf")
fun getRankOrderColor(context: Context, index: Int): Int = context.getRankOrderColor(index)

fun getRankArrowRes(index: Int): Int {
    return if (index in 0..2) mArrowDrawable[index] else 0
}

fun TextView.showRank(compareRank: Int) {
    val index = when {
        // Only the sign matters: 4 picks index 0 (up), -2 picks 1 (down), and 0 picks 2 (same).
        compareRank > 0 -> 0
        compareRank < 0 -> 1
        else -> 2
    }
    // Puts the arrow on the right side and clears any drawable on the other three sides.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, getRankArrowRes(index), 0)
}

/**
 * A null change is treated as 0, so it shows the "same" arrow.
 */
fun showRank(view: TextView, compareRank: Int?) = view.showRank(compareRank ?: 0)

fun BaseFragment<*>.requestRankInfo(
    loadingView: DefLoadingView,
    type: String,
    index: Int,
    isGrid: Boolean = false,
    successFn: (List<RankChartDetail>) -> Unit
) {
    loadingView.onLoad()
    lifecycleScope.launch {
        val selectUserIdentity = AppInfo.selectUserIdentity
        // Grid mode sends null for the org id and adds the selected grid id; a missing identity or
        // grid becomes an empty string.
        val reqRank = if (isGrid) {
            ReqRankInfo(
                type,
                selectUserIdentity?.jobCode ?: "",
                null,
                AppInfo.selectUserGrid?.id ?: ""
            )
        } else {
            ReqRankInfo(
                type,
                selectUserIdentity?.jobCode ?: "",
                selectUserIdentity?.orgId ?: "",
            )
        }
        simpleRequest<RankChartDto>(reqRank)
            .flowOn(Dispatchers.IO)
            .composeDeny(true)
            .catch {
                loadingView.onError(it)
            }
            .collect {
                if (it.state) {
                    loadingView.onOK()
                    val info = it.value
                    // A null value still reports success, but with an empty list.
                    successFn(info?.rankChartsOrgList ?: emptyList())
                    if (info != null)
                        // The event carries the caller's tab index with the result and is sent
                        // only when a value exists.
                        CoroutineBus.getInstance().send(PerformRankFragment.PerformRankTabEvent(index, info))
                } else {
                    loadingView.onError(AppException(it.message ?: "异常"))
                }
            }
    }
}
