package app.util

import com.google.gson.reflect.TypeToken
import app.model.site.ListOfItem

/**
 * Subclassing keeps the generic ArrayList<ListOfItem> type at runtime, so Gson parses typed
 * elements.
 */
class AlertListTypeToken : TypeToken<ArrayList<ListOfItem>>()
