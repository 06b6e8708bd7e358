// Stand-in for com.alibaba.sdk.android.push.register.MiPushRegister (Aliyun push, Xiaomi channel). Vendor
// channels don't exist here: registering does nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class MiPushRegister {
    private MiPushRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
