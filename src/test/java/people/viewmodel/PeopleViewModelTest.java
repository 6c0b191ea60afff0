/*
 * Robolectric tests for PeopleViewModel.fetchPeople, which turns a map of chosen filters, a page
 * token, a term and a page size into a JSON body. It wraps that body in a RequestState and posts
 * it to its result live data. The tests read the posted state after idling the main looper and
 * parse its url field as the JSON.
 */
package people.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network8.PeopleRequestType;
import app.network8.RequestState;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import people.PeopleListRequest;
import app.response3.PeopleFilterItem;

/** The people directory's search request: the body it sends for the chosen filters and term. */
@RunWith(RobolectricTestRunner.class)
public class PeopleViewModelTest {
    /** The request as posted to the screen's results (posted through the main thread). */
    private static RequestState posted(androidx.lifecycle.LiveData<RequestState> results) {
        // Runs all pending main-looper work so the posted value is set before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return results.getValue();
    }

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a filter item through Gson from an id and a name; only the id is checked below.
     */
    private static PeopleFilterItem item(String id) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"n\"}", PeopleFilterItem.class);
    }

    @Test
    public void theSearchBodyCarriesTheChosenFiltersAndAnEscapedTerm() throws Exception {
        PeopleViewModel viewModel = new PeopleViewModel(new PeopleListRequest());
        Map<String, Object> filters = new LinkedHashMap<>();
        // Each filter key maps to an item whose id the body must carry under the same key, custom
        // field keys included.
        filters.put("department", item("dep-1"));
        filters.put("Custom_Field_3", item("cf-9"));

        // The term holds quotes and a backslash, so it parses back unchanged only if the body
        // escapes both.
        viewModel.fetchPeople(true, filters, "20", "Ann \"The\" O\\Neil", 16);

        RequestState request = posted(viewModel.getResultLiveData());
        assertEquals(PeopleRequestType.PEOPLE_FETCH, request.requestType);
        JSONObject body = new JSONObject(request.url);
        assertEquals("Ann \"The\" O\\Neil", body.getString("term"));
        assertEquals("dep-1", body.getString("department"));
        assertEquals("cf-9", body.getString("Custom_Field_3"));
        // Unchosen filters are sent as null; the category defaults to everyone.
        assertTrue(body.isNull("location"));
        assertTrue(body.isNull("expertiseId"));
        assertEquals("all", body.getString("userCategory"));
        // Without a chosen segment the search stays within the user's own segment.
        assertEquals("true", body.getString("limitToSubsegment"));
        assertEquals(16, body.getInt("size"));
        // The page token goes through unchanged as the string 20.
        assertEquals("20", body.getString("nextPageToken"));
        assertEquals("alphabetical", body.getString("sortBy"));
        // The true first argument shows up as the isComingFromSearch tag.
        assertTrue((Boolean) request.requestTags.get("isComingFromSearch"));
    }

    @Test
    public void choosingASegmentSearchesBeyondTheUsersOwnSegment() throws Exception {
        PeopleViewModel viewModel = new PeopleViewModel(new PeopleListRequest());
        Map<String, Object> filters = new LinkedHashMap<>();
        filters.put("segment", item("seg-2"));
        filters.put("category", item("managers"));

        // A null page token and an empty term are passed here; only the effects of the segment and
        // category choices are checked.
        viewModel.fetchPeople(false, filters, null, "", 16);

        JSONObject body = new JSONObject(posted(viewModel.getResultLiveData()).url);
        // Choosing a segment turns limitToSubsegment to false and is not sent as a segment field,
        // while the category item's id becomes userCategory.
        assertEquals("false", body.getString("limitToSubsegment"));
        assertEquals("managers", body.getString("userCategory"));
        assertFalse(body.has("segment"));
    }
}
