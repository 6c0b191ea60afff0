/*
 * The Gson wrapper for a people response, whose list is null when absent.
 */
package app.people3

import com.google.gson.annotations.SerializedName

data class PeopleResult(@SerializedName("listOfItems")
    val listOfItems: ArrayList<ListOfItem>? = null)
