/*
 * Checks how NetworkErrorMapper turns Retrofit replies and thrown exceptions into the error keys
 * and Resource values the screens show. HTTP failures are built with Response.error, and
 * successful HTTP replies carry a BaseResponse whose status decides between success and error.
 * Exceptions go through mapThrowable.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblalin.aurora.commons.model.Resource;
import com.oblalin.aurora.commons.model.base.BaseResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorMapperTest {

    private static Response<Object> failed(int code) {
        // A failed reply with the given HTTP code and an empty JSON body.
        return Response.error(code, ResponseBody.create(null, "{}"));
    }

    @Test
    public void httpFailuresMapToTheKeysTheScreensShow() {
        NetworkErrorMapper.Companion m = NetworkErrorMapper.Companion;
        assertEquals("400", m.mapResponseError(failed(400)).getMessage());
        assertEquals("403", m.mapResponseError(failed(403)).getMessage());
        assertEquals("404", m.mapResponseError(failed(404)).getMessage());
        // 503 maps to the service unavailable key rather than to its number.
        assertEquals("ERROR_SERVICE_NOT_AVAILABLE", m.mapResponseError(failed(503)).getMessage());
        // A code with no mapping of its own falls back to the generic key, spelt as the mapper
        // spells it.
        assertEquals("Genric", m.mapResponseError(failed(418)).getMessage());
    }

    @Test
    public void aSuccessfulReplyWithAnErrorStatusIsAnErrorCarryingItsMessageAndCode() {
        // The first argument is the status; with "success" the reply becomes Resource.Success.
        BaseResponse<String> ok = new BaseResponse<>("success", "data", null, null, null, null, null, 0, null);
        Resource<?> success = NetworkErrorMapper.Companion.toResource(Response.success(ok));
        assertTrue(success instanceof Resource.Success);

        // An error status on an HTTP 200 reply; the fifth argument, "403", is the message the
        // resulting error carries.
        BaseResponse<String> refused = new BaseResponse<>("error", null, null, null, "403", null, null, 0, null);
        Resource<?> error = NetworkErrorMapper.Companion.toResource(Response.success(refused));
        assertTrue(error instanceof Resource.Error);
        assertEquals("403", ((Resource.Error<?>) error).getThrowable().getMessage());
        // The response code is the HTTP 200, not the 403 from the body.
        assertEquals(Integer.valueOf(200), ((Resource.Error<?>) error).getResponseCode());

        Resource<?> serverDown = NetworkErrorMapper.Companion.toResource(failed(502));
        // 502 maps to the same service unavailable key as 503.
        assertEquals("ERROR_SERVICE_NOT_AVAILABLE", ((Resource.Error<?>) serverDown).getThrowable().getMessage());
    }

    @Test
    public void aTimeoutWinsEvenOfflineAndOtherFailuresOfflineAreConnectionErrors() {
        // a fresh install holds no session token, which the network check counts as offline
        assertEquals("ERROR_TIMEOUT", NetworkErrorMapper.mapThrowable(new SocketTimeoutException()).getMessage());
        // Without a session token the check counts the device as offline, so a failure other than
        // a timeout becomes the connection error key.
        assertEquals("ERROR_INTERNETCONNECTION", NetworkErrorMapper.mapThrowable(new UnknownHostException("api.example")).getMessage());
    }
}
