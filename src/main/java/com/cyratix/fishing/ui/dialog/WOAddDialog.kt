/*
 * This bottom-sheet dialog adds a work order through one or two grids. In step 0 the first grid
 * offers two categories, and a tap on one fills the second grid with the matching shared list
 * through redirectStep. In step 1 the second grid opens directly with the list passed to the
 * secondary constructor. showStep decides which container is visible. A tap on a second-grid item
 * sends its position to the registered callback and closes the dialog. initView must run before
 * initData, because initData uses the lateinit views it assigns.
 */
package com.cyratix.fishing.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.widget.biz.CustomDialogTitle
import com.github.gzuliyujiang.dialog.BottomDialog
import com.torravik.common.ext.show

/**
 * 新增工单弹出窗
 */
class WOAddDialog(activity: Activity, themeResId: Int = R.style.DialogTheme_Sheet) :
    BottomDialog(activity, themeResId) {

    /**
     * These lists live in the companion, so every dialog instance shares them and sees any change
     * made to them.
     */
    companion object {

        val mWorkplacePropertyItemList = mutableListOf(
            ItemBean("派工单", R.mipmap.ic_wo_property_pgd, "wo_property_wm_pgd")
        )

        val mWorkplaceAuditItemList = mutableListOf(
            ItemBean("增值服务", R.mipmap.ic_wo_added_services, "wo_added_services"),
            ItemBean("客户投诉", R.mipmap.ic_wo_audit_wx, "wo_customer_wm_ts"),
        )

    }

    private lateinit var mFirstContainer: View
    private lateinit var mFirstTitleContainer: CustomDialogTitle

    private lateinit var mPropertyContainer: View
    private lateinit var mPropertyTitleContainer: CustomDialogTitle
    private lateinit var mRecyclerStart: RecyclerView
    private lateinit var mRecyclerProperty: RecyclerView

    /**
     * With the primary constructor, step stays 1 and mAuditItemList stays empty, so the dialog
     * opens the second grid with no items.
     */
    private var step = 1
    /**
     * The default does nothing, so an unregistered tap only closes the dialog.
     */
    private var mCallback: (route: Int) -> Unit = {}
    private var mStartItemList = mutableListOf(
        ItemBean("物业类工单", R.mipmap.ic_wo_property),
        ItemBean("客服类工单", R.mipmap.ic_wo_audit)
    )
    private var mPropertyItemList = mutableListOf<ItemBean>()

    private var mAuditItemList = mutableListOf<ItemBean>()

    /**
     * A step of 0 shows the category grid and 1 shows the given list directly. Any other value
     * fills neither grid, and showStep then hides both containers.
     */
    constructor(activity: Activity, mTwoItemList2: MutableList<ItemBean>, step: Int) : this(activity, R.style.DialogTheme_Sheet) {
        this.mAuditItemList = mTwoItemList2
        this.step = step
    }

    class ItemBean(
        val name: String,
        val resId: Int,
        /**
         * 开发中的页面标记
         */
        val pageKey: String = "",
    )

    override fun createContentView(): View {

        return LayoutInflater.from(context).inflate(R.layout.dialog_wo_add, null)

    }

    override fun initView() {
        super.initView()

        // The dialog closes only through a close button or an item tap, never through an outside
        // touch.
        setCanceledOnTouchOutside(false)

        mRecyclerStart = findViewById(R.id.recycler_start)

        mFirstContainer = findViewById(R.id.container_start)
        mFirstTitleContainer = findViewById(R.id.dialog_title_first)
        mFirstTitleContainer.registerCloseListener { this@WOAddDialog.dismiss() }

        mPropertyContainer = findViewById(R.id.container_property)
        mPropertyTitleContainer = findViewById(R.id.dialog_title_property)
        mRecyclerProperty = findViewById(R.id.recycler_property)

        mPropertyTitleContainer.registerCloseListener { this@WOAddDialog.dismiss() }
        // showStep() defaults to 0, so back returns to the category grid. The second adapter
        // remains until the next redirectStep replaces it.
        mPropertyTitleContainer.registerBackListener { showStep() }
    }

    override fun initData() {
        super.initData()
        if (step == 0) {
            initFirstAdapter(mStartItemList)
        }
        if (step == 1) {
            redirectStep(mAuditItemList)
        }

        showStep(step)
    }

    private fun initFirstAdapter(firstData: MutableList<ItemBean>) {
        // The gap is half of grid_card_margin only when there are exactly two items: 16px gives
        // 8px.
        val dividerSize = if (firstData.size == 2) {
            context.resources.getDimensionPixelSize(R.dimen.grid_card_margin) / 2
        } else {
            0
        }
        val adapter = FirstAdapter(firstData, dividerSize).apply {
            setOnItemClickListener { _, _, position ->
                redirectStep(if (position == 0) mWorkplacePropertyItemList else mWorkplaceAuditItemList)
            }
        }
        mRecyclerStart.adapter = adapter
        mRecyclerStart.addVerticalLM(firstData.size)
    }

    private fun redirectStep(mPropertyItemList: MutableList<ItemBean>, title: String? = null) {
        mPropertyTitleContainer.setTitle(title ?: "新增工单")
        val spanCount = 2
        // With two columns, a common_space of 20px gives a 10px divider.
        val dividerSize = context.resources.getDimensionPixelSize(R.dimen.common_space) / spanCount
        val adapter = PropertyAdapter(mPropertyItemList, spanCount, dividerSize).apply {
            setOnItemClickListener { _, _, position ->
                mCallback.invoke(position)
                dismiss()
            }
        }
        mRecyclerProperty.adapter = adapter
        mRecyclerProperty.addVerticalLM(spanCount)
        showStep(1)
    }

    /**
     * Only 0 and 1 show a container.
     */
    private fun showStep(step: Int = 0) {
        mFirstContainer.show(step == 0)
        mPropertyContainer.show(step == 1)
    }

    fun registerCallback(callback: (route: Int) -> Unit) {
        this.mCallback = callback
    }

}
