package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Presents an untyped bus flow as Flow<T>, skipping null values.
 */
class AsTypeBusFlow<T>(private val upstream: Flow<Any?>) : Flow<T> {

  override suspend fun collect(collector: FlowCollector<T>) {
    upstream.collect(AsTypeBusCollector(collector))
  }
}
