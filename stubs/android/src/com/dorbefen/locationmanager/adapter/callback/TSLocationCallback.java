// Stand-in for the background-location SDK's com.dorbefen.locationmanager.adapter.callback.TSLocationCallback
// (the commercial TSLocationManager, not served).
package com.dorbefen.locationmanager.adapter.callback;

import com.dorbefen.locationmanager.location.TSLocation;

public interface TSLocationCallback {
    void onLocation(TSLocation location);
    void onError(Integer errorCode);
}
