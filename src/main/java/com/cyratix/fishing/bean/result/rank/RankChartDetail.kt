package com.cyratix.fishing.bean.result.rank

/**
 * A ranked organisation or grid. _rank is the 1-based place; compareRank the change since the
 * last ranking; surpassRate the share of others it beats.
 */
data class RankChartDetail(
    val _rank: Int = 0,
    val rank: Int? = null,
    val orgName: String? = null,
    val zhRatio: Double? = null,
    val compareRank: Int? = null,
    val surpassRate: String? = null,
    val gridHouseKeeperVO: GridHouseKeeperVO? = null
)

/**
 * The grid keeper of a ranked grid.
 */
data class GridHouseKeeperVO(
    val gridHouseKeeperName: String? = null,
    val gridName: String? = null,
    val photo: String? = null
)
