/*
 * Marquee adapter for notice rows that also observes a Lifecycle. Each row is inflated from
 * item_home_banner_notice and shows a notice's description and time. Clicks go to the registered
 * item listener with the position and the NoticeInfo. After registerLifeCycle, ON_START and
 * ON_STOP are passed to the registered LifeCycleEvent as onResume and onPause. The two register
 * calls may come in either order, because the event is read only when a callback fires.
 */
package com.cyratix.fishing.ui.fragment.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.home.NoticeInfo
import com.cyratix.fishing.helper.adapter.CommonAdapterItemCallback
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter
import com.torravik.common.helper.LifeCycleEvent
import timber.log.Timber

class HomeMarqueeAdapter(datList: List<NoticeInfo>) : XMarqueeViewAdapter<NoticeInfo>(datList), LifecycleObserver {

    private var mLifecycleEvent: LifeCycleEvent? = null

    override fun onCreateView(parent: XMarqueeView): View {
        // Inflated with no parent, so the root's layout_* attributes are not applied here.
        return LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner_notice, null)
    }

    override fun onBindView(parent: View?, view: View, position: Int) {
        val data = mDatas[position]
        view.findViewById<TextView>(R.id.txt).text = data.description
        view.setOnClickListener {
            Timber.d("==>notice click: $position")
            // A click that happens before registerItemListener is called does nothing.
            mItemListener?.onItemClick(position, data)
        }
        view.findViewById<TextView>(R.id.txt_time).text = data.time

    }

    fun registerLifeCycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun registerEvent(event: LifeCycleEvent) {
        mLifecycleEvent = event
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        mLifecycleEvent?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        mLifecycleEvent?.onResume()
    }

    private var mItemListener: CommonAdapterItemCallback<NoticeInfo>? = null

    fun registerItemListener(callback: CommonAdapterItemCallback<NoticeInfo>) {
        mItemListener = callback
    }
}
