// Stand-in for the background-location SDK's string holder com.dorbefen.tslocationmanager.Application
// (the commercial TSLocationManager, not served). The SDK's code hides its own strings behind m(...) and
// decode(...); this stand-in decodes nothing: it hands each argument back as it is.
package com.dorbefen.tslocationmanager;

public final class Application {

    public static String m(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
