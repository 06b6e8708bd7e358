package com.cyratix.fishing.helper.adapter

import android.util.SparseIntArray

/**
 * Multi-type adapter setup: typeLayoutMap maps each view type to its layout, and
 * adapterDelegateInfo picks the type of the item at a position.
 */
class MultiTypeDelegateInfo<T>(
    typeLayoutMap: SparseIntArray,
    adapterDelegateInfo: (data: List<T>, position: Int) -> Int,
) {
    val mTypeResource: SparseIntArray = typeLayoutMap
    val mConvertLogic: (List<T>, Int) -> Int = adapterDelegateInfo
}
