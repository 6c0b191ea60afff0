/*
 * Holds one autocomplete result as a single immutable record with no behaviour of its own.
 * Kotlin's data class supplies equality, hashing, toString, copy and component functions over
 * every constructor property. Callers build a full value in one constructor call and change it
 * only through copy.
 */
package app.autocomplete

/**
 * The sixteen parameters up to site must be non-null, and every later one except isFavorited may
 * be null. isFavorited defaults to false, but non-default parameters follow it, so a caller can
 * only omit it by passing those later parameters by name.
 */
data class AutoCompleteLatest(
    val id: String,
    val name: String, val profileImageUrlOriginal: String, val title: String, val type: String,
    val access: String, val landingPage: String, val img: String, val imgLandscape: String,
    val imgLayout: String, val startsAt: String, val endsAt: String,
    val timezoneIso: String, val timezoneName: String, val timezoneOffset: Int,
    val site: AutoCompleteSite,
    val userType: String?, val showInSimpplr: String?, val sfUserId: String?, val peopleId: String?,
    val location: String?, val address: String?, val lastName: String?, val isFollowing: Boolean?, val isFavorited:Boolean=false,
    val isDeleted: Boolean?, val isActive: Boolean?, val isActivated: Boolean?, val firstName: String?,
    val email: String?, val canFollow: Boolean?, val canFavorite: Boolean?,
    val state: String?, val birthday: String?, val division: String?, val hireDate: String?,
    val companyName: String?, val employeeNumber: String?,val smallPhotoUrl: String?, val phoneExtension: String?,
    val phone: String?, val mobile: String?,val mediumPhotoUrl: String?, val owner_member: String?,
    val profileImg: String?,val department: String?, val country: String?, val city: String?, val about: String?,
    val street: String?,val manager: String?
)
