package com.cyratix.fishing.bean.result.home

/**
 * Every field has a default, so an empty BannerViewData() is valid with type 0.
 */
data class BannerViewData(
    val title: String? = null,
    val title2: String? = null,
    val passRate: String? = null,
    val qualifiedOrder: String? = null,
    val allOrder: String? = null,
    val type: Int = 0
) {
    /**
     * A count card: the total (shown big, as allOrder) and its label (as title2).
     */
    constructor(totalCent: String?, last: String?, type: Int) :
            this(title2 = last, allOrder = totalCent, type = type)
}
