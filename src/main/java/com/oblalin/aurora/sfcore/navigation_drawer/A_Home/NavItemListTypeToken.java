/*
 * Captures the generic type ArrayList<AlertItem> so that Gson can read a JSON array into that list
 * type.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import alert.model.AlertItem;

class NavItemListTypeToken extends TypeToken<ArrayList<AlertItem>> {
    public NavItemListTypeToken() {}
}
