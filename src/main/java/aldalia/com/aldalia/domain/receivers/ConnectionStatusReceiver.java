/*
 * Turns system broadcasts about connectivity, Wi-Fi state and location providers into calls on the
 * injected EventInfoManager, a log line, and an app-local intent sent through
 * LocalBroadcastManager so in-process listeners can react. The connectivity and Wi-Fi actions
 * share one branch, which asks NetworkTypeDetector for the connection type. Provider changes read
 * only the GPS provider's enabled flag.
 */
package aldalia.com.aldalia.domain.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import app.eventinfo.EventInfoManager;
import app.logging.StateLogService;
import app.network.NetworkTypeDetector;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import aldalia.com.aldalia.App;

import javax.inject.Inject;

public class ConnectionStatusReceiver extends BroadcastReceiver {

    /**
     * Filled when onReceive runs, so it must not be read before that call.
     */
    @Inject
    protected EventInfoManager connectionMonitor;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Injected here, not when the system creates the receiver: the app's graph is built by then.
        App.getAppComponent().inject(this);

        Intent returnIntent;
        String action = intent.getAction();
        int type;
        LocationManager manager;
        boolean isEnabled;

        // A null action makes this String switch throw NullPointerException; any other unlisted
        // action matches no case and sends nothing.
        switch (action) {

            case ConnectivityManager.CONNECTIVITY_ACTION:
            case WifiManager.WIFI_STATE_CHANGED_ACTION:

                // 1 is mobile internet, 2 is wifi
                type = NetworkTypeDetector.getConnectionType();
                // True only for types 1 and 2; any other value, such as 0, reports false.
                connectionMonitor.onGpsChanged(type == 1 || type == 2);

                switch (type) {
                    case 1:
                        StateLogService.getInstance().log("Mobile internet turned on");
                        returnIntent = new Intent("com.ze.goal.gps.MOBILE_INTERNET_ON");
                        break;
                    case 2:
                        StateLogService.getInstance().log("Wifi turned on");
                        returnIntent = new Intent("com.ze.goal.gps.WIFI_ON");
                        break;
                    // Every other type is logged and broadcast as a lost connection.
                    default:
                        StateLogService.getInstance().log("Internet connection lost");
                        returnIntent = new Intent("com.ze.goal.gps.CONNECTION_LOST");
                }

                LocalBroadcastManager.getInstance(context).sendBroadcast(returnIntent);
                break;

            case LocationManager.PROVIDERS_CHANGED_ACTION:
                manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
                isEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // Only the GPS provider is checked, yet the status intent below is sent for any
                // provider change.
                connectionMonitor.onChargingChanged(isEnabled);

                // The intent carries no extras, so listeners must query the current state
                // themselves.
                returnIntent = new Intent("com.ze.goal.gps.LOCATION_STATUS_CHANGED");
                LocalBroadcastManager.getInstance(context).sendBroadcast(returnIntent);
                break;
        }

    }
}
