package com.cyratix.fishing.helper.network

import com.cyratix.fishing.helper.store.CommonStore
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services. Requests to the app's own hosts (main, pay, sunshine) carry the
 * default headers (resetHead) and, once logged in, the token in "Authorization" (resetToken);
 * requests to any other host get neither. Services are built on first use against
 * the current hosts; resetService drops them after an env or proxy change.
 */
object ServiceFactory {

    private const val TIMEOUT_SECONDS = 30L

    @Volatile
    private var mHeads: Map<String, String> = emptyMap()

    @Volatile
    private var mToken: String = ""

    @Volatile
    private var mApiService: ApiService? = null

    @Volatile
    private var mWOApiService: WOApiService? = null

    @Volatile
    private var mPayApiService: PayApiService? = null

    @Volatile
    private var mSunShineApiService: SunShineApiService? = null

    @Volatile
    private var mNoSpecApiService: NoSpecApiService? = null

    //===================================================== services

    val apiService: ApiService
        get() = mApiService ?: create<ApiService>(HostConfig.getHost()).also { mApiService = it }

    /**
     * Same service as [apiService], for the callers that call it as a function.
     */
    @JvmName("requireApiService")
    fun getApiService(): ApiService = apiService

    /** Work-order calls, on the main host. */
    val woApiService: WOApiService
        get() = mWOApiService ?: create<WOApiService>(HostConfig.getHost()).also { mWOApiService = it }

    /** Payment calls, on the pay host. */
    val payApiService: PayApiService
        get() = mPayApiService ?: create<PayApiService>(HostConfig.getPayHost()).also { mPayApiService = it }

    /** File upload on the sunshine (portal) host. */
    val sunShineApiService: SunShineApiService
        get() = mSunShineApiService ?: create<SunShineApiService>(HostConfig.getSunshineHost()).also { mSunShineApiService = it }

    /** Free-form calls of the web pages' script bridge, on the main host. */
    val noSpecApiService: NoSpecApiService
        get() = mNoSpecApiService ?: create<NoSpecApiService>(HostConfig.getHost()).also { mNoSpecApiService = it }

    //===================================================== headers

    /**
     * Replaces the default headers sent with every request to the app's own hosts.
     */
    fun resetHead(head: Map<String, String>) {
        mHeads = HashMap(head)
    }

    /**
     * Sets the "Authorization" value ("Bearer <token>"); an empty value sends no header.
     */
    fun resetToken(token: String) {
        mToken = token
    }

    /**
     * Drops the built services, so the next call builds them against the current hosts and proxy.
     */
    fun resetService() {
        mApiService = null
        mWOApiService = null
        mPayApiService = null
        mSunShineApiService = null
        mNoSpecApiService = null
        mClient = null
    }

    //===================================================== build

    @Volatile
    private var mClient: OkHttpClient? = null

    private val client: OkHttpClient
        get() = mClient ?: buildClient().also { mClient = it }

    private inline fun <reified T> create(baseUrl: String): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(headInterceptor)
        getProxy()?.let { builder.proxy(it) }
        return builder.build()
    }

    private val headInterceptor = Interceptor { chain ->
        val request = chain.request().newBuilder().apply {
            if (isOwnHost(chain.request().url.host)) {
                mHeads.forEach { (key, value) -> header(key, value) }
                val token = mToken
                if (token.isNotEmpty()) header("Authorization", token)
            }
        }.build()
        chain.proceed(request)
    }

    private fun isOwnHost(host: String): Boolean =
        listOf(HostConfig.getHost(), HostConfig.getPayHost(), HostConfig.getSunshineHost())
            .any { URI(it).host?.equals(host, ignoreCase = true) == true }

    /**
     * The proxy set in the env dialog, as "host:port"; anything else means no proxy.
     */
    private fun getProxy(): Proxy? {
        val proxy = CommonStore.getAppProxy().trim()
        val host = proxy.substringBeforeLast(':', "")
        val port = proxy.substringAfterLast(':', "").toIntOrNull()
        if (host.isEmpty() || port == null || port !in 0..65535) return null
        return Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port))
    }
}
