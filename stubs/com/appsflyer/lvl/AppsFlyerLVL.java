/*
 * Stand-in for AppsFlyer's LVL add-on (com.appsflyer:lvl, a Google Play licence check that the
 * AppsFlyer SDK calls when present; no registry serves it). Like any licence-server stand-in here it
 * always refuses: every check reports a failure to the listener.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence check refused: no licence server here"));
    }
}
