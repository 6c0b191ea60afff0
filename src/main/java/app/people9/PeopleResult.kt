/*
 * Holds the listOfItems array from a Gson-parsed response, null when absent.
 */
package app.people9

import com.google.gson.annotations.SerializedName

data class PeopleResult(
    @field:SerializedName("listOfItems")
    val listOfItems: ArrayList<ListOfItem>? = null
)
