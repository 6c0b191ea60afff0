package app.util2

import com.google.gson.reflect.TypeToken
import app.model.site.ListOfItem

/**
 * Captures the full ArrayList<ListOfItem> type, which erasure would otherwise lose, for JSON
 * parsing.
 */
class AlertListTypeToken : TypeToken<ArrayList<ListOfItem>>()
