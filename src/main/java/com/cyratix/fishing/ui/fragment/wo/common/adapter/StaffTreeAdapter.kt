/*
 * Builds a two-section chooser in an expandable list. The first group picks an organisation from a
 * PgUserOrgListBean tree, and the second picks a job from a flat WOJobInfo list. Group headers
 * come from a fixed two-entry title list, so the group count never depends on the data. resetData
 * replaces both lists together, and registerCallback sets separate functions for job taps and
 * organisation taps. Organisation taps at any depth, including those in nested
 * ChildRecyclerAdapter lists, go through onOrgClick, and job taps go through onJobClick.
 */
package com.cyratix.fishing.ui.fragment.wo.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgListBean
import com.cyratix.fishing.bean.result.wo.WOJobInfo
import com.cyratix.fishing.databinding.ItemStaffTreeChildBinding
import com.cyratix.fishing.databinding.ItemStaffTreeParentBinding
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.Serializable
import timber.log.Timber

class StaffTreeAdapter(private val mContext: Context) : BaseExpandableListAdapter() {

    /**
     * Fixed header texts: index 0 is the organisation group and index 1 is the job group, matching
     * the groupPosition == 0 branches below.
     */
    private val mTitleList = listOf("按组织架构选择", "按组织职务选择")
    private val mJobList = mutableListOf<WOJobInfo>()
    private val mOrgList = mutableListOf<PgUserOrgListBean>()

    /**
     * Both callbacks start as no-ops until registerCallback replaces them.
     */
    private var mJobCallback: ((WOJobInfo) -> Unit) = { }
    private var mOrgCallback: ((PgUserOrgListBean) -> Unit) = { }

    override fun getGroupCount(): Int {
        return mTitleList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The organisation group shows at most one row: with 3 roots it shows 1, and with none it
        // shows 0. The job group shows every job.
        return if (groupPosition == 0) minOf(1, mOrgList.size) else mJobList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return mTitleList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Both bean types are assignable to Serializable here, so one declared type covers either
        // group.
        val element: Serializable =
            if (groupPosition == 0) mOrgList[childPosition] else mJobList[childPosition]
        return element
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are plain positions and repeat across groups, which fits hasStableIds returning
        // false.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val headView = convertView ?: View.inflate(mContext, R.layout.item_staff_tree_parent, null)
        val binding = ItemStaffTreeParentBinding.bind(headView)
        binding.txtTitle.text = mTitleList[groupPosition]
        // The arrow's angle differs by 180 degrees between the expanded and collapsed states.
        binding.btnArrow.rotation = if (isExpanded) -90f else 90f
        return headView
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val childView = convertView ?: View.inflate(mContext, R.layout.item_staff_tree_child, null)
        val binding = ItemStaffTreeChildBinding.bind(childView)
        // s is assigned in both branches and then set as the title once, after the if.
        val s: String
        if (groupPosition == 0) {
            val bean = mOrgList[childPosition]
            s = bean.name.defString()
            // A null children list is treated as empty, so the row then shows no nested list.
            val children: List<PgUserOrgListBean> = bean.children ?: emptyList()
            if (children.isNotEmpty()) {
                // A fresh adapter is built on every bind, because this view may have been recycled
                // from another row.
                val adapter = ChildRecyclerAdapter()
                adapter.setOnItemClickListener { _, _, i -> onOrgClick(i, children[i]) }
                adapter.setList(children)
                binding.recyclerView.run {
                    this.adapter = adapter
                    addVerticalLM(1)
                }
            } else {
                binding.recyclerView.adapter = null
            }
            // A tap anywhere on the organisation row reports that row's bean at position
            // childPosition.
            childView.setOnClickListener {
                onOrgClick(childPosition, bean)
            }
        } else {
            // Job rows show only the job's name and have no subtree.
            s = mJobList[childPosition].name.defString()
            childView.setOnClickListener {
                onJobClick(childPosition, mJobList[childPosition])
            }
            // Clears a nested list left behind when this recycled view last showed an
            // organisation.
            binding.recyclerView.adapter = null
        }
        binding.txtTitle.text = s
        return childView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Returns false for every child, so selection relies on the click listeners set in
        // getChildView.
        return false
    }

    private fun onJobClick(position: Int, woJobInfo: WOJobInfo) {
        Timber.d("==>onJobClick: $position")
        mJobCallback.invoke(woJobInfo)
    }

    private fun onOrgClick(position: Int, pgUserOrgListBean: PgUserOrgListBean) {
        mOrgCallback.invoke(pgUserOrgListBean)
        Timber.d("==>onOrgClick: $position")
    }

    fun registerCallback(
        jobCallback: (WOJobInfo) -> Unit,
        orgCallback: (PgUserOrgListBean) -> Unit,
    ) {
        mJobCallback = jobCallback
        mOrgCallback = orgCallback
    }

    fun resetData(
        orgList: List<PgUserOrgListBean>,
        jobList: List<WOJobInfo>,
    ) {
        mOrgList.clear()
        // Both lists are emptied before refilling, so old entries of neither kind remain; one
        // notify then refreshes both groups.
        mJobList.clear()
        mOrgList.addAll(orgList)
        mJobList.addAll(jobList)
        notifyDataSetChanged()
    }

    inner class ChildRecyclerAdapter :
        BaseQuickAdapter<PgUserOrgListBean, BaseViewHolder>(R.layout.item_staff_tree_child) {

        /**
         * Binds one nested organisation row and recurses: a row with children gets its own
         * ChildRecyclerAdapter, one level deeper each time.
         */
        override fun convert(holder: BaseViewHolder, item: PgUserOrgListBean) {
            val binding = ItemStaffTreeChildBinding.bind(holder.itemView).apply {
                txtTitle.text = item.name.defString()
            }
            val children: List<PgUserOrgListBean> = item.children ?: emptyList()
            if (children.isNotEmpty()) {
                val adapter = ChildRecyclerAdapter()
                adapter.setList(children)
                // i indexes this level's children list, and the tap goes through onOrgClick to the
                // organisation callback.
                adapter.setOnItemClickListener { _, _, i ->
                    onOrgClick(i, children[i])
                }
                binding.recyclerView.run {
                    this.adapter = adapter
                    addVerticalLM(1)
                }
            } else {
                binding.recyclerView.adapter = null
            }
        }
    }

}
