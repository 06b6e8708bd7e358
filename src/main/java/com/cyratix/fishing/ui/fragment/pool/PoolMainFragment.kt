package com.cyratix.fishing.ui.fragment.pool

/**
 * Each key must keep a distinct value, or two of them become indistinguishable when compared.
 */
const val REFRESH_RETURN = "refresh_return"
const val REFRESH_TRANSFER = "refresh_transfer"
const val REFRESH_SUBMIT = "refresh_submit"
const val GET_WAITING_SUBMIT = "get_waiting_submit"
const val REFRESH_OFFLINE_SUBMIT = "refresh_offline_submit"
const val REFRESH_RECEIVING = "refresh_receiving"
const val REFRESH_EXTENSION = "refresh_extension"
