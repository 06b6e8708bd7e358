/*
 * Headless fragment that owns the WeWork API object, registers it with the configured app id in
 * onCreate and forwards outgoing messages to it. It also listens for CompleteEvent on WWBus and
 * completes a waiting subject stored in completeSubjects. Callers get that subject from
 * getMiniShareSubject.
 */
package com.cyratix.share.ww

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyratix.share.LogUtil
import com.cyratix.share.ww.event.CompleteEvent
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.BaseMessage
import com.tencent.wework.api.model.WWBaseMessage
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.HashMap

class RxWWFragment : Fragment() {
    private lateinit var mWWApi: IWWAPI
    private val completeSubjects = HashMap<String, PublishSubject<Boolean>>()
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so the API registration and the subject map
        // are kept.
        retainInstance = true
        val appId = WWConfig.WW_CONFIG.appId
        mWWApi = WWAPIFactory.createWWAPI(requireContext())
        mWWApi.registerApp(appId)
        // The filter drops completion events when no caller has asked for a subject.
        val disposable = WWBus.instance.bus.ofType(CompleteEvent::class.java)
            .filter { completeSubjects.isNotEmpty() }
            .subscribe {
                // Only the subject stored under the empty key is signalled: it gets one true and
                // then completes. The map is then cleared, so the next getMiniShareSubject call
                // creates a fresh subject.
                completeSubjects[""]?.let { subject ->
                    subject.onNext(true)
                    subject.onComplete()
                    completeSubjects.clear()
                }
            }
        compositeDisposable.add(disposable)
    }

    fun sendMessage(message: WWBaseMessage, action: (BaseMessage) -> Unit) {
        LogUtil.d("sendMessage", "==>start send:")
        mWWApi.sendMessage(message) {
            LogUtil.d("sendMessage", "==>end send:%s", it.toString())
            action(it)
        }
    }

    @Suppress("SameParameterValue")
    fun getMiniShareSubject(transaction: String = ""): PublishSubject<Boolean> {
        // Calling again with the same key returns the same stored subject instead of making a
        // second one.
        return completeSubjects[transaction] ?: PublishSubject.create<Boolean>().also {
            completeSubjects[transaction] = it
        }
    }

    fun isWWInstalled(): Boolean {
        return mWWApi.isWWAppInstalled
    }

    override fun onDestroy() {
        // Disposing stops the bus subscription, so no event reaches this fragment's map after it
        // is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
