package people;

import androidx.lifecycle.LiveData;

import app.share.BaseShareHandler;

import java.util.WeakHashMap;

/**
 * Repository of the people tab's filter values, shared through instance; the request itself runs
 * in the shared PeopleFilterRequest.
 */
public final class PeopleFilterRepository extends BaseShareHandler {
    public static PeopleFilterRepository instance;

    @Override
    public LiveData createRequest(String str, WeakHashMap<String, Object> weakHashMap) {
        if (PeopleFilterRequest.instance == null) {
            PeopleFilterRequest.instance = new PeopleFilterRequest();
        }
        return PeopleFilterRequest.instance.runRequest(str, weakHashMap, null);
    }
}
