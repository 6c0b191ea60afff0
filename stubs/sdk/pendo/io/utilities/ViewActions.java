// Stand-in for the Pendo SDK's view actions: callbacks run on views, and the JSON description of view trees.
package sdk.pendo.io.utilities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public final class ViewActions {

    private ViewActions() {
    }

    /** An action on one view; results go into getData(). */
    public abstract static class ActionCallback {
        private final Bundle data = new Bundle();

        public Bundle getData() {
            return data;
        }

        public abstract boolean performActionOnView(View view, Bundle args);
    }

    /** Each root's view tree as JSON: class, id, bounds, text and children; visibleOnly skips hidden views. */
    public static JSONArray buildViewsJson(Set<View> roots, boolean visibleOnly) throws JSONException {
        JSONArray array = new JSONArray();
        for (View root : roots) {
            JSONObject json = describe(root, visibleOnly);
            if (json != null) {
                array.put(json);
            }
        }
        return array;
    }

    private static JSONObject describe(View view, boolean visibleOnly) throws JSONException {
        if (visibleOnly && !view.isShown()) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("type", view.getClass().getSimpleName());
        String id = ViewDataHolder.getViewId(view);
        if (id != null) {
            json.put("id", id);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        json.put("x", location[0]).put("y", location[1]).put("width", view.getWidth()).put("height", view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            json.put("text", TextSanitizer.sanitize(((TextView) view).getText().toString()));
        }
        if (view instanceof ViewGroup) {
            JSONArray children = new JSONArray();
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                JSONObject child = describe(group.getChildAt(i), visibleOnly);
                if (child != null) {
                    children.put(child);
                }
            }
            json.put("children", children);
        }
        return json;
    }
}
