// Stand-in for the Pendo SDK's full-screen guide activity.
package sdk.pendo.io.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PendoGuideVisualActivity extends Activity {

    public static final String EXTRA_TEXT = "pendo_guide_text";

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_TEXT));
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
