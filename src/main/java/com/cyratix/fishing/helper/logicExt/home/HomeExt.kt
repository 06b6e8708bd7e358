/*
 * Sets up home screen widgets from the shared AppInfo state: a banner of org indicator cards
 * loaded by a network request, a one-row role list, a list divider and a two-line error text.
 * initHomeQuotaBanner configures and creates the banner while it is hidden, then calls
 * reqNorthQuota. reqNorthQuota launches a coroutine on the fragment's lifecycle scope, gathers the
 * result into cards and shows the banner only when at least one card exists. The small helpers
 * derive flags and strings from the selected identity.
 */
package com.cyratix.fishing.helper.logicExt.home

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.SelectRoleInfo
import com.cyratix.fishing.bean.request.ReqAuthInfoBody
import com.cyratix.fishing.bean.result.home.BannerViewData
import com.cyratix.fishing.bean.result.user.UserIdentityListItem
import com.cyratix.fishing.helper.adapter.ItemChildListener
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.ext.addItemDivider
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defaultAvatar
import com.cyratix.fishing.helper.ext.getMatchOrFirst
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.ui.fragment.home.adapter.HomeIndexAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.dp2px
import com.torravik.common.ext.show
import com.zhpan.bannerview.BannerViewPager
import com.cyratix.fishing.bean.request.ReqQuotaNorth
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
fun Fragment.initHomeQuotaBanner(
    bannerView: BannerViewPager<*>,
    ) {
    // The cast is unchecked, so a banner of another item type fails only when refreshData later
    // hands it BannerViewData.
    bannerView as BannerViewPager<BannerViewData>
    // The banner stays hidden until reqNorthQuota has at least one card to show.
    bannerView.show(false)
    val adapter1 = HomeIndexAdapter()
    adapter1.onBtnClick(object : ItemChildListener<BannerViewData> {
        override fun onChildClick(data: BannerViewData, position: Int) {
        }
    })
    bannerView.adapter = adapter1

    bannerView.setLifecycleRegistry(lifecycle)
    bannerView.setPageMargin(bannerView.resources.getDimensionPixelSize(R.dimen.home_lf))
    bannerView.setCanLoop(false)
    bannerView.setRevealWidth(0, requireContext().dp2px(30f))
    bannerView.setAutoPlay(false)
    bannerView.setPageStyle(8)
    bannerView.setIndicatorVisibility(View.GONE)
    // All options are set before create(), and the request starts only after the banner is
    // created.
    bannerView.create()

    reqNorthQuota(bannerView)
}

fun Fragment.reqNorthQuota(
    bannerView: BannerViewPager<BannerViewData>,
    startCallback: () -> Unit = {},
    completeCallback: () -> Unit = {},
    ): Job {

    startCallback()
    return lifecycleScope.launch {
        // completeCallback runs when the coroutine starts, before the request. startCallback
        // already ran synchronously before the launch.
        completeCallback()

        // A failed request is swallowed by catch, so the list stays empty and the banner stays
        // hidden.
        val list = ArrayList<BannerViewData>()
        // 北极星指标 of the identity's org: a rate card when the indicator has a rate, else a count card.
        simpleRequest { ServiceFactory.apiService.quotaNorth(ReqQuotaNorth(AppInfo.selectUserIdentity?.orgId)) }
            .catch { }
            .collect { dto ->
                dto.value?.forEach {
                    // For example, an item with a null rate and numerator 12 becomes a count card
                    // with type 1, totalCent 12 and its name as last. Any item with a rate passes
                    // all five fields in positional order.
                    list.add(if (it.rate == null) BannerViewData(totalCent = it.numerator, last = it.name, type = 1)
                    else BannerViewData(it.title, it.name, it.rate, it.numerator, it.denominator))
                }
            }
        // Show and refresh run even for an empty list, so a repeated call clears cards from an
        // earlier call.
        bannerView.show(list.isNotEmpty())
        bannerView.refreshData(list)
    }
}

fun Context.initRoleList(
    recyclerView: RecyclerView,
    itemListener: () -> Unit,
    ) {

    // When userInfo is null, there are no identities, and the adapter never gets a row.
    val userIdentity = AppInfo.userInfo?.userIdentityList ?: emptyList()

    // The object adapter captures this var and reads it at bind time, so the value assigned after
    // the adapter is built is the one rows see.
    var identityInfo: UserIdentityListItem? = null

    val adapter = object : BaseQuickAdapter<SelectRoleInfo, BaseViewHolder>(
        R.layout.item_home_role
    ) {
        override fun convert(holder: BaseViewHolder, item: SelectRoleInfo) {
            // If no identity was picked, the row is left unbound.
            identityInfo ?: return
            // 用户角色
            holder.getView<TextView>(R.id.txt1).text = identityInfo?.posName
            val img = holder.getView<ImageView>(R.id.img)
            Glide.with(this@initRoleList)
                .load(AppInfo.userBaseInfo?.photo.getPhotoPath())
                .defaultAvatar()
                .into(img)
        }
    }
    // A click on any row calls itemListener without passing the item or its position.
    adapter.setOnItemClickListener { _, _, _ -> itemListener() }
    if (userIdentity.isNotEmpty()) {
        identityInfo = userIdentity.getMatchOrFirst { it.identityCode == AppInfo.userBaseInfo?.popularIdentityCode }
        // This adds one placeholder row with empty strings. What the row shows comes from
        // identityInfo and userBaseInfo, not from the item.
        adapter.setList(listOf(SelectRoleInfo("","")))
    }

    recyclerView.addVerticalLM(1)
    recyclerView.adapter = adapter

}


fun RecyclerView.commMenuDivider() {
    addItemDivider(context.dp2px(8f))
}


fun Context.buildErrorDesc(firstLine: String, secondLine: String): CharSequence {
    val badComment = SpannableStringBuilder()
    badComment.append(firstLine).append("\n")
    val color = ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.txtRegular, null))
    // len marks where the second line starts, so the colour covers only that line. For example,
    // "Error" plus a newline gives len 6, and the span runs from 6 to the end.
    val len = badComment.length
    badComment.append(secondLine)
    badComment.setSpan(color, len, badComment.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString(badComment)
}


fun isHomeShowRank(): Boolean {
    val identity = AppInfo.selectUserIdentity
    // A null identity or a null isHighLevel gives false. A level that is not high gives true only
    // for a non-housekeeper.
    return identity?.isHighLevel == true || (identity?.isHighLevel == false && !identity.isHouseKeeper)
}

fun orgSpecifType(): String {
    return AppInfo.selectUserIdentity?.orgSpecifType?.toString() ?: "default"
}

fun jobCode(): String {
    // When no identity or jobCode is set, Kotlin's nullable toString yields the text "null", not a
    // fallback.
    return AppInfo.selectUserIdentity?.jobCode.toString()
}

fun getAppAuthReq(): ReqAuthInfoBody {
    return ReqAuthInfoBody()
}

/**
 * This is the same "default" fallback as the no-argument overload, but applied to a
 * caller-supplied value.
 */
fun orgSpecifType(orgSpecifType: String?): String {
    return orgSpecifType ?: "default"
}
