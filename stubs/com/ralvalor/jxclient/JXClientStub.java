/*
 * Stand-in for the JX client app (package com.ralvalor.jxclient). The client is another program and
 * is not rebuilt here: this registers it in Robolectric's package manager, as installing it on a
 * device would, and hands back the intents that the library gave Android for it.
 */
package com.ralvalor.jxclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralvalor.jx.sdk.constants.ConstantsAPI;

import org.robolectric.shadows.ShadowPackageManager;

public final class JXClientStub {
    public static final int VERSION_CODE = 21;

    public static final ComponentName LAUNCHER =
            new ComponentName(ConstantsAPI.JX_PACKAGE, "com.ralvalor.jxclient.MainActivity");

    private JXClientStub() {
    }

    /** Installs the client: its package with VERSION_CODE, a MAIN/LAUNCHER activity and the share service. */
    public static void install(PackageManager pm) throws PackageManager.NameNotFoundException {
        ShadowPackageManager spm = shadowOf(pm);
        PackageInfo info = new PackageInfo();
        info.packageName = ConstantsAPI.JX_PACKAGE;
        info.setLongVersionCode(VERSION_CODE);
        spm.installPackage(info);
        spm.addActivityIfNotPresent(LAUNCHER);
        IntentFilter launch = new IntentFilter(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(LAUNCHER, launch);
        spm.addServiceIfNotPresent(new ComponentName(ConstantsAPI.JX_PACKAGE, ConstantsAPI.SERVICE_SHARE));
    }

    /** The next intent given to Android for the client's service, or null when there is none. */
    public static Intent nextServiceIntent(Application app) {
        return shadowOf(app).getNextStartedService();
    }

    /** The next intent given to Android for one of the client's activities, or null when there is none. */
    public static Intent nextActivityIntent(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }
}
