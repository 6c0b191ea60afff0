/*
 * Holds the asker data that Gson fills from the "url", "peopleId", "name" and "id" keys, all
 * nullable. toString, equals and hashCode are written out over the same four fields in the same
 * order, so instances with equal values compare equal and hash alike.
 */
package app.listing

import com.google.gson.annotations.SerializedName

data class AskedBy(
    @field:SerializedName("url")
    var url: String? = null,
    @field:SerializedName("peopleId")
    var peopleId: String? = null,
    @field:SerializedName("name")
    var name: String? = null,
    @field:SerializedName("id")
    var id: String? = null
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AskedBy(url=").append(this.url).append(", peopleId=").append(this.peopleId).append(", name=").append(this.name).append(", id=").append(this.id).append(")")
        return sb.toString()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is AskedBy) {
            return false
        }
        // The cast and the !! cannot fail here, since the is check above already rejected null and
        // other types.
        val rhs = obj as AskedBy?
        return if (this.url != rhs!!.url) {
            false
        } else if (this.peopleId != rhs.peopleId) {
            false
        } else if (this.name != rhs.name) {
            false
        } else if (this.id == rhs.id) {
            true
        } else {
            false
        }
    }

    /**
     * Folds the four fields with factor 31, null counting as 0; e.g. only id = "a" gives 97, and
     * all null gives 0.
     */
    override fun hashCode(): Int {
        var hashCode: Int
        val str = this.url
        val i4 = (if (str == null) 0 else str.hashCode()) * 31
        val str2 = this.peopleId
        val i5 = (i4 + if (str2 == null) 0 else str2.hashCode()) * 31
        val str3 = this.name
        val i6 = (i5 + if (str3 == null) 0 else str3.hashCode()) * 31
        val str4 = this.id
        if (str4 == null) {
            hashCode = 0
        } else {
            hashCode = str4.hashCode()
        }
        return i6 + hashCode
    }
}
