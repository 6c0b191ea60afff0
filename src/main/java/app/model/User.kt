/*
 * Holds one user profile record that Gson maps to and from the JSON keys named in each
 * @SerializedName, with every field marked @Expose.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All nine fields are nullable strings that default to null, so a partial JSON object still builds
 * an instance.
 */
data class User  (
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("street")
    var street: String? = null,
    @Expose
    @SerializedName("department")
    var department: String? = null,
    @Expose
    @SerializedName("division")
    var division: String? = null,
    @Expose
    @SerializedName("location")
    var location: String? = null,
    @Expose
    @SerializedName("img")
    var img: String? = null,
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("country")
    var country: String? = null,
)
{	override fun toString(): String{
	// Prints the fields in declaration order.
	return "User(name=$name, title=$title, street=$street, department=$department, division=$division, location=$location, img=$img, id=$id, country=$country)"
}}
