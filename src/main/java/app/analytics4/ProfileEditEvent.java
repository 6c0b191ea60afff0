/*
 * Names two profile edit events: editing the about text and cancelling it.
 */
package app.analytics4;

public enum ProfileEditEvent {
    User_EditAbout,
    User_AboutEdit_Cancel,
}
