/*
 * Sets a gender icon on a TextView, subscribes fragments to customer events from CoroutineBus and
 * fills CustomerSelectItem widgets from ComplaintProperty lists. Both subscriptions run in the
 * fragment's lifecycleScope, so collection is tied to that lifecycle. The select helpers turn each
 * property into a SelectItem of its name and key, then pass resetDataList a default index found by
 * matching item values.
 */
package com.cyratix.fishing.helper.logicExt.customer

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.event.CustomerEditEvent
import com.cyratix.fishing.bean.result.customer.CustomerInfo
import com.cyratix.fishing.bean.result.wo.ComplaintProperty
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.ui.fragment.grid.customer.CustomerDetailFragment
import com.cyratix.fishing.widget.customer.CustomerSelectItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun TextView.setGenderIcon(gender: String?) {
    // The icon goes in the right-hand slot; any gender other than "Male" or "Female", null
    // included, passes 0 there, so no drawable is set in any slot.
    setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        when (gender) {
            "Male" -> R.mipmap.ic_gender_male
            "Female" -> R.mipmap.ic_gender_female
            else -> 0
        },
        0
    )
}

fun Fragment.registerCustomerChange(action: () -> Unit) {
    lifecycleScope.launch {
        // drop(1) discards the first value this collector receives, and only CustomerEditEvent
        // values reach the action.
        CoroutineBus.instance.mBus
            .drop(1)
            .filterIsInstance<CustomerEditEvent>()
            .collect { action.invoke() }
    }
}

fun Fragment.registerCustomerInfoChange(action: (CustomerInfo) -> Unit) {
    lifecycleScope.launch {
        val bus = CoroutineBus.instance
        // Only the sticky-map lookup and the choice of flow happen under the map's lock; collect
        // runs after the lock is released.
        synchronized(bus.mStickMap) {
            // With a stored event, that event comes first and nothing is dropped; without one, the
            // first received value is dropped as in registerCustomerChange.
            bus.mStickMap[CustomerDetailFragment.CustomerInfoChangeEvent::class.java]
                ?.let {
                    // The stored event is delivered first, as in CoroutineBus.asStickBus
                    bus.mBus.onStart { emit(it) }
                        .filterIsInstance<CustomerDetailFragment.CustomerInfoChangeEvent>()
                }
                ?: bus.mBus
                    .drop(1)
                    .filterIsInstance<CustomerDetailFragment.CustomerInfoChangeEvent>()
        }.collect { action.invoke(it.info) }
    }
}

fun CustomerSelectItem.selectCustomerDefItem(
    dictMap: Map<String, List<ComplaintProperty>>,
    key: String,
    defKey: String? = null,
    elseKey: String? = null
) {
    getKeySelectItem(dictMap, key)
        .apply {
            // Without a defKey item elseKey's item is chosen; -1 (none) when neither matches.
            var defIndex = indexOfFirst { it.value == defKey }
            if (defIndex < 0) {
                defIndex = indexOfFirst { it.value == elseKey }
            }
            resetDataList(this, defIndex)
        }
    // Tapping the widget opens its dialog; the confirm callback is left empty.
    registerDialogCallback { showDialog() }
    registerConfirmCallback { }
}

fun CustomerSelectItem.selectItemList(
    list: List<ComplaintProperty>,
    defKey: String? = null,
    elseKey: String? = null,
) {
    list.map { SelectItem(it.name, it.key ?: "") }.apply {
        // Only defKey is matched here, so with no match -1 is passed.
        val defIndex = indexOfFirst { it.value == defKey }
        resetDataList(this, defIndex)
    }
}

private fun getKeySelectItem(
    dictMap: Map<String, List<ComplaintProperty>>,
    key: String
): List<SelectItem> {
    // A key missing from dictMap gives an empty list, and a null property key becomes "".
    return (dictMap[key] ?: emptyList()).map { SelectItem(it.name, it.key ?: "") }
}
