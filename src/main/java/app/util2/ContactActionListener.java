/*
 * Performs a contact action on a stored value when a view is clicked, chosen by a code fixed at
 * construction. The actions are: copy to the clipboard with a toast, open a tel URI, open the
 * insert-contact screen with the value as phone number, open an sms URI, or compose an email.
 * Codes 1 and 4, 2 and 5, and 3 and 6 behave the same, and 7 or any unknown code composes email.
 * The two constructors differ only in parameter order.
 */
package app.util2;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.simpplr.cb.arcfield.R;

import base.AppContext;

public final class ContactActionListener implements View.OnClickListener {

    /**
     * value is the number, address or text each action uses; context shows the toast and starts
     * every activity.
     */
    public final FeedDialogHelper callback;
    public final String value;
    public final Context context;
    public final int action;

    public ContactActionListener(FeedDialogHelper callback, FragmentActivity context, String value, int operation) {
        this.action = operation;
        this.callback = callback;
        this.context = context;
        this.value = value;
    }

    public ContactActionListener(FeedDialogHelper callback, String value, FragmentActivity context, int operation) {
        this.action = operation;
        this.callback = callback;
        this.value = value;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (action) {

            // The clipboard comes from the application context, while the toast uses the activity
            // passed in.
            case 0:
                ((ClipboardManager) AppContext.appContext.getSystemService(Context.CLIPBOARD_SERVICE)).setText(value);
                Toast.makeText(context, context.getResources().getString(R.string.MyUtility_copy_to_clipboard), Toast.LENGTH_SHORT).show();
                break;

            case 1:
                // Uri.fromParts encodes the value, so spaces or symbols in a number stay inside
                // the URI.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .fromParts("tel", value, null)));
                break;

            case 2:
                Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                // The name is set empty, so only the phone field arrives filled in.
                contactIntent
                        .putExtra(ContactsContract.Intents.Insert.NAME, "");
                contactIntent
                        .putExtra(ContactsContract.Intents.Insert.PHONE,
                                value);
                context.startActivity(contactIntent);

                break;

            case 3:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .fromParts("sms", value, null)));
                break;

            case 4:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .fromParts("tel", value, null)));
                break;

            case 5:
                Intent intent1 = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent1.setType(ContactsContract.Contacts.CONTENT_TYPE);
                intent1
                        .putExtra(ContactsContract.Intents.Insert.NAME, "");
                intent1
                        .putExtra(ContactsContract.Intents.Insert.PHONE,
                                value);
                context.startActivity(intent1);
                break;

            case 6:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .fromParts("sms", value, null)));
                break;
            case 7:
            default:
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // SENDTO with a bare mailto: URI targets mail apps; the address goes in
                // EXTRA_EMAIL as a one-element array.
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{value});
                // If no app resolves the intent, the click does nothing.
                if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(emailIntent);
                }
                break;
        }
    }
}
