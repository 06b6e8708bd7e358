package com.cyratix.fishing.helper.logicHelper

import kotlinx.coroutines.Job

/**
 * Tracks the loads behind one pull-to-refresh: named tasks (started and finished by the caller)
 * and jobs (finished when the Job completes). The callback runs each time the last running one
 * ends, e.g. to stop the refresh spinner.
 */
class RefreshTaskHelper {

    private val mTasks = mutableSetOf<String>()

    private val mJobs = mutableMapOf<Int, Job>()

    private var mCallback: () -> Unit = {}

    fun registerCallback(callback: () -> Unit) {
        mCallback = callback
    }

    fun startTask(name: String) {
        mTasks.add(name)
    }

    /**
     * A name that was not started is ignored.
     */
    fun finishTask(name: String) {
        if (mTasks.remove(name)) checkAllDone()
    }

    /**
     * Starts the job of this id, cancelling the one it replaces.
     */
    fun startJob(id: Int, block: () -> Job) {
        mJobs.remove(id)?.cancel()
        val job = block()
        mJobs[id] = job
        job.invokeOnCompletion {
            // A replaced job completes by cancellation and must not end the new one.
            if (mJobs[id] === job) {
                mJobs.remove(id)
                checkAllDone()
            }
        }
    }

    private fun checkAllDone() {
        if (mTasks.isEmpty() && mJobs.isEmpty()) mCallback()
    }
}
