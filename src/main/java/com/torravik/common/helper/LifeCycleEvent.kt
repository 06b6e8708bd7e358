/*
 * Declares optional lifecycle callbacks, each with an empty default body.
 */
package com.torravik.common.helper

interface LifeCycleEvent {
    fun onDestroy() {}

    fun onPause() {}

    fun onResume() {}

    fun onStart() {}

    fun onStop() {}
}
