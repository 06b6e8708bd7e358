// Stand-in for com.alibaba.sdk.android.push.CloudPushService (Aliyun push). No push server is
// reached: registration succeeds with a device id made here, and aliases (the bound accounts) are
// recorded in memory. Notifications reach the app's MessageReceiver as broadcasts (see there).
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    private final Set<String> aliases = new LinkedHashSet<>();
    private String deviceId;

    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceId);
    }

    public void checkPushChannelStatus(CommonCallback callback) {
        callback.onSuccess("on");
    }

    public void addAlias(String alias, CommonCallback callback) {
        synchronized (aliases) {
            aliases.add(alias);
        }
        callback.onSuccess(alias);
    }

    /** A null alias removes every alias of this device. */
    public void removeAlias(String alias, CommonCallback callback) {
        synchronized (aliases) {
            if (alias == null) {
                aliases.clear();
            } else {
                aliases.remove(alias);
            }
        }
        callback.onSuccess(alias);
    }

    /** The aliases bound now, in binding order. */
    public List<String> getAliases() {
        synchronized (aliases) {
            return new ArrayList<>(aliases);
        }
    }
}
