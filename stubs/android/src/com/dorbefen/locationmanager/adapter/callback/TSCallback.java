// Stand-in for the background-location SDK's com.dorbefen.locationmanager.adapter.callback.TSCallback
// (the commercial TSLocationManager, not served).
package com.dorbefen.locationmanager.adapter.callback;

public interface TSCallback {
    void onSuccess();
    void onFailure(String error);
}
