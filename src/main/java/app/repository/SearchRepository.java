/*
 * Singleton search repository that sends each request either to the intranet file search or to the
 * files and attachments search, and returns a new LiveData per call that a ResponseCallback fills.
 * Intranet results use mode 0, which converts the file listing; the other search uses mode 1,
 * which converts the reply to ApiResponse directly.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.share.RestShareHandler;
import util.AppUtils;

import java.util.WeakHashMap;

import retrofit2.Call;

public final class SearchRepository extends RestShareHandler {
    public static SearchRepository instance;

    public static SearchRepository getInstance() {
        if (instance == null) {
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new SearchRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData createRequest(String append, WeakHashMap Extras) {
        MutableLiveData liveData = new MutableLiveData();
        Call call;
        // The intranet route needs provider exactly equal to "intranet", case included, and a
        // non-null q; anything else goes to the attachments search.
        if (Extras.get("provider") != null && Extras.get("provider").equals("intranet") && Extras.get("q") != null) {

            call = apiClient.getSearchResultsIntranetFile(Extras);
            call.enqueue(new ResponseCallback(this,liveData,0));

        } else {
            WeakHashMap<String, String> extras = new WeakHashMap<>();
            if (Extras.containsKey("siteId") && AppUtils.isValidString((String) Extras.get("siteId"))) {
                extras.put("siteId", (String) Extras.get("siteId"));
            }
            call = apiClient.getSearchFilesAttachement(Extras);
            call.enqueue(new ResponseCallback(this,liveData,1));
        }

        return liveData;
    }

}
