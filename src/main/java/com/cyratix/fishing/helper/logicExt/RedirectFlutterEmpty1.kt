/*
 * A private singleton no-argument function whose invocation does nothing.
 */
package com.cyratix.fishing.helper.logicExt

private object RedirectFlutterEmpty1 : () -> Unit {

    override fun invoke() {}
}
