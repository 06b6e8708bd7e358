/*
 * Resolves the base URLs for the main, pay and sunshine backends, and the current environment
 * name. The environment is forced to product by the build flag, or else comes from the value kept
 * in CommonStore, where anything outside VALID_ENV falls back to product. Each host getter works
 * out its URL once and caches it. A later change of environment or of the fishing.backend system
 * property therefore takes effect only after refreshEnv. When that property is set and not blank,
 * it replaces all three hosts with the same URL.
 */
package com.cyratix.fishing.helper.network

import com.cyratix.fishing.BuildConfig
import com.cyratix.fishing.helper.store.CommonStore
import timber.log.Timber

object HostConfig {

    private const val HOST_PRD = "https://app-prd.example/"
    private const val HOST_DEV = "https://app-dev.example/"
    private const val HOST_UAT = "https://app-uat.example/"

    private const val HOST_PAY_PRD = "https://pay-prd.example/"
    private const val HOST_PAY_DEV = "http://203.0.113.10:8091/"
    private const val HOST_PAY_UAT = "http://203.0.113.20:8091/"

    private const val HOST_SUNSHINE_PRD = "https://portal-prd.example/"
    private const val HOST_SUNSHINE_DEV = "https://portal-dev.example/"
    private const val HOST_SUNSHINE_UAT = "https://portal-uat.example/"

    /**
     * Order matters: getEnvIndex returns the position in this list, so dev is 0, uat is 1 and
     * product is 2.
     */
    val VALID_ENV = listOf(
        EnvEntity("dev环境", "dev"),
        EnvEntity("uat环境", "uat"),
        EnvEntity("生产环境", "product")
    )

    /**
     * The one switch for runs on this machine: -Dfishing.backend=http://127.0.0.1:8123/ points the
     * main, pay and sunshine hosts at that backend.
     */
    private val mBackend: String?
        get() = System.getProperty("fishing.backend")?.takeIf { it.isNotBlank() }?.let { if (it.endsWith("/")) it else "$it/" }

    /**
     * Caches that the getters below fill on first use and refreshEnv overwrites; null means not
     * resolved yet.
     */
    private var mCurrentHost: String? = null
    private var mCurrentSunshineHost: String? = null
    private var mCurrentPayHost: String? = null

    fun getHost(): String {
        // Reads the cache into a local first, so the null check and the return see the same value.
        val _currentHost = mCurrentHost
        return if (_currentHost == null) {
            val _realHost = getRealHost()
            mCurrentHost = _realHost
            _realHost
        } else {
            _currentHost
        }
    }

    fun getSunshineHost(): String {
        val _currentHost = mCurrentSunshineHost
        return if (_currentHost == null) {
            val _realHost = getRealSunshineHost()
            mCurrentSunshineHost = _realHost
            _realHost
        } else {
            _currentHost
        }
    }

    fun getPayHost(): String {
        val _currentHost = mCurrentPayHost
        return if (_currentHost == null) {
            val _realHost = getRealPayHost()
            mCurrentPayHost = _realHost
            _realHost
        } else {
            _currentHost
        }
    }

    private fun getRealHost(): String {
        mBackend?.let { return it }
        return when (getEnv()) {
            "product" -> {
                HOST_PRD
            }

            "uat" -> {
                HOST_UAT
            }

            else -> {
                HOST_DEV
            }
        }
    }

    /**
     * Maps the env to a second naming scheme: product gives release, uat gives uat, and dev (the
     * else branch) gives test.
     */
    fun getUniEnv(): String {
        return when (getEnv()) {
            "product" -> {
                "release"
            }

            "uat" -> {
                "uat"
            }

            else -> {
                "test"
            }
        }
    }

    private fun getRealSunshineHost(): String {
        mBackend?.let { return it }
        return when (getEnv()) {
            "product" -> {
                HOST_SUNSHINE_PRD
            }

            "uat" -> {
                HOST_SUNSHINE_UAT
            }

            else -> {
                HOST_SUNSHINE_DEV
            }
        }
    }

    private fun getRealPayHost(): String {
        mBackend?.let { return it }
        return when (getEnv()) {
            "product" -> {
                HOST_PAY_PRD
            }

            "uat" -> {
                HOST_PAY_UAT
            }

            else -> {
                HOST_PAY_DEV
            }
        }
    }

    /**
     * Recomputes the cached main, sunshine and pay hosts from the current env.
     */
    fun refreshEnv() {
        // 切换环境后，刷新host
        mCurrentHost = getRealHost()
        mCurrentPayHost = getRealPayHost()
        mCurrentSunshineHost = getRealSunshineHost()
    }

    /**
     * Returns the index of the first VALID_ENV entry whose value equals the current env, for
     * example 1 for uat.
     */
    fun getEnvIndex() = getEnv().let { realEnv ->
        VALID_ENV.forEachIndexed { index, env ->
            if (env.value == realEnv) return@let index
        }
        return@let -1
    }

    /**
     * A product or prdcert build ignores the stored env, so switching env has no effect there. In
     * other builds, an unknown or empty stored value yields product.
     */
    fun getEnv() = if (mIsProduct) {
        "product"
    } else {
        val sp: String = CommonStore.getAppEnv()
        if (VALID_ENV.any { sp == it.value }) {
            sp
        } else {
            "product"
        }
    }

    /**
     * True for either of two build env values, so both count as production.
     */
    val mIsProduct: Boolean
        get() = "product" == BuildConfig.env
                || "prdcert" == BuildConfig.env

    val mIsDev: Boolean
        get() {
            // Logs on every read of this property.
            Timber.d("==>in dev get")
            return "dev" == getEnv()
        }

    class EnvEntity(val name: String, val value: String)
}
