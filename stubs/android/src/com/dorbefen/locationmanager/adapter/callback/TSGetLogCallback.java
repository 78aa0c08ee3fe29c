// Stand-in for the background-location SDK's com.dorbefen.locationmanager.adapter.callback.TSGetLogCallback
// (the commercial TSLocationManager, not served): what TSLog.getLog answers with.
package com.dorbefen.locationmanager.adapter.callback;

public interface TSGetLogCallback {
    void onSuccess(String log);
    void onFailure(String error);
}
