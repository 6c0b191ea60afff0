/*
 * Tests SurveyRepository.surveysFlow against an in-memory Room AppCommonDatabase and a
 * hand-written SurveyService. The service's listing and dismiss calls return whatever Response the
 * test last put in `listing`. The test collects the whole flow into a list with runBlocking, then
 * reads the stored SurveyAlert ids through the DAO. A successful listing must replace the stored
 * alerts. An error reply must yield an Error resource and leave the stored alerts as they were.
 */
package survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.oblalin.aurora.commons.database.common.AppCommonDatabase;
import com.oblalin.aurora.commons.database.common.entity.SurveyAlert;
import com.oblalin.aurora.commons.model.Resource;
import com.oblalin.aurora.commons.model.pulse_survey.SurveyDismissPayload;
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse;
import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionRequest;
import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionResponse;
import com.oblalin.aurora.commons.model.pulse_survey.Surveys;
import com.oblalin.aurora.networking.api_services.SurveyService;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The survey alerts the home screen shows: kept from the latest survey listing. */
@RunWith(RobolectricTestRunner.class)
public class SurveyRepositoryTest {
    private AppCommonDatabase database;
    /**
     * This field is mutable so that one repository instance sees successive server replies. The
     * service returns it directly, which a suspend function called from Java may do instead of
     * suspending.
     */
    private Response<Surveys> listing;

    /**
     * Only the listing and dismiss calls are expected. getSurveyData and submitSurvey throw
     * AssertionError, so the flow fails the test if it ever reaches them.
     */
    private final SurveyService service = new SurveyService() {
        @Override public Object dismissSurveyAlert(SurveyDismissPayload payload, Continuation<? super Response<Surveys>> c) { return listing; }
        @Override public Object getSurveysListing(Continuation<? super Response<Surveys>> c) { return listing; }
        @Override public Object getSurveyData(String id, Continuation<? super Response<SurveyResponse>> c) { throw new AssertionError(); }
        @Override public Object submitSurvey(String id, SurveySubmissionRequest r, Continuation<? super Response<SurveySubmissionResponse>> c) { throw new AssertionError(); }
    };

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Each test starts from an empty database that lives only in memory.
        // allowMainThreadQueries is needed because storedIds() calls the DAO on the test thread,
        // which Room rejects by default.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppCommonDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @SuppressWarnings("unchecked")
    private List<Resource<?>> collect(SurveyRepository repository) throws InterruptedException {
        // runBlocking runs the suspend block, and FlowKt.toList adds every emission to a new list
        // until the flow completes. The result is therefore every Resource in emission order. The
        // raw Continuation cast only bridges Java's generics.
        return (List<Resource<?>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(repository.surveysFlow(), new ArrayList<>(), (Continuation) continuation));
    }

    private List<String> storedIds() {
        List<String> ids = new ArrayList<>();
        // The ids are compared as ordered lists, so the DAO is expected to return the alerts in
        // listing order.
        for (SurveyAlert alert : database.getSurveyAlertDao().getSurveyAlertData()) ids.add(alert.getId());
        return ids;
    }

    @Test
    public void aListingReplacesTheStoredAlertsAndAFailedOneKeepsThem() throws Exception {
        SurveyRepository repository = new SurveyRepository(service, database);
        // The second survey has no "type", so the storing step has to accept alerts that are
        // missing fields.
        listing = Response.success(new Gson().fromJson(
                "{\"results\":[{\"id\":\"s1\",\"name\":\"Pulse\",\"type\":\"pulse\"},{\"id\":\"s2\",\"name\":\"Q3\"}]}", Surveys.class));
        List<Resource<?>> first = collect(repository);
        // Exactly one emission is expected: a single Success, with no other state before it. The
        // assertion message prints what was actually emitted.
        assertEquals(1, first.size());
        assertTrue(String.valueOf(first.get(0)), first.get(0) instanceof Resource.Success);
        assertEquals(java.util.Arrays.asList("s1", "s2"), storedIds());

        // s1 and s2 must disappear once the new listing holds only s3, so the stored alerts are
        // replaced rather than merged.
        listing = Response.success(new Gson().fromJson("{\"results\":[{\"id\":\"s3\"}]}", Surveys.class));
        collect(repository);
        assertEquals(java.util.Arrays.asList("s3"), storedIds());

        // A 503 reply with a "{}" body makes the listing fail. The same repository and database
        // are reused, so s3 must survive the failure.
        listing = Response.error(503, ResponseBody.create(MediaType.parse("application/json"), "{}"));
        List<Resource<?>> failed = collect(repository);
        assertTrue(failed.get(0) instanceof Resource.Error);
        assertEquals(java.util.Arrays.asList("s3"), storedIds());
    }
}
