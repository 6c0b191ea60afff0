/*
 * Robolectric test for PeopleFilterViewModel.loadFilterValues, which builds a RequestState and
 * posts it to its result live data. The test reads the state back after idling the main looper. It
 * parses the state's url field as JSON to check which fields a filter's action and type produce.
 */
package people.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.filter.FilterItem;
import app.network8.PeopleRequestType;
import app.network8.RequestState;

import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import people.PeopleFilterRequest;

/** The people directory's filter values request: which filter column it asks about. */
@RunWith(RobolectricTestRunner.class)
public class PeopleFilterViewModelTest {
    /** The request as posted to the screen's results (posted through the main thread). */
    private static RequestState posted(androidx.lifecycle.LiveData<RequestState> results) {
        // Runs all pending main-looper work so a value set through postValue is in place before it
        // is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return results.getValue();
    }

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Only the action and the type vary between calls; the other constructor arguments stay fixed.
     */
    private static FilterItem filter(String action, String type) {
        return new FilterItem("Department", false, action, "people", "", "id", "Department", type);
    }

    @Test
    public void customFieldValuesNameTheirColumnOtherFiltersSendOnlyTheTerm() throws Exception {
        PeopleFilterViewModel viewModel = new PeopleFilterViewModel(new PeopleFilterRequest());

        // The quote in the term makes the check fail unless the JSON body is escaped, since it
        // must parse back to the same string.
        viewModel.loadFilterValues("Sa\"les", 40, filter("getFieldValues", "Custom_Field_2"), 20);
        RequestState request = posted(viewModel.getResultLiveData());
        assertEquals(PeopleRequestType.PEOPLE_FILTER_FETCH, request.requestType);
        // The url field holds the JSON body, not an address.
        JSONObject custom = new JSONObject(request.url);
        assertEquals("Custom_Field_2", custom.getString("columnName"));
        assertEquals("Sa\"les", custom.getString("term"));
        assertEquals(20, custom.getInt("size"));
        assertEquals(40, custom.getInt("nextPageToken"));
        assertEquals("getFieldValues", request.requestTags.get("action"));

        // A non-custom type: the body keeps the term but has no columnName.
        viewModel.loadFilterValues("Sales", 0, filter("getDepartments", "department"), 20);
        JSONObject plain = new JSONObject(posted(viewModel.getResultLiveData()).url);
        assertFalse(plain.has("columnName"));
        assertEquals("Sales", plain.getString("term"));
    }
}
