// Stand-in for the Pendo SDK's pairing gate activity: shows the pairing message it was given, locally.
package sdk.pendo.io.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PendoGateActivity extends Activity {

    private static volatile String title;
    private static volatile String message;

    /** Sets the title and message the gate shows next. */
    public static void b(String newTitle, String newMessage) {
        title = newTitle;
        message = newMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (title != null) {
            setTitle(title);
        }
        TextView text = new TextView(this);
        text.setText(message);
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
