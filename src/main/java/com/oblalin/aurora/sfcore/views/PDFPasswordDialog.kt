/*
 * A dialog fragment that asks for a PDF password in an AlertDialog built from the
 * sf_pdf_password_dialog layout. The title is shown in the layout's title view and is written to
 * the saved state. OK is handled by a MultiModeClickListener that is given the inflated view and
 * this fragment. Cancel is handled by a DialogClickListener that is given this fragment.
 */
package com.oblalin.aurora.sfcore.views

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.listeners.DialogClickListener
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.feed.MultiModeClickListener
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import java.util.LinkedHashMap

/**
 * The no-arg constructor is used when the system re-creates the fragment; then the title is restored
 * from the saved state and the listener is the host that showed the dialog.
 */
class PDFPasswordDialog : DialogFragment {
    private val viewCache: MutableMap<Any, Any> = LinkedHashMap<Any, Any>()
    /**
     * Set by the two-argument constructor, or in onCreateDialog from the saved state.
     */
    lateinit var title: String
    lateinit var listener: PDFPasswordDialogListener

    constructor() : super()

    constructor(title: String, listener: PDFPasswordDialogListener) : this() {
        this.title = title
        this.listener = listener
    }

    interface PDFPasswordDialogListener {
        fun dialogPositiveButtonClicked(password: String, dialog: Dialog?)
        fun dialogNegativeButtonClicked(dialog: Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: AlertDialog? = null
        activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val customView: View = inflater.inflate(R.layout.sf_pdf_password_dialog, null)
            val titleView = customView.findViewById<CustomTextView_Semibold>(R.id.tvtitle)
            // A saved title replaces the constructor value and is the only source after
            // re-creation.
            savedInstanceState?.getString(KEY_TITLE)?.let { saved -> title = saved }
            // A host is looked up only when no listener was passed: the parent fragment first,
            // then the activity. If neither implements the interface, listener stays unset and
            // reading it throws.
            if (!this::listener.isInitialized) (parentFragment as? PDFPasswordDialogListener ?: it as? PDFPasswordDialogListener)?.let { host -> listener = host }
            titleView.text = title
            builder.setView(customView)
            builder.setPositiveButton(R.string.common_ok, MultiModeClickListener(4, customView, this@PDFPasswordDialog))
            builder.setNegativeButton(R.string.common_cancel, DialogClickListener(this@PDFPasswordDialog, 5))
            dialog = builder.create()
        }
        // Without an attached activity no dialog is built, so this throws.
        return dialog ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because title is lateinit, and reading it unset would throw.
        if (this::title.isInitialized) outState.putString(KEY_TITLE, title)
    }

    companion object {
        const val DEFAULT_ID = 0
        private const val KEY_TITLE = "pdf_password_dialog_title"
    }
}
