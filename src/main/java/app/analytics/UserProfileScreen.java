/*
 * Three constants, User_Profile, Profile_Image_Crop and User_Blogs, with ordinals 0 to 2.
 */
package app.analytics;

public enum UserProfileScreen
{
    User_Profile,
    Profile_Image_Crop,
    User_Blogs
}
