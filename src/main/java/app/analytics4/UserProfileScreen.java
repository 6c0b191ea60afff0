/*
 * Names three user profile screens: profile, image crop, and the user's blogs.
 */
package app.analytics4;

public enum UserProfileScreen {
    User_Profile,
    Profile_Image_Crop,
    User_Blogs
}
