/*
 * Describes an action; appRouter has no default, so callers must always pass it.
 */
package com.cyratix.fishing.bean.result.award

import java.io.Serializable

class Actions(
    var actionType :String? = null,
    var actionName :String? = null,
    var actionIcon :String? = null,
    var appRouter : AppRouter?,
):Serializable {
}
