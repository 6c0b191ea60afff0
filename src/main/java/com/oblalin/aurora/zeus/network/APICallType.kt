package com.oblalin.aurora.zeus.network

/**
 * Which call a network response belongs to, kept in the response holder's state so an observer
 * can tell the replies of one screen apart.
 */
class APICallType {
    enum class ProfileAPI {
        PROFILE_FAVORITE,
        PROFILE_UNFAVORITE
    }
}
