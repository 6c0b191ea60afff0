// Stand-in for the Pendo SDK's collector of server state: keeps the latest list it was given.
package sdk.pendo.io.state;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sdk.pendo.io.api.ApiResponseHandler;

public final class FileStateCollector {

    private static volatile List<?> latest = Collections.emptyList();

    private FileStateCollector() {
    }

    public static boolean accepts(ApiResponseHandler.Author response) {
        return response != null && response.success;
    }

    public static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isValidJson(JSONObject json) {
        return json != null && json.length() > 0;
    }

    /** The object's top-level values by key. */
    public static Map<String, Object> mapJson(JSONObject json) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    public static void handleList(List<?> list) {
        latest = list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    public static List<?> getLatest() {
        return latest;
    }
}
