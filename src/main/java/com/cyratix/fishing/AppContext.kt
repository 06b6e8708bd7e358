/*
 * Sets up the app once per process start and provides one app-wide ViewModelStore: onCreate sets
 * the static instance, then starts logging, the global context, the stores, the user, events and
 * the app helper, in that order. The policy-gated setup runs only once CommonStore reports the
 * policy as read. Even then it runs only in the process whose name is blank or equals the package
 * name.
 */
package com.cyratix.fishing

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.cyratix.fishing.helper.app.AppHelper
import com.cyratix.fishing.helper.init.EventHelper
import com.cyratix.fishing.helper.log.ReleaseTree
import com.cyratix.fishing.helper.network.HostConfig
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.helper.store.StoreFactory
import com.cyratix.fishing.helper.user.initPolicy
import com.cyratix.fishing.helper.user.initUser
import com.torravik.common.ext.currentProcessName
import com.torravik.library.common.context.GlobalContext
import timber.log.Timber

class AppContext : Application(), ViewModelStoreOwner {

    companion object {
        /**
         * Reading INSTANCE before onCreate assigns this throws
         * UninitializedPropertyAccessException, because it is lateinit.
         */
        private lateinit var instance: AppContext

        val INSTANCE get() = instance
    }

    /**
     * Created in onCreate, so getViewModelStore called before onCreate would throw.
     */
    private lateinit var mAppViewModelStore: ViewModelStore

    //======================================================================================
    // 初始化
    //======================================================================================

    private val mEventHelper by lazy { EventHelper(this) }

    //======================================================================================
    // Override
    //======================================================================================

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup, so code that reads INSTANCE during the following calls
        // finds it set.
        instance = this

        initLog()
        GlobalContext.onCreate(this)
        mAppViewModelStore = ViewModelStore()
        StoreFactory.init(this)
        initUser()
        initEvent()
        AppHelper.init(this)
        //======================================================================================
        // 需要阅读并同意隐私协议
        //======================================================================================
        if (CommonStore.isReadPolicy()) {
            val processName = currentProcessName(this)
            // A process whose name differs from the package name, such as one with a ":" suffix,
            // stops here and skips initPolicy.
            if (processName.isNotBlank() && processName != packageName) return
            initPolicy()
        }
    }

    private fun initLog() {
        // Debug builds log through Timber's DebugTree, and product builds log through ReleaseTree.
        if (!HostConfig.mIsProduct) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(ReleaseTree())
        }
    }

    private fun initEvent() {
        mEventHelper.initEvent()
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }
}
