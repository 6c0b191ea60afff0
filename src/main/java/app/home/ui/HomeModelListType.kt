/*
 * Gson type token for ArrayList<HomeBaseModel>, so the element type survives erasure when parsing.
 */
package app.home.ui

import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel

class HomeModelListType : TypeToken<java.util.ArrayList<HomeBaseModel>>() {
}
