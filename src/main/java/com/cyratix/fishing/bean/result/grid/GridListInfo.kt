package com.cyratix.fishing.bean.result.grid

import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * The grid board: one page of cards.
 */
data class GridListInfo(
    val pageList: ResultPage<GridItem>? = null
)
