package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector

class AsTypeBusCollector<T>(private val downstream: FlowCollector<T>): FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Null values are dropped; anything else is passed downstream as T.
    if (value!=null){
      downstream.emit(value as T)
    }
  }
}
