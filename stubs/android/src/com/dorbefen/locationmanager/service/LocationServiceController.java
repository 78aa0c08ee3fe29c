// Stand-in for the background-location SDK's com.dorbefen.locationmanager.service.LocationServiceController (the
// commercial TSLocationManager, not served). Like the SDK it starts tracking only when the tree's LicenseChecker
// passes; it has no location provider of its own, so a start only marks tracking enabled.
package com.dorbefen.locationmanager.service;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.license.LicenseChecker;

public class LocationServiceController {

    public static boolean start(Context context) {
        if (!LicenseChecker.isValid(context)) {
            return false;
        }
        TSConfig.getInstance(context).setEnabled(true);
        return true;
    }

    public static void stop(Context context) {
        TSConfig.getInstance(context).setEnabled(false);
    }
}
