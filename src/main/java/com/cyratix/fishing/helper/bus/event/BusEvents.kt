package com.cyratix.fishing.helper.bus.event

/** Asks the scheduling pages to reload the pending count. */
object BusEventPendingCountRefresh

/** Asks the distributed scheduling list to reload. */
object BusEventSchedulingDistributedRefresh

/** A page finished an action; lists listening reload. */
class FinishEvent

/** An org was picked on the org selector; sourceId names the view that opened it. */
class OrgSelectEvent(val orgId: String, val orgName: String, val sourceId: String?)
