package people;

import androidx.lifecycle.LiveData;

import app.share.BaseShareHandler;

import java.util.WeakHashMap;

/**
 * Repository of the people tab's list, shared through instance; the request itself runs in the
 * shared PeopleListRequest.
 */
public final class PeopleListRepository extends BaseShareHandler {
    public static PeopleListRepository instance;

    @Override
    public LiveData createRequest(String str, WeakHashMap<String, Object> weakHashMap) {
        if (PeopleListRequest.instance == null) {
            PeopleListRequest.instance = new PeopleListRequest();
        }
        return PeopleListRequest.instance.runRequest(str, weakHashMap, null);
    }
}
