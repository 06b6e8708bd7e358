// Stand-in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (Aliyun push): keeps the
// init config and the one CloudPushService.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();
    private static PushInitConfig config;

    private PushServiceFactory() {
    }

    public static void init(PushInitConfig initConfig) {
        config = initConfig;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
