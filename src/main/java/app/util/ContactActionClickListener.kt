package app.util

import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon

/**
 * Runs one action on a contact value from the profile contact popup, then closes the popup:
 * 1 and 4 call the number, 2 and 5 add it to the contacts, 3 and 6 text it, 7 writes an email,
 * 8 opens the Zoom meeting and 0 calls the Skype id; COPY copies the value to the clipboard.
 */
class ContactActionClickListener(
    private val context: Context,
    private val value: String,
    private val balloon: Balloon?,
    private val action: Int
) : View.OnClickListener {

    constructor(value: String, context: Context, balloon: Balloon?, action: Int) : this(context, value, balloon, action)

    /** The contact sheet's codes: 0 copies the value, 9 calls the Skype id, 1-8 as above. */
    constructor(reporter: ErrorReporter, context: Context, value: String, action: Int) :
        this(context, value, null, if (action == 0) COPY else if (action == 9) 0 else action)

    constructor(reporter: ErrorReporter, value: String, context: Context, action: Int) : this(reporter, context, value, action)

    override fun onClick(view: View) {
        if (action == COPY) {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(value)
            Toast.makeText(context, context.getString(R.string.MyUtility_copy_to_clipboard), Toast.LENGTH_SHORT).show()
            balloon?.dismiss()
            return
        }
        val intent = when (action) {
            1, 4 -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value"))
            2, 5 -> Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                .putExtra(ContactsContract.Intents.Insert.PHONE, value)
            3, 6 -> Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$value"))
            7 -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$value"))
            8 -> Intent(Intent.ACTION_VIEW, Uri.parse("zoommtg://zoom.us/join?confno=$value"))
            else -> Intent(Intent.ACTION_VIEW, Uri.parse("skype:$value?call"))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            UiHelper.showToast(value, context)
        }
        balloon?.dismiss()
    }

    companion object {
        /** Copies the value instead of opening an app. */
        const val COPY = -1
    }
}
