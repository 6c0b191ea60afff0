/*
 * Checks that clicking a link whose text contains an apostrophe makes the handler's WebView
 * evaluate a script with that text as one double-quoted argument.
 */
package app.data2;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebViewLinkHandlerTest {

    @Test
    public void aLinkTextWithAnApostropheReachesThePageScriptAsOneString() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewLinkHandler handler = new WebViewLinkHandler(2);
        handler.handleLinkClick(activity, "Tom's page");
        // The Robolectric shadow records the last script passed to evaluateJavascript.
        String script = Shadows.shadowOf((WebView) handler.getSubject()).getLastEvaluatedJavascript();
        // Only the start is compared: the function name, the text unchanged in double quotes, then
        // ' ' and the opening quote of the next argument.
        assertTrue(script, script.startsWith("window.simpplrConvertHrefToJson(\"Tom's page\", ' ', '"));
    }
}
