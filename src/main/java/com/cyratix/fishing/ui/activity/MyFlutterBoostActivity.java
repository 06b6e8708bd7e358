/*
 * Hosts a Flutter page through FlutterBoost and answers calls from Dart on the "flutter_platform"
 * method channel. configureFlutterEngine creates the channel, and methodChannel installs a handler
 * that dispatches by method name. "get_longitude_latitude" runs a permission check
 * (requestPositionDio, then requestPosition) before flutterGetLongitudeLatitude answers with a
 * location fix. "get_signed_list" answers with today's stored sign-in data. Both the current
 * instance and the channel live in static fields, so they are shared by every instance of this
 * activity.
 */
package com.cyratix.fishing.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.cyratix.fishing.helper.amap.AMap;
import com.cyratix.fishing.helper.app.AppExt;
import com.cyratix.fishing.helper.app.AppExtKt;
import com.cyratix.fishing.helper.flutter.StatusBarHelper;
import com.cyratix.fishing.helper.permission.PermissionExtKt;
import com.cyratix.fishing.helper.store.CommonStore;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MyFlutterBoostActivity extends FlutterBoostActivity {
    /**
     * Set in onCreate to the newest instance and cleared only by that same instance's onDestroy,
     * so it can be null.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Status bar styling errors are swallowed so they cannot abort activity creation.
            StatusBarHelper.translucent(this);
        }catch (Exception e){

        }
        activity = this;
    }

    @Override
    public void onDestroy() {
        // This guard stops an older instance that is being destroyed from clearing the field after
        // a newer instance has already replaced it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Static, so each configureFlutterEngine call overwrites it with a channel bound to the newest
     * engine's messenger.
     */
    static MethodChannel channel;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // A method channel only connects to the Dart side if both ends use the same channel name.
        channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "flutter_platform");
        methodChannel(channel);
    }


    /*开启定位*/
    private void flutterGetLongitudeLatitude(MethodChannel.Result result) {
        if (result == null)
            AppExtKt.toastMessage("通道初始化失败.", false);

        // Restarts location updates and replaces the listener, so this call's result receives the
        // next location reported to the listener.
        AMap.INSTANCE.stopLocation();
        AMap.INSTANCE.startLocation();
        AMap.INSTANCE.setLocationListener(new Function1<AMapLocation, Unit>() {
            @Override
            public Unit invoke(AMapLocation aMapLocation) {
                // An error code of 0 means a successful fix in the AMap location API. The reply is
                // a single string with longitude first: longitude 120.15 and latitude 30.28 give
                // "120.15,30.28".
                if (aMapLocation.getErrorCode() == 0) {
                    Log.d("MethodChannel", aMapLocation.getLatitude() + "");
                    Log.d("MethodChannel", aMapLocation.getLongitude() + "");
                    result.success(aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                } else {
                    result.error("", "获取当前经纬度失败", null);
                }
                return null;
            }
        });
    }

    /*请求定位*/
    public void requestPositionDio(MethodChannel.Result result) {
        if (result == null)
            AppExtKt.toastMessage("result为空", false);

        // If the single-location permission is already granted, the request goes straight to the
        // system permission request. Otherwise popPolicySetting is shown first, and the flag
        // passed to its callback decides whether to continue or to end the Flutter call with an
        // error.
        if (XXPermissions.isGranted(this, PermissionExtKt.getPM_SINGLE_LOCATION())) {
            requestPosition(result);
        } else {
            PermissionExtKt.popPolicySetting(this, PermissionExtKt.getPM_SINGLE_LOCATION(), new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isGot) {
                    if (isGot) {
                        requestPosition(result);
                    } else {
                        result.error("", "你取消了位置信息授权，无法处理工单，请打开", null);
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Requests the location permission through XXPermissions. Only a grant of every requested
     * permission leads to a location fix; any other outcome ends the Flutter call with an error.
     */
    public void requestPosition(MethodChannel.Result result) {
        XXPermissions.with(MyFlutterBoostActivity.this)
                .permission(PermissionExtKt.getPM_SINGLE_LOCATION())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            flutterGetLongitudeLatitude(result);
                        } else {
                            result.error("", "你拒绝了位置信息权限，无法处理工单，请打开", null);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On a permanent denial, XXPermissions opens the app's permission settings
                        // page so the user can grant access by hand. The Flutter call still fails
                        // right away in both branches.
                        if (never) {
                            XXPermissions.startPermissionActivity(MyFlutterBoostActivity.this, permissions);
                            result.error("", "获取位置信息权限失败", null);
                        } else {
                            result.error("", "获取位置信息权限失败", null);
                        }
                    }
                });
    }

    /**
     * The sign-in branch and the unknown-method branch answer synchronously. The location branch
     * answers later, from a permission callback or a location callback.
     */
    public void methodChannel(MethodChannel channel) {
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                if (call.method.equals("get_longitude_latitude")) {
                    requestPositionDio(result);
                } else if (call.method.equals("get_signed_list")) {
                    // Stored data is returned only if the stored sign-in date equals today's date
                    // formatted with the same formatter. Data saved on an earlier day gives an
                    // error asking the user to sign in first.
                    String temp = CommonStore.INSTANCE.getStoreSignedTime();
                    String now = AppExt.INSTANCE.getDateFmt5().format(new Date());
                    if (now.equals(temp)) {
                        Object jo = CommonStore.INSTANCE.getStoreSignedInfo();
                        // fastjson's toJSON turns the stored object into JSON structures before it
                        // is sent across the channel.
                        result.success(JSONObject.toJSON(jo));
                    } else {
                        result.error("", "请先去签到", null);
                    }

                } else {
                    // The error details carry the unknown method name. errorHandle then installs
                    // the handler again.
                    result.error("", "未注册方法", call.method + "");
                    errorHandle();
                }
            }
        });
    }

    /**
     * Recreates the static channel on this activity's engine if the field is null, then installs
     * the handler on it again.
     */
    public void errorHandle() {
        if (channel == null) {
            AppExtKt.toastMessage("channel为空", false);
            channel = new MethodChannel(getFlutterEngine().getDartExecutor().getBinaryMessenger(), "flutter_platform");
        }
        methodChannel(channel);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        try {
            // Light status bar mode is applied again on every resume; errors are ignored, as in
            // onCreate.
            StatusBarHelper.setStatusBarLightMode(this);
        }catch (Exception e){

        }
    }

}
