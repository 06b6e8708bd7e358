package com.torravik.common.helper.load

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.widget.Toast

class SimpleUiLoadAction(private val context: Context) : UiLoadAction {

    private var mDialog: LoadingDialog? = null

    private var mCanInterruptCancel     = true
    private var mHideAction : (() -> Unit)? = null

    /**
     * The dialog is created once and reused; later calls only update the text.
     */
    override fun show(message: String?) {
        var dialog = mDialog
        if (dialog == null) {
            dialog = LoadingDialog(context).also {
                mDialog = it
            }

            // Consumes the back-key release only while interruption is disabled; otherwise the
            // dialog handles back as usual.
            dialog.setOnKeyListener { _, i, keyEvent ->
                (keyEvent.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK)
                    .let { cancel ->
                        if (cancel) !mCanInterruptCancel
                        else false
                    }
            }

            // Every dismissal, whether from hide or back, runs the pending action once.
            dialog.setOnDismissListener {
                executeReset()
            }
        }

        if (!dialog.isShowing) {
            dialog.show()
        }
        dialog.showText(message)
    }

    private fun executeReset() {
        try {
            mHideAction?.invoke()
        } finally {
            mCanInterruptCancel = true
            mHideAction         = null
        }
    }

    override fun hide() {
        val dialog = mDialog ?: return
        // The dialog is dismissed only when the context is an Activity that is not destroyed;
        // otherwise the pending action still runs.
        if (context is Activity && !context.isDestroyed) {
            dialog.dismiss()
        } else {
            executeReset()
        }
    }

    /** Ends the loading after a failure and shows the failure's message, if it has one. */
    fun error(e: Throwable) {
        hide()
        val message = e.message
        if (!message.isNullOrBlank()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Ends the loading after success. */
    fun complete() = hide()

    /**
     * These settings last until the next dismissal.
     */
    override fun onHide(canInterrupt: Boolean, hideAction: () -> Unit) {
        mCanInterruptCancel = canInterrupt
        mHideAction         = hideAction
    }
}
