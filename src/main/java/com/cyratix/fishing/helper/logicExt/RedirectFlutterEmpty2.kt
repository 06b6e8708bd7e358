/*
 * A private singleton no-argument function that does nothing when invoked.
 */
package com.cyratix.fishing.helper.logicExt

private object RedirectFlutterEmpty2 : () -> Unit {

    override fun invoke() {}
}
