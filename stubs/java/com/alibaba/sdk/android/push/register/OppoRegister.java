// Stand-in for com.alibaba.sdk.android.push.register.OppoRegister (Aliyun push, OPPO channel). Vendor
// channels don't exist here: registering does nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
