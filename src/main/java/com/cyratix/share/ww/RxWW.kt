/*
 * Shares mini programs, images, web pages and text through the WeWork API by way of one headless
 * RxWWFragment attached to the given activity. Each share method builds a message with WWRequest,
 * passes it to the fragment's sendMessage and reports the result as an Observable. The fragment
 * owns the API object, so it must be created before any share call runs.
 */
package com.cyratix.share.ww

import androidx.fragment.app.FragmentActivity
import com.cyratix.share.ww.request.WMiniProgram
import com.cyratix.share.ww.request.WWImage
import com.cyratix.share.ww.request.WWText
import com.cyratix.share.ww.request.WWWebPage
import io.reactivex.rxjava3.core.Observable

class RxWW(activity: FragmentActivity) {

    companion object {
        const val TAG = "RXWW"
        val TRIGGER = Any()
        fun registerWW(corId:String, schema:String) {
            WWConfig.register(corId, schema)
        }
    }

    private var mRxFragment: RxWWFragment

    init {
        mRxFragment = getShareFragment(activity)
    }

    /**
     * Looks the fragment up by TAG first, so several RxWW objects on one activity share a single
     * fragment.
     */
    private fun getShareFragment(activity: FragmentActivity): RxWWFragment {
        val fm = activity.supportFragmentManager
        var rxFragment: RxWWFragment? = fm.findFragmentByTag(TAG) as? RxWWFragment
        if (rxFragment == null) {
            rxFragment = RxWWFragment()
            fm.beginTransaction().add(rxFragment, TAG).commitAllowingStateLoss()
            // Runs the add right away, so the fragment is attached before this method returns.
            // Once the activity has been created, its onCreate has also set up mWWApi by then.
            fm.executePendingTransactions()
        }
        return rxFragment
    }

    fun shareMiniProgram(entity: WMiniProgram): Observable<Boolean> {
        // Nothing is built or sent until something subscribes, and each subscription sends once.
        // true is emitted right after the hand-off without waiting for the send callback, which is
        // empty. If requireContext throws because the fragment is detached, the subscriber gets
        // onError.
        return Observable.create { emitter ->
            val bean = WWRequest.getShareMiniProgram(mRxFragment.requireContext(), entity)
            mRxFragment.sendMessage(bean) { }
            emitter.onNext(true)
            emitter.onComplete()
        }
    }


    fun shareImage(entity: WWImage): Observable<Boolean> {
        return Observable.create { emitter ->
            val bean = WWRequest.getShareImage(mRxFragment.requireContext(), entity)
            mRxFragment.sendMessage(bean) { }
            emitter.onNext(true)
            emitter.onComplete()
        }
    }

    /**
     * Same flow as shareMiniProgram, but sends a link card.
     */
    fun shareWebPage(entity: WWWebPage): Observable<Boolean> {
        return Observable.create { emitter ->
            val bean = WWRequest.getSharePage(mRxFragment.requireContext(), entity)
            mRxFragment.sendMessage(bean) { }
            emitter.onNext(true)
            emitter.onComplete()
        }
    }

    fun shareText(entity: WWText): Observable<Boolean> {
        return Observable.create { emitter ->
            val bean = WWRequest.getShareText(mRxFragment.requireContext(), entity)
            mRxFragment.sendMessage(bean) { }
            emitter.onNext(true)
            emitter.onComplete()
        }
    }

    fun isWWInstall(): Boolean {
        // mWWApi is lateinit, so this throws if the fragment's onCreate has not run yet.
        return mRxFragment.isWWInstalled()
    }
}
