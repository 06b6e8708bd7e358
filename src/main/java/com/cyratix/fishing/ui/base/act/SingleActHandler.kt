/*
 * Builds and configures the single fragment an activity hosts, reading it from the launch intent's
 * extras. handleIntent or attach must run first, since they fill the fields that onBack, onHome,
 * needLayoutFix and finishAnim consult. Each of those falls back to a default when the fragment
 * lacks the matching interface.
 */
package com.cyratix.fishing.ui.base.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cyratix.fishing.ui.base.ActivityAction
import com.cyratix.fishing.ui.base.BackAction

class SingleActHandler(private val activity: AppCompatActivity) {

    private var backListener: BackAction? = null
    private var activityAction: ActivityAction? = null
    private var transitionArr: IntArray? = null

    fun handleIntent(bundle: Bundle?): Fragment? {
        var fragment: Fragment? = null
        val type = activity.intent.getSerializableExtra("f_tag")
        val targetClass = type as? Class<*>
        targetClass?.let {
            // The extra must name a Fragment subclass with a public no-argument constructor;
            // otherwise newInstance or the cast throws.
            fragment = targetClass.newInstance() as Fragment

            activity.intent.getBundleExtra("data_tag")?.let {
                fragment!!.arguments = it
            }

            attach(fragment!!)
        }
        return fragment
    }

    /**
     * Takes the fragment's back and layout actions: the one handleIntent built, or the one the
     * fragment manager restored after the activity was recreated.
     */
    fun attach(fragment: Fragment) {
        backListener = fragment as? BackAction
        activityAction = fragment as? ActivityAction
        transitionArr = activity.intent.getIntArrayExtra("trans_tag")
    }

    fun isDarkMode() = activity.intent.getBooleanExtra("mode_tag", false)

    fun onBack() = backListener?.onBack() ?: false

    fun onHome() = backListener?.onHome() ?: false

    /**
     * Defaults to true, so a fragment that does not implement ActivityAction still gets the layout
     * fix.
     */
    fun needLayoutFix() = activityAction?.needLayoutFix() ?: true

    fun finishAnim() {
        transitionArr?.let {
            // Only the last two of four entries are applied, as exit animations: [a, b, c, d]
            // applies c and d, and any other length is ignored.
            if (it.size == 4) activity.overridePendingTransition(it[2], it[3])
        }
    }

}
