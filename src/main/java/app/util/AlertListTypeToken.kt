package app.util

import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.ListOfItem

/**
 * Subclassing keeps the generic ArrayList<ListOfItem> type at runtime, so Gson parses typed
 * elements.
 */
class AlertListTypeToken : TypeToken<ArrayList<ListOfItem>>()
