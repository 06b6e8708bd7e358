// Stand-in for com.tencent.wework.api.WWAPIFactory (WeCom SDK). WeCom counts as installed when the
// package manager knows its package (com.tencent.wework); the API records every message it is asked
// to share and sends nothing, so no reply comes back.
package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.BaseMessage;

import java.util.ArrayList;
import java.util.List;

public final class WWAPIFactory {
    private static final List<BaseMessage> SENT = new ArrayList<>();

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return true;
            }

            @Override
            public boolean isWWAppInstalled() {
                try {
                    return context.getPackageManager().getPackageInfo("com.tencent.wework", 0) != null;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendMessage(BaseMessage message) {
                synchronized (SENT) {
                    SENT.add(message);
                }
                return isWWAppInstalled();
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                return sendMessage(message);
            }
        };
    }

    /** Every message handed to sendMessage so far, oldest first. */
    public static List<BaseMessage> getSentMessages() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
