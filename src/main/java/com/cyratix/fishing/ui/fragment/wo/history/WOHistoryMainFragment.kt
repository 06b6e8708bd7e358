/*
 * Shows the "我的工单" work-order menu as a grid of icons. The list holds server entries from
 * buildPropertyMenu, or the built-in property and customer icons when that list is empty. One
 * adapter draws both item types: IconBean uses a local resource and AppletInfo loads its image
 * with Glide. A tap on an IconBean goes to redirectWOList with its key, and a tap on an AppletInfo
 * goes to openApplet.
 */
package com.cyratix.fishing.ui.fragment.wo.history

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.menu.AppletInfo
import com.cyratix.fishing.bean.biz.menu.IconBean
import com.cyratix.fishing.databinding.FragmentWoHistoryMainBinding
import com.cyratix.fishing.databinding.ItemWoHistoryMainBinding
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defaultBg
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.openApplet
import com.cyratix.fishing.helper.logicExt.wo.WOListTarget
import com.cyratix.fishing.helper.logicExt.wo.redirectWOList
import com.cyratix.fishing.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/// 工单历史记录
class WOHistoryMainFragment : BaseFragment<FragmentWoHistoryMainBinding>() {

    /**
     * Count passed to addVerticalLM for the recycler's layout.
     */
    private val mGridNum = 4

    override fun initBinding(container: ViewGroup?) = FragmentWoHistoryMainBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("我的工单")

        // The list is typed Any because it can hold IconBean and AppletInfo items.
        val adapter = CommonIconAdapter().apply {
            // Without server entries the built-in icons stand in (opened through redirectWOList).
            setList(WOListTarget.buildPropertyMenu().ifEmpty { WOListTarget.M_PROPERTY_DATA + WOListTarget.M_CUSTOMER_DATA })
        }
        mBinding.recycler1.run {
            addCommonDivider(this)
            this.adapter = adapter
        }
        // The tapped item is looked up by position in the adapter's current data.
        adapter.setOnItemClickListener { _, _, index ->
            onItemClick(adapter.data[index])
        }
    }

    /**
     * Items of any other type are ignored.
     */
    private fun onItemClick(it: Any?) {
        when (it) {
            is IconBean -> redirectWOList(it.key)
            is AppletInfo -> openApplet(it)
        }
    }

    private fun addCommonDivider(recycler: RecyclerView) {
        recycler.addVerticalLM(mGridNum)
    }

    /**
     * Draws each row by its runtime type; an item that is neither IconBean nor AppletInfo is left
     * unbound.
     */
    class CommonIconAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_wo_history_main) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            ItemWoHistoryMainBinding.bind(holder.itemView).run {
                when (item) {
                    is IconBean -> {
                        img.setImageResource(item.icon)
                        txt.setText(item.name)
                    }

                    is AppletInfo -> {
                        // defaultBg is applied to the Glide request before the image is shown in
                        // img.
                        Glide.with(context).load(item.imgPath).defaultBg().into(img)
                        txt.text = item.name
                    }
                }
            }
        }
    }

}
