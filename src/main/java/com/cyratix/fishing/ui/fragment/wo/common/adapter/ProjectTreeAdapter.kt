/*
 * Shows an organisation tree in an expandable list. Each top-level PgUserOrgListBean is a group
 * header, and its direct children are the child rows. Any deeper levels are drawn by nested
 * ChildRecyclerAdapter lists inside each child row. resetData replaces the whole list and
 * refreshes the view, and registerCallback sets the one function that receives the tapped
 * organisation. Taps at any depth go through onOrgClick, which hands the bean to that function.
 */
package com.cyratix.fishing.ui.fragment.wo.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgListBean
import com.cyratix.fishing.databinding.ItemStaffTreeChildBinding
import com.cyratix.fishing.databinding.ItemStaffTreeParentBinding
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import timber.log.Timber

class ProjectTreeAdapter(private val mContext: Context) : BaseExpandableListAdapter() {

    private val mOrgList = mutableListOf<PgUserOrgListBean>()
    /**
     * Starts as a no-op, so taps made before registerCallback do nothing; each registerCallback
     * replaces it.
     */
    private var mOrgCallback: ((PgUserOrgListBean) -> Unit) = { }

    override fun getGroupCount(): Int {
        return mOrgList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A group whose children list is null counts as having zero rows, so it expands to
        // nothing.
        return mOrgList[groupPosition].children?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return mOrgList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return mOrgList[groupPosition].children?.get(childPosition)!!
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
        // Uses the recycled row when one is given, otherwise inflates a new one; bind works on
        // either.
        val headView = convertView ?: View.inflate(mContext, R.layout.item_staff_tree_parent, null)
        val binding = ItemStaffTreeParentBinding.bind(headView)
        binding.txtTitle.text = mOrgList[groupPosition].name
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
        val element = mOrgList[groupPosition].children?.get(childPosition)
        if (element != null) {
            val s = element.name.defString()
            // A null children list is treated as empty, so the row then shows no nested list.
            val children: List<PgUserOrgListBean> = element.children ?: emptyList()
            if (children.isNotEmpty()) {
                // A fresh adapter is built on every bind, because a recycled row may last have
                // shown another organisation.
                val adapter = ChildRecyclerAdapter()
                adapter.setOnItemClickListener { _, _, i -> onOrgClick(i, children[i]) }
                adapter.setList(children)
                binding.recyclerView.run {
                    this.adapter = adapter
                    addVerticalLM(1)
                }
            } else {
                // Clears any nested list left over from an earlier use of this recycled row.
                binding.recyclerView.adapter = null
            }
            // A no-op listener, so a tap on the row body reports nothing; only the title below
            // reports a selection.
            childView.setOnClickListener { }
            binding.txtTitle.text = s
        }
        binding.txtTitle.setOnClickListener {
            // Reports the tapped child together with its position inside its group.
            onOrgClick(childPosition, element!!)
        }
        return childView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Returns false for every child, so selection relies on the click listeners set in
        // getChildView.
        return false
    }

    private fun onOrgClick(position: Int, pgUserOrgListBean: PgUserOrgListBean) {
        mOrgCallback.invoke(pgUserOrgListBean)
        Timber.d("==>onOrgClick: $position")
    }

    fun registerCallback(
        orgCallback: (PgUserOrgListBean) -> Unit,
    ) {
        mOrgCallback = orgCallback
    }

    fun resetData(
        orgList: List<PgUserOrgListBean>,
    ) {
        mOrgList.clear()
        // Copies the caller's items into this adapter's own list before the single refresh.
        mOrgList.addAll(orgList)
        notifyDataSetChanged()
    }

    inner class ChildRecyclerAdapter :
        BaseQuickAdapter<PgUserOrgListBean, BaseViewHolder>(R.layout.item_staff_tree_child) {

        /**
         * Binds one row of a nested list and recurses when needed. A row with children gets its
         * own ChildRecyclerAdapter, so a child row holding two further levels builds two nested
         * lists.
         */
        override fun convert(holder: BaseViewHolder, item: PgUserOrgListBean) {
            val binding = ItemStaffTreeChildBinding.bind(holder.itemView).apply {
                txtTitle.text = item.name.defString()
            }
            val children: List<PgUserOrgListBean> = item.children ?: emptyList()
            if (children.isNotEmpty()) {
                val adapter = ChildRecyclerAdapter()
                adapter.setList(children)
                // i indexes this level's children list, so it picks the tapped bean at this depth.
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
