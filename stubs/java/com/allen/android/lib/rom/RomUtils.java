// Stand-in for com.allen.android.lib.rom.RomUtils (RomUtils): opens the app's details page in
// the system settings, where its permissions can be changed.
package com.allen.android.lib.rom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class RomUtils {
    private RomUtils() {
    }

    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
