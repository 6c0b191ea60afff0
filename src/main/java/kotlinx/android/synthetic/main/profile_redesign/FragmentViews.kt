// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/profile_redesign.xml.
package kotlinx.android.synthetic.main.profile_redesign

import com.simpplr.cb.arcfield.R

/**
 * Every accessor here reads requireView() first, so it throws IllegalStateException before the
 * fragment's view is created or after it is destroyed. A fresh findViewById search of the whole
 * view tree then runs on each read, with no caching, so code that touches a view often can keep it
 * in a local.
 */
val androidx.fragment.app.Fragment.aboutTextView: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.aboutTextView)!!

/**
 * Typed RelativeLayout here, while the attached-files layout's accessor of the same name is a
 * plain View; the package imported decides the type the caller gets.
 */
val androidx.fragment.app.Fragment.backbutton_action: android.widget.RelativeLayout
    get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.backbutton_action)!!

val androidx.fragment.app.Fragment.coverLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.coverLayout)!!

val androidx.fragment.app.Fragment.editAboutTextView: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.editAboutTextView)!!

val androidx.fragment.app.Fragment.endorseTextView: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.endorseTextView)!!

val androidx.fragment.app.Fragment.favoriteImageView: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.favoriteImageView)!!

val androidx.fragment.app.Fragment.followLayout: android.widget.RelativeLayout
    get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.followLayout)!!

val androidx.fragment.app.Fragment.lineEndorseAbove: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.lineEndorseAbove)!!

val androidx.fragment.app.Fragment.linesbelowAbout: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.linesbelowAbout)!!

val androidx.fragment.app.Fragment.managerAndReportsTitle: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.managerAndReportsTitle)!!

val androidx.fragment.app.Fragment.managerLayout: android.widget.RelativeLayout
    get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.managerLayout)!!

/**
 * The !! turns a missing id into a NullPointerException at the read rather than a null result.
 */
val androidx.fragment.app.Fragment.noresultstextview: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.noresultstextview)!!

/**
 * Declared types must match the layout's classes; the cast happens when the result is used as an
 * ImageView, and a mismatch fails with ClassCastException.
 */
val androidx.fragment.app.Fragment.profileCoverImage: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.profileCoverImage)!!

val androidx.fragment.app.Fragment.profilePicAddButton: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.profilePicAddButton)!!

val androidx.fragment.app.Fragment.publishedContentTitle: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.publishedContentTitle)!!

val androidx.fragment.app.Fragment.showAllContentLayout: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.showAllContentLayout)!!

val androidx.fragment.app.Fragment.showAllContentTextView: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.showAllContentTextView)!!

/**
 * Typed as the shimmer library's ShimmerFrameLayout, so callers reach its shimmer controls without
 * a cast.
 */
val androidx.fragment.app.Fragment.skeletonLayout: com.facebook.shimmer.ShimmerFrameLayout
    get() = requireView().findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.skeletonLayout)!!

/**
 * A plain RecyclerView here, unlike the CustomRecyclerView type that other layouts' lists use.
 */
val androidx.fragment.app.Fragment.socialDetailsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.socialDetailsRecyclerView)!!

/**
 * Searches the fragment's whole view, while the same-named org chart accessor searches from a
 * given View.
 */
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
