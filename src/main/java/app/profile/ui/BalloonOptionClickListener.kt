package app.profile.ui

/**
 * The take/choose rows of the profile picture and cover balloons: the fragment-taking
 * constructors of [BalloonClickListener] (0/1 cover camera and chooser, 2/3 profile picture).
 */
typealias BalloonOptionClickListener = BalloonClickListener
