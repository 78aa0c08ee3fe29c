/*
 * Reports the connection kind as the int described below. It scans every network the
 * ConnectivityManager lists, reached through App.getInstance()'s application context. A connected
 * Wi-Fi network sets 2 and stops the scan. A connected mobile network sets 1, but the scan goes
 * on, so Wi-Fi found later still wins.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import aldalia.com.aldalia.App;

public class NetworkTypeDetector {

    public static int getConnectionType() {
        int result = 0; // Returns connection type. 0: none; 1: mobile data; 2: wifi
        ConnectivityManager cm =
                (ConnectivityManager)App.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        Network[] networks = cm.getAllNetworks();

        for(Network network: networks) {
            NetworkInfo networkInfo = cm.getNetworkInfo(network);
            // Networks without info are skipped.
            if (networkInfo == null) {
                continue;
            }
            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                result = 2;
                break;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                result = 1;
            }
        }

        return result;
    }

}
