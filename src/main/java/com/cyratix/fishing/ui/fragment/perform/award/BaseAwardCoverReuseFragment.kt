/*
 * Drives an award screen for one grid and one quota type. initView reads a GridSimpleInfo from the
 * arguments. loadSummary then fetches the type summary and the pending bonuses together and, on
 * success, renders the progress card, medal stage text, bonus icons and the work-order task list.
 * Subclasses supply quotaType, the current count, the percentage and the action wording, and
 * quotaType also picks the labels, summary endpoint and unit suffix. Claiming bonuses collapses
 * the bonus area, re-fetches the summary and posts a refresh event to PerformRewardFragment.
 */
package com.cyratix.fishing.ui.fragment.perform.award

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AwardCoverReuseDto
import com.cyratix.fishing.bean.result.award.AwardCoverReuseInfo
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.bean.result.award.GridSimpleInfo
import com.cyratix.fishing.bean.result.award.toProcInfo
import com.cyratix.fishing.databinding.FragmentAwardCoverRateBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.dateFmt
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.formatWithPrecision
import com.cyratix.fishing.helper.logicExt.redirectWebExcitation
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.helper.network.ServiceFactory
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

/**
 * Every request here reads mGridId and mQuotaType, so mGridInfo must be set in initView before any
 * load runs.
 */
