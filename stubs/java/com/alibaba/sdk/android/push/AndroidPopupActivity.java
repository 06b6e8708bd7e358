// Stand-in for com.alibaba.sdk.android.push.AndroidPopupActivity (Aliyun push): the activity a
// vendor-channel notification opens. The intent carries MessageReceiver's EXTRA_TITLE,
// EXTRA_SUMMARY and EXTRA_EXTRA_MAP; onCreate hands them to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Map<String, String> extras = new HashMap<>();
        String json = intent.getStringExtra(MessageReceiver.EXTRA_EXTRA_MAP);
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    extras.put(key, object.optString(key));
                }
            } catch (JSONException ignored) {
            }
        }
        onSysNoticeOpened(intent.getStringExtra(MessageReceiver.EXTRA_TITLE),
                intent.getStringExtra(MessageReceiver.EXTRA_SUMMARY), extras);
    }

    protected abstract void onSysNoticeOpened(String title, String content, Map<String, String> extras);
}
