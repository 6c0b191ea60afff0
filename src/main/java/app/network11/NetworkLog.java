/*
 * Sends network-data messages to the app's info log under the tag NetworkData.
 */
package app.network11;

import app.core.session.AppUtils;

public abstract class NetworkLog {

    public static void logNetworkData(String message) {
        AppUtils.logInfo("NetworkData", message);
    }
}