abstract class BaseAwardCoverReuseFragment : BaseFragment<FragmentAwardCoverRateBinding>() {
    /**
     * title1 goes to the card description and title2 to the range title.
     */
    class TitleClass(val title1: String,val title2: String,val title3: String)
    /**
     * Keyed by quota type code; a code missing from this map leaves the layout's own label text in
     * place.
     */
    private val mTitleContent = mapOf(
        "cvrg" to TitleClass("覆盖率奖金累计","已覆盖","覆盖"),
        "reu" to TitleClass("复用率奖金累计","已复用","复用"),
        "cfee" to TitleClass("收缴率奖金累计","已收缴","收缴")
    )
    /**
     * Stage codes to medal stage names; getMedalName turns null or unlisted codes into "未知阶段".
     */
    private val mMedalName = mapOf(
        "copper_goal_type" to "铜牌阶段",
        "silver_goal_type" to "银牌阶段",
        "gold_goal_type" to "金牌阶段",
    )
    /**
     * Stays null when the fragment has no "data" argument, and then both ids below read as empty
     * strings.
     */
    private var mGridInfo: GridSimpleInfo? = null
    val mGridId: String get() = mGridInfo?.gridId ?: ""
    val mDivideId: String get() = mGridInfo?.divideId ?: ""
    /**
     * Delegates to the subclass's abstract quotaType, so its value is fixed by the concrete
     * fragment.
     */
    internal val mQuotaType: String get() = quotaType
    override fun initBinding(container: ViewGroup?): FragmentAwardCoverRateBinding {
        return FragmentAwardCoverRateBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a GridSimpleInfo under "data" this returns early: no retry is registered and
        // nothing loads.
        val gridInfo = arguments?.getSerializable("data") as? GridSimpleInfo ?: return
        mGridInfo = gridInfo
        // The loading view's retry action reruns the whole combined load.
        mBinding.mLoadingView.registerRequest { loadSummary() }
        loadSummary()
    }
    private fun toRule(){
        redirectWebExcitation(this)
    }
    private fun initTitle(){
        mTitleContent[mQuotaType]?.also {
            mBinding.txtCardDesc.text = it.title1
            mBinding.txtCardRangeTitle.text = it.title2
        }
        mBinding.vTitleItem.setTitle(title = taskTitle)
    }
    private fun toGetBonus(){
        lifecycleScope.launch {
            // Disabled for the duration of the request so repeated taps cannot send duplicate
            // claims; both the catch and the collect paths re-enable it.
            mBinding.btnReceiveAll.isEnabled = false
            flow { emit(ServiceFactory.getApiService().awardReceiveBonus(mGridId, mQuotaType)) }
                .flowOn(Dispatchers.IO).composeDeny(true)
                .catch {
                    Timber.d("==>load error: ${it.message}")
                    mBinding.btnReceiveAll.isEnabled = true
                    toastMessage(it.message ?: "领取失败")
                }
                .collect {
                    mBinding.btnReceiveAll.isEnabled = true
                    when {
                        // A false state means the server refused the claim; only its message is
                        // shown and nothing is refreshed.
                        it.state -> {
                            toastMessage("领取成功")
                            onGetBonusOk()
                        }
                        else -> {
                            Timber.d("==>state error: ${it.message}")
                            toastMessage(it.message ?: "领取失败")
                        }
                    }
                }
        }
    }
    /**
     * Default target count for the "cur/tgt" range text; subclasses may override it to read
     * another field.
     */
    open fun getAmount(summaryInfo: AwardCoverReuseInfo?): Int?{
        return summaryInfo?.gridCheckInNumber
    }
    open val taskTitle: CharSequence get() = "完成任务领奖励"
    /**
     * Collapses the bonus container linearly from its current height to 0 over 700 ms. For
     * example, with a 200 px height the container is 100 px at an animated value of 0.5.
     */
    internal fun onGetBonusOk(){
        ValueAnimator.ofFloat(0f,1f).apply{
            // Captured once before the animation starts; the end listener restores this height
            // after hiding the view, so the next showBonusToGet shows it at full size.
            val maxHeight = mBinding.containerBonus.height
            addUpdateListener {
                val height = maxHeight * (1 - (it.animatedValue as Float))
                val varParams = mBinding.containerBonus.layoutParams as LinearLayout.LayoutParams
                varParams.height = height.toInt()
                mBinding.containerBonus.layoutParams = varParams
            }
            addListener(object:Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.containerBonus.show(false)
                    val varParams = mBinding.containerBonus.layoutParams as LinearLayout.LayoutParams
                    varParams.height = maxHeight
                    mBinding.containerBonus.layoutParams = varParams
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            interpolator = LinearInterpolator()
            duration = 700
            start()
        }
        // Starts immediately rather than after the animation ends, so the summary may refresh
        // while the area is still collapsing.
        refreshResult()
    }
    internal fun showBonusToGet(result: List<Double>){
        // An empty list hides the container. Otherwise one gold icon is drawn per pending amount,
        // and the amounts themselves are not displayed.
        val show = result.isNotEmpty()
        Timber.d("==>show bonus: $show")
        mBinding.containerBonus.show(show)
        if(show){
            mBinding.vReceiveContainer.apply {
                // Clears the previous icons so that a reload does not append a second set.
                removeAllViews()
                repeat(result.size){
                    addView(
                        ImageView(requireContext()).apply {
                            setImageResource(R.mipmap.ic_award_gold)
                        }
                    )
                }
            }
        }
    }
    internal fun showBondInfo(summaryInfo: AwardCoverReuseInfo?){
        mBinding.txtCardTitle.text = summaryInfo?.cumulativeBonus.defCurrency()
        val cur = getNum(summaryInfo).defString()
        val tgt = getAmount(summaryInfo).defString()
        // Builds text such as "12/30户". The suffix is skipped for "cfee", and the span covers only
        // the appended character, drawing it at 70% size.
        mBinding.txtCardRange.text = SpannableStringBuilder().run{
            append("$cur/$tgt")
            when(mQuotaType){
                "cfee" -> {}
                else -> {
                    val end = this.length
                    val mRelativeSizeSpan1 = RelativeSizeSpan(0.7f)
                    append("户")
                    setSpan(mRelativeSizeSpan1, end, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            SpannedString(this)
        }
        mBinding.vAwardBag.setPercent(
            getPercent(summaryInfo) ?.let { "${(it*100).formatWithPrecision()}%" } ?: "--"
        )
        // The three ratios are divided by 100, so 60 becomes 0.6f. If any of them is null, all
        // three markers fall back to 0.
        mBinding.vRangeMedal.changeRangePercent(
            if (summaryInfo?.baseMaxRatio != null && summaryInfo.tgtMaxRatio != null && summaryInfo.clgMaxRatio != null) {
                floatArrayOf(
                    summaryInfo.baseMaxRatio.times(1.0).div(100).toFloat(),
                    summaryInfo.tgtMaxRatio.times(1.0).div(100).toFloat(),
                    summaryInfo.clgMaxRatio.times(1.0).div(100).toFloat()
                )
            } else floatArrayOf(0f,0f,0f)
        )
        mBinding.vRangeMedal.changeValue(summaryInfo?.progressRatio?:0f)
        // no stage information at all hides the medal description
        val isLevelMax = summaryInfo?.currentStageCode == null && summaryInfo?.nextStageCode == null
        mBinding.txtMedalDes.show(!isLevelMax)
        if(!isLevelMax){
            val des = StringBuilder()
            // With no current stage, only the next-stage prompt is shown. At gold, only the
            // current stage is shown. Otherwise both are joined, for example "当前银牌阶段, 再…即可进入金牌阶段".
            when{
                summaryInfo?.currentStageCode == null -> {
                    des.append(summaryInfo.actionName())
                }
                summaryInfo.currentStageCode == "gold_goal_type" ->{
                    des.append(summaryInfo.currentStage())
                }
                else -> {
                    des.append(summaryInfo.currentStage())
                    des.append(", ")
                    des.append(summaryInfo.actionName())
                }
            }
            mBinding.txtMedalDes.text = des.toString()
        }
    }
    /**
     * Failures and false states are ignored silently, and the card keeps its previous values.
     */
    private fun refreshResult(){
        lifecycleScope.launch {
            flow { emit(getTypeSummary()) }
                .flowOn(Dispatchers.IO).composeDeny(true)
                .catch { }
                .collect { if(it.state){ showBondInfo(it.value) } }
        }
        // Sent right after launching the fetch, so listeners are notified before the new summary
        // arrives.
        CoroutineBus.instance.send(PerformRewardFragment.SummaryRefreshEvent())
    }
    private fun loadSummary(){
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            // Summary and bonus requests run on IO concurrently; combine emits the pair once both
            // have emitted, which here means once.
            val summaryFlow = flow { emit(getTypeSummary()) }
                .flowOn(Dispatchers.IO).composeDeny(true)
            val bonusFlow = flow { emit(ServiceFactory.getApiService().awardBonusToGet(mGridId, mQuotaType)) }
                .flowOn(Dispatchers.IO).composeDeny(true)
            summaryFlow
                .combine(bonusFlow){ t1, t2 -> Pair(t1, t2) }
                .catch { mBinding.mLoadingView.onError(it) }
                .collect {
                    val (summaryDto, bonusDto) = it
                    when {
                        summaryDto.state && bonusDto.state -> {
                            mBinding.mLoadingView.onOK()
                            showBonusToGet(bonusDto.value ?: listOf())
                            showBondInfo(summaryDto.value)
                            showOtherInfo()
                        }
                        else ->{
                            // The summary's message is preferred when both requests fail; if the
                            // chosen message is null, "数据异常" is used.
                            val errorMsg = if(!summaryDto.state) summaryDto.message else bonusDto.message
                            mBinding.mLoadingView.onError(AppException(errorMsg?:"数据异常"))
                        }
                    }
                }
        }
    }
    /**
     * Runs on every successful load, including retries, so it re-registers the listeners and
     * builds a fresh adapter and task request each time.
     */
    internal fun showOtherInfo(){
        mBinding.vTitleItem.registerBtnListener {
            Timber.d("==>btn rule")
            toRule()
        }
        initAdapter()
        initTitle()
        mBinding.btnReceiveAll.setOnClickListener{ toGetBonus() }
    }
    abstract fun getPercent(beanInfo: AwardCoverReuseInfo?): Double?
    abstract fun getNum(beanInfo: AwardCoverReuseInfo?): Int?
    abstract val quotaType: String
    // the summary endpoint depends on the quota type
    internal suspend fun getTypeSummary(): AwardCoverReuseDto {
        return when(mQuotaType){
            "cvrg" -> ServiceFactory.getApiService().awardCoverSummary(mGridId)
            "cfee" -> ServiceFactory.getApiService().awardFeeSummary(mGridId)
            else -> ServiceFactory.getApiService().awardReuseSummary(mGridId, "pub_reg")
        }
    }
    private fun String?.getMedalName(): String{
        return mMedalName[this?:""] ?: "未知阶段"
    }
    /**
     * Supplies the text placed between "再" and "即可进入" in the next-stage prompt.
     */
    abstract fun actionDes(beanInfo: AwardCoverReuseInfo?): String
    /**
     * Prefixes the medal name with "当前"; a null receiver yields "当前未知阶段".
     */
    fun AwardCoverReuseInfo?.currentStage(): String{
        return "当前${this?.currentStageCode.getMedalName()}"
    }
    fun AwardCoverReuseInfo?.actionName(): String{
        return "再${actionDes(this)}即可进入${this?.nextStageCode.getMedalName()}"
    }
    /**
     * Open so that subclasses can replace how the task list is built or loaded.
     */
    open fun initAdapter(){
        val mAdapter = object : BaseQuickAdapter<AwardWOTaskInfo,BaseViewHolder>(R.layout.item_award_task){
            override fun convert(holder: BaseViewHolder, item: AwardWOTaskInfo) {
                holder.getView<TextView>(R.id.txt_title).text = item.procDefName
                holder.getView<TextView>(R.id.txt_time).text = item.workCreationDate.dateFmt()
                holder.getView<TextView>(R.id.txt_desc).text = item.pendingContent.defString()
                // The row's finish button and a tap on the whole row both open the same detail
                // screen.
                holder.getView<View>(R.id.btn_finish).setOnClickListener { redirectDetail(item) }
            }
        }
        // Sets the adapter's empty state, which remains visible when the request fails or returns
        // no rows.
        mAdapter.defEmpty(requireContext())
        mAdapter.setOnItemClickListener { _, _, position ->
            redirectDetail(mAdapter.data[position])
        }
        mBinding.listRecyclerView.apply {
            addVerticalLM(1)
            adapter = mAdapter
        }
        lifecycleScope.launch {
            flow { emit(ServiceFactory.getApiService().awardTaskList(mGridId, mQuotaType)) }
                .flowOn(Dispatchers.IO).composeDeny(true)
                .catch {
                    Timber.d("==>task list error: ${it.message}")
                    toastMessage(it.message ?: "数据异常")
                }
                .collect {
                    when {
                        it.state -> {
                            // Null rows are replaced with an empty list, so the adapter always
                            // receives a mutable list.
                            mAdapter.setNewInstance((it.value?.rows?: listOf()).toMutableList())
                        }
                        else -> {}
                    }
                }
        }
    }
    /**
     * Opens the work-order handling screen for the task, passing toProcInfo(true).
     */
    internal fun redirectDetail(item: AwardWOTaskInfo){
        redirectWOHandle(
            context = this,
            pidInfo = item.toProcInfo(true)
        )
    }
}
