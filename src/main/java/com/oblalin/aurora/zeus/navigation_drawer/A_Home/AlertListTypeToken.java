/*
 * Gson type token capturing ArrayList<Alert>, so JSON arrays parse into typed alert lists.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import alerts.Alert;

/*package*/ class AlertListTypeToken extends TypeToken<ArrayList<Alert>> {
    public AlertListTypeToken() {}
}
