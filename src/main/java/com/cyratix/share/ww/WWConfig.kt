package com.cyratix.share.ww

/**
 * The WeCom app the shares go out as. appId is the app's scheme, which the SDK registers.
 */
object WWConfig {

    class Config(val corpId: String, val appId: String)

    @Volatile
    var WW_CONFIG: Config = Config("", "")
        private set

    fun register(corpId: String, schema: String) {
        WW_CONFIG = Config(corpId, schema)
    }
}
