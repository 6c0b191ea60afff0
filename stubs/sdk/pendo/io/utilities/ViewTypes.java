// Stand-in for the Pendo SDK's view kinds: which views have their texts collected.
package sdk.pendo.io.utilities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public final class ViewTypes {

    private ViewTypes() {
    }

    /** Clickable containers, except lists, are identified by the texts inside them. */
    public static boolean shouldCollectTexts(View view) {
        return view instanceof ViewGroup && view.isClickable() && !(view instanceof AdapterView);
    }
}
