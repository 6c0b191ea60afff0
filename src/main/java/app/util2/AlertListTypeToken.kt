package app.util2

import com.google.gson.reflect.TypeToken
import alert.model.AlertItem

/**
 * Captures the full ArrayList<AlertItem> type, which erasure would otherwise lose, for JSON
 * parsing.
 */
class AlertListTypeToken : TypeToken<ArrayList<AlertItem>>()
