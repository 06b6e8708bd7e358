/*
 * Shows a grid's reuse-rate bonus progress, using the grid passed in the "data" argument. The
 * first load fetches the "pub_reg" reuse info and the pending bonus list together. Only when both
 * succeed does it fill the card, the coin icons, the task list and the grand total. The radio
 * buttons re-fetch the card for the chosen reuse type through toggle. Claiming all bonuses
 * collapses the bonus strip and then refreshes both the current type and the parent summary. Every
 * request runs on Dispatchers.IO inside lifecycleScope and returns a result with state, value and
 * message.
 */
package com.cyratix.fishing.ui.fragment.perform.award

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.api.AwardApi
import com.cyratix.fishing.bean.result.award.AwardCoverReuseInfo
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.bean.result.award.GridSimpleInfo
import com.cyratix.fishing.bean.result.award.toProcInfo
import com.cyratix.fishing.databinding.FragmentAwardReuseRateBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.dateFmt
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.formatWithPrecision
import com.cyratix.fishing.helper.logicExt.redirectWebExcitation
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.perform.PerformRewardFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class AwardReUseRateFragment : BaseFragment<FragmentAwardReuseRateBinding>() {

    /**
     * Set once in initView; while it is null, mGridId and mDivideId are empty strings.
     */
    private var mGridInfo: GridSimpleInfo? = null

    // checked radio button id -> reuse type
    private val mTypeSA: SparseArray<String> by lazy {
        // refreshResult uses this to turn the checked button back into a type, so the ids and
        // strings must match the ones in the rg listener.
        SparseArray<String>().apply {
            put(R.id.rb1, "pub_reg")
            put(R.id.rb2, "private_reg")
            put(R.id.rb3, "person_reg")
        }
    }
    /**
     * Display names keyed by stage code; getMedalName returns the fallback name for any other
     * code, including null.
     */
    private val mMedalName = mapOf(
        "copper_goal_type" to "铜牌阶段",
        "silver_goal_type" to "银牌阶段",
        "gold_goal_type" to "金牌阶段"
    )

    override fun initBinding(container: ViewGroup?): FragmentAwardReuseRateBinding {
        return FragmentAwardReuseRateBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With a missing or wrongly typed argument, initView returns here, before any listener is
        // set or request is made.
        mGridInfo = arguments?.getSerializable("data") as? GridSimpleInfo ?: return
        // Bolds only the checked button and re-fetches the card for that type; the rest of the
        // page is left unchanged.
        mBinding.rg.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb1 -> {
                    mBinding.rb1.typeface = Typeface.DEFAULT_BOLD
                    mBinding.rb2.typeface = Typeface.DEFAULT
                    mBinding.rb3.typeface = Typeface.DEFAULT

                    toggle("pub_reg")
                }

                R.id.rb2 -> {
                    mBinding.rb1.typeface = Typeface.DEFAULT
                    mBinding.rb2.typeface = Typeface.DEFAULT_BOLD
                    mBinding.rb3.typeface = Typeface.DEFAULT

                    toggle("private_reg")
                }

                R.id.rb3 -> {
                    mBinding.rb1.typeface = Typeface.DEFAULT
                    mBinding.rb2.typeface = Typeface.DEFAULT
                    mBinding.rb3.typeface = Typeface.DEFAULT_BOLD

                    toggle("person_reg")
                }
            }
        }

        // The loading view holds loadSummary as its request, so when the view invokes it the whole
        // page loads again.
        mBinding.mLoadingView.registerRequest {
            loadSummary()
        }

        loadSummary()
    }

    private fun toRule() {
        redirectWebExcitation(this)
    }
    /*==============================================UI=========================================*/
    private fun initTitle() {
        mBinding.txtCardRangeTitle.text = "已复用"
        mBinding.vTitleItem.setTitle("完成任务领奖励")
    }

    /**
     * The button stays disabled until the request either throws or returns, so one pending claim
     * cannot be doubled by a second tap.
     */
    private fun toGetBonus() {
        lifecycleScope.launch {
            mBinding.btnReceiveAll.isEnabled = false
            flow { emit(AwardApi.receiveAllBonus(mGridId, mDivideId, quotaType)) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    Timber.d("==>load error: ${it.message}")
                    mBinding.btnReceiveAll.isEnabled = true
                    toastMessage(it.message ?: "领取失败")
                }
                .collect { state ->
                    mBinding.btnReceiveAll.isEnabled = true
                    if (state.state) {
                        toastMessage("领取成功")
                        // The shrink animation and the data refresh run only when the claim
                        // succeeds.
                        onGetBonusOk()
                    } else {
                        Timber.d("==>state error: ${state.message}")
                        toastMessage(state.message ?: "领取失败")
                    }
                }
        }
    }

    /**
     * 领取成功动画
     */
    private fun onGetBonusOk() {
        // Animates the strip's height from its current measured height to 0; for example, at value
        // 0.5 with a height of 200 px it is 100 px.
        val valueAnim = ValueAnimator.ofFloat(0f, 1f)
        // The height is taken before the animation starts, so the end listener can restore it.
        val maxHeight = mBinding.llView.height

        valueAnim.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            val indicateHeight = maxHeight * (1 - value)
            (mBinding.llView.layoutParams as LinearLayout.LayoutParams).apply {
                height = indicateHeight.toInt()
                mBinding.llView.layoutParams = this
            }
        }

        valueAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }
            override fun onAnimationEnd(animator: Animator) {
                // Hides the strip and then puts back its full height, so a later showBonusToGet
                // with entries shows it at normal size.
                mBinding.llView.show(false)
                (mBinding.llView.layoutParams as LinearLayout.LayoutParams).apply {
                    height = maxHeight
                    mBinding.llView.layoutParams = this
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        valueAnim.interpolator = LinearInterpolator()
        valueAnim.duration = 700
        valueAnim.start()

        // Runs right away rather than in onAnimationEnd, so the refetch overlaps the 700 ms
        // animation.
        refreshResult()
    }

    /**
     * Only the size of the list matters: each entry adds one gold icon, and an empty list hides
     * the strip.
     */
    private fun showBonusToGet(result: List<Double>) {
        val isShow = result.isNotEmpty()
        Timber.d("==>show bonus: $isShow")
        mBinding.llView.show(isShow)
        if (isShow) {
            with(mBinding.vReceiveContainer) {
                // Clearing first keeps repeated calls from piling up icons.
                removeAllViews()
                result.forEachIndexed { _, _ ->
                    addView(ImageView(requireContext()).apply {
                        setImageResource(R.mipmap.ic_award_gold)
                    })
                }
            }
        }
    }

    /*================================================数据===================================*/
    /**
     * 加载所有的
     */
    private fun loadSummary() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            // Always asks for "pub_reg" whatever button is checked, so the card shows the public
            // type after every full load.
            flow { emit(AwardApi.coverReuseInfo(mGridId, mDivideId, quotaType, "pub_reg")) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .combine(
                    flow { emit(AwardApi.bonusToGet(mGridId, mDivideId, quotaType)) }
                        .flowOn(Dispatchers.IO)
                        .composeDeny(true)
                ) { cover, bonus -> cover to bonus }
                .catch { mBinding.mLoadingView.onError(it) }
                .collect {
                    if (it.first.state && it.second.state) {
                        mBinding.mLoadingView.onOK()
                        showBonusToGet(it.second.value ?: listOf())
                        showBondInfo(it.first.value, "pub_reg")
                        // Runs on every successful load, so listeners are registered again and a
                        // new adapter is built and filled each time.
                        showOtherInfo()
                        showTotalGoldCoins()
                    } else {
                        // When both fail, the message from the reuse info wins.
                        val errorMsg = if (!it.first.state) it.first.message else it.second.message
                        mBinding.mLoadingView.onError(
                            AppException(errorMsg ?: "数据异常")
                        )
                    }
                }
        }
    }

    private fun refreshResult() {
        // With no button checked the id is -1, the lookup gives null, and the type falls back to
        // "pub_reg".
        val type = mTypeSA[mBinding.rg.checkedRadioButtonId] ?: "pub_reg"
        toggle(type)
        // Tells PerformRewardFragment to refresh its summary after a claim.
        CoroutineBus.instance.send(PerformRewardFragment.SummaryRefreshEvent())
    }

    /**
     * Each call starts its own request; the card is drawn for whichever type this call was given.
     */
    private fun toggle(type: String) {
        lifecycleScope.launch {
            flow { emit(AwardApi.coverReuseInfo(mGridId, mDivideId, quotaType, type)) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    Timber.e(it)
                    mBinding.mLoadingView.onError(it)
                }
                .collect { state ->
                    if (state.state) {
                        showBondInfo(state.value, type)
                    } else {
                        // A failed state covers the whole page with the loading view's error, as
                        // does a thrown exception.
                        mBinding.mLoadingView.onError(
                            AppException(state.message ?: "数据异常")
                        )
                    }
                }
        }
    }

    /**
     * Unlike the other requests here, this one sends no quotaType.
     */
    private fun showTotalGoldCoins() {
        lifecycleScope.launch {
            flow { emit(AwardApi.totalGoldCoins(mGridId, mDivideId)) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { Timber.e(it) }
                .collect {
                    if (it.state) {
                        // The raw value is shown with toString, without currency formatting.
                        mBinding.txtGrandTotal.text = it.value.toString()
                    } else {
                        // A failed state shows the page error, as in toggle; an exception here
                        // is only logged.
                        mBinding.mLoadingView.onError(
                            AppException(it.message ?: "数据异常")
                        )
                    }
                }
        }
    }

    private fun showOtherInfo() {
        mBinding.vTitleItem.registerBtnListener {
            Timber.d("==>btn rule")
            toRule()
        }
        initAdapter()
        initTitle()
        mBinding.btnReceiveAll.setOnClickListener { toGetBonus() }
    }

    /**
     * A type other than the three known ones leaves the description text unchanged.
     */
    private fun showBondInfo(info: AwardCoverReuseInfo?, type: String) {
        when (type) {
            "pub_reg" -> mBinding.txtCardDesc.text = "公域复用率奖金累计"
            "person_reg" -> mBinding.txtCardDesc.text = "人际复用率奖金累计"
            "private_reg" -> mBinding.txtCardDesc.text = "私域复用率奖金累计"
        }
        mBinding.txtCardTitle.text = info?.cumulativeBonus.defCurrency()

        val amount = getNum(info).defString()
        val txtTotal = getAmount(info).defString()
        mBinding.txtCardRange.text =
            SpannableStringBuilder().let {
                // Builds "reuseNumber/gridCheckInNumber", for example "12/30".
                it.append("$amount/$txtTotal")

                if (mQuotaType != "cfee") {
                    // The start argument, it.length, is read before "户" is appended. For "12/30"
                    // the span covers 5 to 6, so only the unit is shown at 70% size. quotaType is
                    // always "reu", so the unit is always added here.
                    it.setSpan(
                        RelativeSizeSpan(0.7f),
                        it.length,
                        it.append("户").length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                SpannedString(it)
            }

        // A reusePercent is multiplied by 100, passed through formatWithPrecision and given a "%";
        // null shows "--".
        mBinding.vAwardBag.setPercent(
            getPercent(info)?.let { "${(it * 100).formatWithPrecision()}%" } ?: "--"
        )

        // Scales the three stage ratios down by 100, so 30, 60 and 100 become 0.3, 0.6 and 1.0. If
        // any of them is null, all three become 0.
        val maxCombine =
            if (info?.baseMaxRatio != null && info.tgtMaxRatio != null && info.clgMaxRatio != null) {
                with(arrayOf(info.baseMaxRatio, info.tgtMaxRatio, info.clgMaxRatio)) {
                    floatArrayOf(
                        (this[0] * 1f / 100).toFloat(),
                        (this[1] * 1f / 100).toFloat(),
                        (this[2] * 1f / 100).toFloat()
                    )
                }
            } else floatArrayOf(0f, 0f, 0f)

        mBinding.vRangeMedal.changeRangePercent(maxCombine)
        // A missing progressRatio draws as zero progress.
        mBinding.vRangeMedal.changeValue(info?.progressRatio ?: 0f)

        // The description is hidden only when both the current and the next stage codes are null.
        val isClear = info?.currentStageCode == null && info?.nextStageCode == null
        mBinding.txtMedalDes.show(!isClear)
        // No current stage gives only the next-stage hint, and gold gives only the current stage.
        // Otherwise both are joined; for example silver with 5 more needed reads "当前银牌阶段,
        // 再复用5户即可进入金牌阶段".
        if (!isClear) {
            val txt = StringBuilder()
            if (info?.currentStageCode == null) {
                txt.append(actionName(info))
            } else if (info.currentStageCode == "gold_goal_type") {
                txt.append(currentStage(info))
            } else {
                txt.append(currentStage(info))
                txt.append(", ")
                txt.append(actionName(info))
            }
            mBinding.txtMedalDes.text = txt.toString()
        }
    }

    fun currentStage(info: AwardCoverReuseInfo?) =
        "当前${getMedalName(info?.currentStageCode)}"

    fun actionName(info: AwardCoverReuseInfo?) =
        "再${actionDes(info)}即可进入${getMedalName(info?.nextStageCode)}"

    /**
     * Tapping a row and tapping its finish button both open the same work-order handling page.
     */
    open fun initAdapter() {
        val adapter =
            object : BaseQuickAdapter<AwardWOTaskInfo, BaseViewHolder>(R.layout.item_award_task) {
                override fun convert(holder: BaseViewHolder, item: AwardWOTaskInfo) {
                    holder.getView<TextView>(R.id.txt_title).text = item.procDefName
                    holder.getView<TextView>(R.id.txt_time).text = item.workCreationDate.dateFmt()
                    holder.getView<TextView>(R.id.txt_desc).text = item.pendingContent.defString()

                    holder.getView<View>(R.id.btn_finish).setOnClickListener { redirectDetail(item) }
                }
            }
        adapter.defEmpty(requireContext())
        adapter.setOnItemClickListener { _, _, position ->
            with(adapter.data[position]) {
                redirectDetail(this)
            }
        }

        mBinding.listRecyclerView.addVerticalLM(1)
        mBinding.listRecyclerView.adapter = adapter

        lifecycleScope.launch {
            flow { emit(AwardApi.woTaskList(mGridId, mDivideId, quotaType)) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    Timber.e(it)
                    toastMessage(it.message ?: "数据异常")
                }
                .collect { state ->
                    if (state.state) {
                        // null rows become an empty list rather than leaving the old data.
                        adapter.setNewInstance(state.value?.rows?.toMutableList() ?: mutableListOf())
                    }
                }
        }
    }

    /**
     * 根据阶段编码返回阶段名称
     */
    private fun getMedalName(stageCode: String?): String = mMedalName[stageCode ?: ""] ?: "未知阶段"

    private fun redirectDetail(item: AwardWOTaskInfo) {
        redirectWOHandle(this, item.toProcInfo(true))
    }
    /*========================================副类重写================================================*/
    val mGridId: String
        get() = mGridInfo?.gridId.orEmpty()

    /**
     * quotaType is fixed at "reu" and is sent with the reuse-info, bonus, claim and task-list
     * requests.
     */
    val mDivideId: String
        get() = mGridInfo?.divideId.orEmpty()

    val quotaType: String
        get() = "reu"

    /**
     * showBondInfo compares this against "cfee" to decide whether to add the unit suffix.
     */
    private val mQuotaType: String
        get() = quotaType

    /**
     * nextNeedCount is cut with toInt, and a missing value reads as 0 households.
     */
    fun actionDes(info: AwardCoverReuseInfo?) = "复用${info?.nextNeedCount?.toInt() ?: 0}户"
    fun getPercent(info: AwardCoverReuseInfo?) = info?.reusePercent
    /**
     * getAmount gives the denominator of the range text and getNum gives the numerator.
     */
    open fun getAmount(info: AwardCoverReuseInfo?) = info?.gridCheckInNumber
    fun getNum(info: AwardCoverReuseInfo?) = info?.reuseNumber

}
