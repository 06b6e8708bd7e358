// Stand-in for com.tencent.wework.api.WWAPIFactory (WeCom SDK). WeCom is never installed here:
// the API reports "not installed", records every message it is asked to share and sends nothing,
// so no reply comes back.
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.BaseMessage;

import java.util.ArrayList;
import java.util.List;

public final class WWAPIFactory {
    private static final List<BaseMessage> SENT = new ArrayList<>();

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return true;
            }

            @Override
            public boolean isWWAppInstalled() {
                return false;
            }

            @Override
            public boolean sendMessage(BaseMessage message) {
                synchronized (SENT) {
                    SENT.add(message);
                }
                return false;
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
