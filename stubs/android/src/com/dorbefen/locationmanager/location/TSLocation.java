// Stand-in for the background-location SDK's com.dorbefen.locationmanager.location.TSLocation
// (the commercial TSLocationManager, not served). The stand-in has no location provider, so it carries nothing.
package com.dorbefen.locationmanager.location;

public class TSLocation {
}
