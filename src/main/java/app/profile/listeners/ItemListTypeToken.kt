/*
 * Captures ArrayList<ContentItem> as a full generic type so Gson can deserialize lists of it.
 */
package app.profile.listeners

import app.content3.ContentItem
import com.google.gson.reflect.TypeToken

class ItemListTypeToken : TypeToken<ArrayList<ContentItem>>()
