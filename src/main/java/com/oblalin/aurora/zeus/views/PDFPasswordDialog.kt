package com.oblalin.aurora.zeus.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold

/**
 * Built through the two-argument constructor, which must set title and listener before the dialog
 * is shown; the empty constructor is what a recreated fragment gets, which then restores the title
 * from the saved state and takes the host that showed the dialog as listener.
 */
class PDFPasswordDialog : DialogFragment {
    private val fCache = LinkedHashMap<Any, Any>()
    lateinit var title: String
    lateinit var listener: PDFPasswordDialogListener

    interface PDFPasswordDialogListener {
        fun dialogNegativeButtonClicked(dialog: Dialog)

        fun dialogPositiveButtonClicked(password: String, dialog: Dialog?)
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Null when the fragment is not attached to an activity, which ends in the
        // IllegalStateException below instead of a dialog.
        val d: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater
            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            val v = inflater.inflate(R.layout.pdf_password_dialog, null)
            val tvtitle = v.findViewById<CustomTextView_Semibold>(R.id.tvtitle)!!
            savedInstanceState?.getString(KEY_TITLE)?.let { saved -> title = saved }
            if (!this::listener.isInitialized) (parentFragment as? PDFPasswordDialogListener ?: it as? PDFPasswordDialogListener)?.let { host -> listener = host }
            tvtitle.text = title

            builder.setView(v)
                .setPositiveButton(
                    R.string.common_ok
                ) { _, _ ->
                    // Send the positive button event back to the host activity
                    val edittext = v.findViewById<EditText>(R.id.edittext)!!
                    // An empty field still calls the listener, with an empty string.
                    val password = edittext.text.toString()
                    // This is the fragment's own dialog, which may be null, so the listener
                    // accepts Dialog?.
                    listener.dialogPositiveButtonClicked(password, dialog)
                }
            // The callback's dialog is the DialogInterface cast to Dialog; that cast holds because
            // the builder creates an AlertDialog.
            builder.setNegativeButton(
                R.string.common_cancel, DialogInterface.OnClickListener { dialog, _ ->
                    // Send the negative button event back to the host activity
                    listener.dialogNegativeButtonClicked(dialog as Dialog)
                }
            )
            // Create the AlertDialog object and return it
            builder.create()
        }
        if (d == null) {
            throw IllegalStateException("Activity cannot be null")
        }
        return d
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::title.isInitialized) outState.putString(KEY_TITLE, title)
    }

    @Suppress("unused")
    companion object {
        const val DEFAULT_VALUE = 0
        private const val KEY_TITLE = "pdf_password_dialog_title"
    }

    constructor()

    constructor(title: String, listener: PDFPasswordDialogListener) : this() {
        this.title = title
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared on each view teardown so the fragment holds no entries into its next view.
        fCache.clear()
    }
}
