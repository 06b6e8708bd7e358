/*
 * Runs each task's work on a shared cached thread pool and posts the outcome to the main looper,
 * where a cancel flag checked at delivery decides whether callbacks run. Any Exception other than
 * TaskException is wrapped so onFailure receives a TaskException.
 */
package com.torravik.library.network.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background job with main-thread callbacks, in this order: onPrepare, then workInBackground on
 * a worker thread, then onSuccess or onFailure, then onFinished. A cancelled task calls none of
 * the result callbacks.
 */
public abstract class WorkTask<Params, Progress, Result> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile boolean mCancelled = false;

    public abstract Result workInBackground(Params... params) throws TaskException;

    protected void onPrepare() {
    }

    protected void onSuccess(Result result) {
    }

    protected void onFailure(TaskException exception) {
    }

    protected void onFinished() {
    }

    public void cancel() {
        mCancelled = true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    @SafeVarargs
    public final WorkTask<Params, Progress, Result> execute(final Params... params) {
        // onPrepare runs synchronously on the caller's thread, not posted.
        onPrepare();
        EXECUTOR.execute(() -> {
            Result result = null;
            TaskException error = null;
            try {
                result = workInBackground(params);
            } catch (TaskException e) {
                error = e;
            } catch (Exception e) {
                // A null message becomes a fixed fallback text, so a wrapped exception's message
                // is never null.
                error = new TaskException(e.getMessage() == null ? "操作失败" : e.getMessage(), e);
            }
            final Result r = result;
            final TaskException err = error;
            MAIN.post(() -> {
                // Cancel takes effect only here: the background work still runs to the end, and
                // onFinished is skipped too.
                if (mCancelled) return;
                try {
                    if (err == null) onSuccess(r);
                    else onFailure(err);
                } finally {
                    // finally makes onFinished run even when onSuccess or onFailure throws.
                    onFinished();
                }
            });
        });
        return this;
    }
}
