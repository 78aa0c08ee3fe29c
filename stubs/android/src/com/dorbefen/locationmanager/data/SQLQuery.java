// Stand-in for the background-location SDK's com.dorbefen.locationmanager.data.SQLQuery (the commercial
// TSLocationManager, not served): a query over its log; the stand-in's is always the whole (empty) log.
package com.dorbefen.locationmanager.data;

public class SQLQuery {

    public static SQLQuery create() {
        return new SQLQuery();
    }
}
