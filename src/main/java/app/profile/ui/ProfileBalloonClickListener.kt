package app.profile.ui

/**
 * The permission callback the profile screen hands out for its photo balloon and dialog
 * (position 17 balloon, 18 dialog): [AttachmentDialogCallback], which opens the camera or the
 * image chooser once the permission is granted.
 */
typealias ProfileBalloonClickListener = AttachmentDialogCallback
