package com.cyratix.fishing.bean.biz

/**
 * Wraps one value that may be absent, so a flow can emit "nothing" as an item.
 */
class SingleEntity<T>(val entity: T? = null)
