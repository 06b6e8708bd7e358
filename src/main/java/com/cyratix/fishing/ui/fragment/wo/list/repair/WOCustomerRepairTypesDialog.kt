/*
 * Lets the user pick a category by walking down mTree one level at a time. mPath holds the picks
 * so far, and currentLevel derives the visible list from its last entry, or from the root when it
 * is empty. showLevel redraws the breadcrumb titles and the list from mPath after every change.
 * Picking an entry with no children sends a copy of mPath to mCallback and closes the dialog.
 */
package com.cyratix.fishing.ui.fragment.wo.list.repair

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.FragmentWoCustomerRepairTypesDialogBinding
import com.cyratix.fishing.databinding.FragmentWoCustomerRepairTypesDialogTitleBinding
import com.cyratix.fishing.databinding.FragmentWoCustomerRepairTypesItemBinding
import com.github.gzuliyujiang.dialog.BottomDialog

/**
 * 类别选择 (报修/投诉): walks the category tree level by level; picking a leaf returns the whole path
 * (first level first). A tap on a chosen level goes back to it.
 */
class WOCustomerRepairTypesDialog(
    activity: Activity,
    private val mTree: List<RepairType>,
    private val mCallback: (List<RepairType>) -> Unit,
    private val mTitle: String = "报修类别",
) : BottomDialog(activity, R.style.DialogTheme_Sheet) {

    private lateinit var mBinding: FragmentWoCustomerRepairTypesDialogBinding
    /**
     * mPath[i] is the pick made at depth i. It grows only in onPick and shrinks only through
     * breadcrumb taps.
     */
    private val mPath = mutableListOf<RepairType>()
    private val mAdapter = TypeAdapter()

    override fun createContentView(): View {
        mBinding = FragmentWoCustomerRepairTypesDialogBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        setCanceledOnTouchOutside(true)
        mBinding.dialogTitle.setTitle(mTitle)
        mBinding.dialogTitle.registerCloseListener { dismiss() }
        mBinding.listView.adapter = mAdapter
        mBinding.listView.setOnItemClickListener { _, _, position, _ -> onPick(mAdapter.getItem(position)) }
        showLevel()
    }

    private fun currentLevel(): List<RepairType> =
        if (mPath.isEmpty()) mTree else mPath.last().children.orEmpty()

    private fun onPick(type: RepairType) {
        mPath.add(type)
        // An entry whose children is null or empty is a leaf. For example, picking 水电 and then its
        // leaf 漏水 calls back [水电, 漏水].
        if (type.children.isNullOrEmpty()) {
            // toList hands over a copy, not the live mPath.
            mCallback(mPath.toList())
            dismiss()
        } else showLevel()
    }

    private fun showLevel() {
        mBinding.dialogTitle2.text = if (mPath.isEmpty()) "请选择" else "请选择下一级"
        mBinding.laySelected.removeAllViews()
        mPath.forEachIndexed { index, type ->
            val title = FragmentWoCustomerRepairTypesDialogTitleBinding.inflate(
                LayoutInflater.from(context), mBinding.laySelected, true
            )
            title.txt.text = type.dataName
            title.root.setOnClickListener {
                // back to the level this entry was picked from
                while (mPath.size > index) mPath.removeAt(mPath.lastIndex)
                showLevel()
            }
        }
        // The adapter's list is swapped, then notifyDataSetChanged redraws the ListView.
        mAdapter.mData = currentLevel()
        mAdapter.notifyDataSetChanged()
    }

    private inner class TypeAdapter : BaseAdapter() {
        var mData: List<RepairType> = emptyList()

        override fun getCount(): Int = mData.size

        override fun getItem(position: Int): RepairType = mData[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Binds to the recycled row that ListView passes in, and inflates a new row only when
            // there is none.
            val binding = convertView?.let { FragmentWoCustomerRepairTypesItemBinding.bind(it) }
                ?: FragmentWoCustomerRepairTypesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.name.text = getItem(position).dataName
            return binding.root
        }
    }
}
