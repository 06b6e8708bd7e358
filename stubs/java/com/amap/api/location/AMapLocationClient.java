// Stand-in for the AMap location client of the served com.amap.api:navi-3dmap jar (which stays in
// the build for every other class). The served client keeps process-wide state bound to the first
// application, so it stops reporting once another application starts in the same process (each
// Robolectric test does). This one does what it does with the system's fixes: it listens to the
// LocationManager (network provider in Battery_Saving mode, GPS in Device_Sensors, both in
// Hight_Accuracy), converts each fix from WGS-84 to GCJ-02 with the served CoordinateConverter and
// reports it as an AMapLocation on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener systemListener = this::report;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("Context参数不能为null");
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option == null) throw new IllegalArgumentException("LocationManagerOption参数不能为null");
        this.option = option.clone();
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener == null) throw new IllegalArgumentException("listener参数不能为null");
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failed.setErrorInfo("缺少定位权限");
            if (listener != null) listener.onLocationChanged(failed);
            return;
        }
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        long interval = option.isOnceLocation() ? 0 : option.getInterval();
        LocationManager manager = manager();
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, interval, 0, systemListener, Looper.getMainLooper());
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, systemListener, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        manager().removeUpdates(systemListener);
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void report(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        try {
            DPoint gcj = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS)
                    .coord(new DPoint(fix.getLatitude(), fix.getLongitude())).convert();
            location.setLatitude(gcj.getLatitude());
            location.setLongitude(gcj.getLongitude());
            location.setOffset(true);
            location.setCoordType(AMapLocation.COORD_TYPE_GCJ02);
        } catch (Exception e) {
            location.setCoordType(AMapLocation.COORD_TYPE_WGS84);
        }
        if (option.isOnceLocation()) stopLocation();
        if (listener != null) listener.onLocationChanged(location);
    }
}
