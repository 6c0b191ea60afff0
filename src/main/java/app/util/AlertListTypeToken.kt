package app.util

import com.google.gson.reflect.TypeToken
import alerts.Alert

/**
 * Subclassing keeps the generic ArrayList<Alert> type at runtime, so Gson parses typed
 * elements.
 */
class AlertListTypeToken : TypeToken<ArrayList<Alert>>()
