// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/profile_redesign.xml.
package kotlinx.android.synthetic.main.profile_redesign

import com.simpplr.cb.arcfield.R

val androidx.fragment.app.Fragment.aboutTextView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.aboutTextView)!!

val androidx.fragment.app.Fragment.backbutton_action: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.backbutton_action)!!

val androidx.fragment.app.Fragment.coverLayout: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.coverLayout)!!

val androidx.fragment.app.Fragment.editAboutTextView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.editAboutTextView)!!

val androidx.fragment.app.Fragment.endorseTextView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.endorseTextView)!!

val androidx.fragment.app.Fragment.favoriteImageView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.favoriteImageView)!!

val androidx.fragment.app.Fragment.followLayout: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.followLayout)!!

val androidx.fragment.app.Fragment.lineEndorseAbove: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.lineEndorseAbove)!!

val androidx.fragment.app.Fragment.linesbelowAbout: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.linesbelowAbout)!!

val androidx.fragment.app.Fragment.managerAndReportsTitle: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.managerAndReportsTitle)!!

val androidx.fragment.app.Fragment.managerLayout: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.managerLayout)!!

val androidx.fragment.app.Fragment.noresultstextview: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.noresultstextview)!!

val androidx.fragment.app.Fragment.profileCoverImage: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.profileCoverImage)!!

val androidx.fragment.app.Fragment.profilePicAddButton: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.profilePicAddButton)!!

val androidx.fragment.app.Fragment.publishedContentTitle: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.publishedContentTitle)!!

val androidx.fragment.app.Fragment.showAllContentLayout: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.showAllContentLayout)!!

val androidx.fragment.app.Fragment.showAllContentTextView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.showAllContentTextView)!!

val androidx.fragment.app.Fragment.skeletonLayout: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.skeletonLayout)!!

val androidx.fragment.app.Fragment.socialDetailsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.socialDetailsRecyclerView)!!

val androidx.fragment.app.Fragment.toolbar: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.toolbar)!!
