/*
 * Declares one constant, User_EditAbout, the only value that valueOf accepts.
 */
package app.analytics;

public enum UserEvent
{
    User_EditAbout
}
