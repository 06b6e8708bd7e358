/*
 * Wraps an untyped bus flow so that its collectors receive only NeoAccountUserDtO values, filtered
 * by AccountUserBusCollector.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountUserBusFlow<T>(private val flow: Flow<Any>): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(AccountUserBusCollector(collector))
}
