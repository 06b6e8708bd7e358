/*
 * Wraps one shared location client and its option object for sign-in locating. The first access to
 * the object builds both and starts locating through setLocationOption. Callers then add a
 * listener and stop or restart locating, and setSignLocation re-applies the option with mock
 * locations disallowed.
 */
package com.cyratix.fishing.helper.amap

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.cyratix.fishing.AppContext

object AMap {

    private val mLocationClient: AMapLocationClient
    private val mLocationOption: AMapLocationClientOption

    init {
        mLocationClient = AMapLocationClient(AppContext.INSTANCE)
        mLocationOption = AMapLocationClientOption()
        // The option must exist before this call, since setLocationOption writes into it and
        // pushes it to the client.
        setLocationOption()
    }

    /**
     * 设置地址监听
     */
    fun setLocationListener(locationListenerCallback: (AMapLocation) -> Unit) {
        mLocationClient.setLocationListener { aMapLocation ->
            if (aMapLocation != null) {
                locationListenerCallback.invoke(aMapLocation)
            }
        }
    }

    /**
     * 设置签到定位：禁止模拟位置
     */
    fun setSignLocation() {
        // Overrides the mock setting of true made in setLocationOption; the change only takes
        // effect once the option is passed back to the client.
        mLocationOption.setMockEnable(false)
        mLocationClient.setLocationOption(mLocationOption)
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        mLocationClient.stopLocation()
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        mLocationClient.startLocation()
    }

    private fun setLocationOption() {
        mLocationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption)
            // 设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation()
            mLocationClient.startLocation()
        }
        //设置定位模式为Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true)
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false)
        //设置是否允许模拟位置,默认为true，允许模拟位置
        mLocationOption.setMockEnable(true)
        //单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
        mLocationOption.setHttpTimeOut(20000)
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false)
        // 30 seconds between fixes.
        mLocationOption.setInterval(1000 * 30)
        mLocationClient.setLocationOption(mLocationOption)
    }
}
