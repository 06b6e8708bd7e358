package com.cyratix.fishing.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Reads a view's app attributes (e.g. R.attr.title, R.attr.must) given in any order;
 * obtainStyledAttributes itself needs the ids sorted. Recycle when done.
 */
internal class ViewAttrs(context: Context, attrs: AttributeSet?, vararg ids: Int) {

    private val mIds = ids.sortedArray()

    private val mValues = context.obtainStyledAttributes(attrs, mIds)

    fun getString(id: Int): String? = mValues.getString(mIds.indexOf(id))

    fun getBoolean(id: Int, default: Boolean = false): Boolean = mValues.getBoolean(mIds.indexOf(id), default)

    fun recycle() = mValues.recycle()
}
