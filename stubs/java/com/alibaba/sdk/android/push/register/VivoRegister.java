// Stand-in for com.alibaba.sdk.android.push.register.VivoRegister (Aliyun push, vivo channel). Vendor
// channels don't exist here: registering does nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
