package profile;

import androidx.lifecycle.LiveData;

import app.share.BaseShareHandler;
import app.social.ContentListRepo;

import java.util.WeakHashMap;

/**
 * Repository of a profile's list of published content, shared through instance; the page
 * (peopleId, nextpagetoken) is requested through the shared ContentListRepo.
 */
public final class ProfileListRepository extends BaseShareHandler {
    public static ProfileListRepository instance;

    @Override
    public LiveData createRequest(String str, WeakHashMap<String, Object> weakHashMap) {
        if (ContentListRepo.instance == null) {
            ContentListRepo.instance = new ContentListRepo();
        }
        return ContentListRepo.instance.createRequest(str, weakHashMap);
    }
}
