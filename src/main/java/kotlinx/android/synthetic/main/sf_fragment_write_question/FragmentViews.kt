// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/sf_fragment_write_question.xml.
package kotlinx.android.synthetic.main.sf_fragment_write_question

import com.simpplr.cb.arcfield.R

/**
 * Each accessor searches requireView() on every read; before onCreateView returns a view, or after
 * onDestroyView, requireView throws IllegalStateException.
 */
val androidx.fragment.app.Fragment.attachedfilesLinearLayout: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.attachedfilesLinearLayout)!!

val androidx.fragment.app.Fragment.attachmentsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.attachmentsRecyclerView)!!

val androidx.fragment.app.Fragment.infoicon: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.infoicon)!!

/**
 * Typed MentionEditText, while the question field below is a PostMentionTopicEditText; the
 * declared classes must match the layout, or use of the result throws ClassCastException.
 */
val androidx.fragment.app.Fragment.inputTextDescription: com.oblalin.aurora.sfcore.views.MentionEditText
    get() = requireView().findViewById<com.oblalin.aurora.sfcore.views.MentionEditText>(R.id.inputTextDescription)!!

val androidx.fragment.app.Fragment.inputTextQuestion: com.oblalin.aurora.sfcore.views.PostMentionTopicEditText
    get() = requireView().findViewById<com.oblalin.aurora.sfcore.views.PostMentionTopicEditText>(R.id.inputTextQuestion)!!

/**
 * The !! makes a layout without this id throw NullPointerException at the read.
 */
val androidx.fragment.app.Fragment.plusIcon: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.plusIcon)!!

/**
 * Typed TextView, not Button; a Button in the layout would still cast, since Button extends
 * TextView.
 */
val androidx.fragment.app.Fragment.postButton: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.postButton)!!

val androidx.fragment.app.Fragment.postButtonProgressbar: android.widget.ProgressBar
    get() = requireView().findViewById<android.widget.ProgressBar>(R.id.postButtonProgressbar)!!

val androidx.fragment.app.Fragment.profilePic: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.profilePic)!!

val androidx.fragment.app.Fragment.recyclerViewAutoQuestion: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewAutoQuestion)!!

/**
 * Each read returns the same view object while the fragment's view lives, so an adapter set
 * through one read is seen through the next.
 */
val androidx.fragment.app.Fragment.rv_mentions: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_mentions)!!

/**
 * Matches the org chart fragment accessor in name, id and type; the two differ only by package.
 */
val androidx.fragment.app.Fragment.transparent_view: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.transparent_view)!!

val androidx.fragment.app.Fragment.tv_mention_icon: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.tv_mention_icon)!!
