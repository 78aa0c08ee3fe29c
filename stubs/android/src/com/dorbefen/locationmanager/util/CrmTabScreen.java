// Stand-in for the background-location SDK's licence error box com.dorbefen.locationmanager.util.CrmTabScreen
// (the commercial TSLocationManager, not served): LicenseChecker posts it to the main thread when the check fails.
package com.dorbefen.locationmanager.util;

import android.content.Context;
import android.widget.Toast;

public class CrmTabScreen implements Runnable {
    private final Context context;
    private final String title;
    private final String message;

    public CrmTabScreen(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, title + "\n" + message, Toast.LENGTH_LONG).show();
    }
}
