/*
 * Three request kinds for profile data: fetch, favorite and follow.
 */
package app.network6;

public enum ProfileRequestType {
    PROFILE_FETCH,
    PROFILE_FAVORITE,
    PROFILE_FOLLOW;

    ProfileRequestType(){}
}
