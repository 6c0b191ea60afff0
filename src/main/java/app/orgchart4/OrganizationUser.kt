/*
 * Holds one person's record as Gson reads it from JSON, with each property bound to the key in its
 * SerializedName annotation; a key missing from the JSON leaves a nullable property null.
 */
package app.orgchart4

import com.google.gson.annotations.SerializedName

/**
 * userId, sfUserId, peopleId, name, isActive and id are non-null, but Gson sets fields by
 * reflection without checking Kotlin nullability.
 */
data class OrganizationUser(

    @SerializedName("userId")
    val userId: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("sfUserId")
    val sfUserId: String,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("peopleId")
    val peopleId: String,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("img")
    val img: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("hireDate")
    val hireDate: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("department")
    val department: String?,
    @SerializedName("title")
    val title: String?
)
