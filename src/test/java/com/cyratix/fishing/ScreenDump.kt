package com.cyratix.fishing

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.WindowManagerGlobal
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** Reads what an activity's window shows: the visible texts top to bottom, and a PNG of it. */
object ScreenDump {

    /** Texts of the activity's window, then of each dialog over it, each top to bottom. */
    fun texts(activity: Activity): List<String> = roots(activity).flatMap { root ->
        val found = mutableListOf<Triple<Int, Int, String>>()
        collect(root, found)
        found.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
    }

    private fun roots(activity: Activity): List<View> =
        (listOf(activity.window.decorView) + WindowManagerGlobal.getInstance().let { wm ->
            wm.viewRootNames.map { wm.getRootView(it) }.filter { activityOf(it.context) === activity }
        }).distinct()

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    private fun collect(view: View, out: MutableList<Triple<Int, Int, String>>) {
        if (!view.isShown) return
        if (view is TextView) {
            val text = view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()
            if (!text.isNullOrBlank()) {
                val xy = IntArray(2)
                view.getLocationOnScreen(xy)
                out.add(Triple(xy[1], xy[0], text.trim()))
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Clicks the shown view whose text (or a parent of it) is [text], in any window of the app, dialogs too. */
    fun clickText(activity: Activity, text: String): Boolean {
        for (root in roots(activity).reversed()) {
            val view = find(root, text) ?: continue
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            (target ?: view).performClick()
            return true
        }
        return false
    }

    /** Clicks the view under [root] whose text is [text], or the nearest clickable parent of it; fails when there is none. */
    fun clickText(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text } ?: error("no $text")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppDriver.idle()
    }

    /** The first view under [view] (itself included) that passes [test]. */
    fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /** The visible, non-blank texts under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the view [id] (0: the row itself) of row [position], scrolled into view. */
    fun clickInRow(recycler: RecyclerView, position: Int, id: Int) {
        recycler.scrollToPosition(position)
        AppDriver.idle()
        val row = recycler.findViewHolderForAdapterPosition(position) ?: error("row $position not shown")
        (if (id == 0) row.itemView else row.itemView.findViewById<View>(id)).performClick()
        AppDriver.idle()
    }

    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text?.toString()?.trim() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
