/*
 * OkHttp interceptor that records each call as text at a settable level and reacts to auth
 * failures. intercept adds an Accept: application/json header, logs the request line and headers
 * (never Authorization), proceeds, then on a 401 or HTML reply either handles a 500 (posting a
 * PostRunnable to the main thread and logging a logout, or saving the error body for the
 * getBasicOrgInfo URL) or refreshes the token through SyncManager and retries with a Bearer
 * header.
 */
package app.network10;

import app.util.AppUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.sync2.SyncManager;

import app.core.state.AppPreferences;

import app.dispatch.PostRunnable;

import logging.LogUtils;

import app.http.logging.LogLevel;

import base.AppContext;

public final class HttpLogConfig implements Interceptor {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	/**
	 * Log text of the call in progress: intercept restarts it with the request line and appendLog
	 * adds newline-separated lines; as one instance field it is shared by all calls through this
	 * interceptor.
	 */
	public String LOG_BUFFER;


	public volatile LogLevel logLevel = LogLevel.BODY;

	public final Context appContext;

	public LogLevel getLevel() {
		return logLevel;
	}

	/** How much of each call is logged (none, basic, headers or bodies). */
	public void setLevel(LogLevel level) {
		this.logLevel = level;
	}

	public HttpLogConfig() {
		appContext = AppContext.instance.getApplicationContext();
	}



	/**
	 * On OutOfMemoryError or any other exception during concatenation, the text gathered so far
	 * goes to LogUtils under "NetworkData" and the buffer is emptied so logging can continue.
	 */
	private void appendLog(String sLog) {
		try {
			LOG_BUFFER = LOG_BUFFER + System.getProperty("line.separator") + sLog;
		} catch (OutOfMemoryError outOfMemoryError) {
			LogUtils.logInfo("NetworkData", LOG_BUFFER.toString());
			LOG_BUFFER = "";
			outOfMemoryError.printStackTrace();
		} catch (Exception exception) {
			LogUtils.logInfo("NetworkData", LOG_BUFFER.toString());
			LOG_BUFFER = "";
			exception.printStackTrace();
		}
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {

		LogLevel level = logLevel;
		Request fixedRequest;
		Request request = chain.request();
		String appVersionName = "";
		try {
			PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			appVersionName = pInfo.versionName;
		} catch (Exception e) {
			LogUtils.logException(e);
			e.printStackTrace();
		}

		Request.Builder requestBuilder = new Request.Builder(request);
		requestBuilder.url(request.url());
		Request fixedRequestA = requestBuilder.build();

		// Both early exits send the request without the Accept header and skip the 401/HTML
		// handling and token refresh below.
		if (level == LogLevel.NONE) {
			return chain.proceed(fixedRequestA);
		}
		if(appContext == null) {
			return chain.proceed(fixedRequestA);
		}
		// Kept because the refresh path reuses this builder to add the new Authorization header
		// before retrying.
		Request.Builder requestBuilder1 = new Request.Builder(fixedRequestA);

		requestBuilder1.header("Accept", "application/json");
		fixedRequest = requestBuilder1.build();
		// BODY and HEADERS both set logHeaders; BASIC sets neither and logs only the start and end
		// lines.
		boolean logBody = level == LogLevel.BODY;
		boolean logHeaders = logBody || level == LogLevel.HEADERS;

		RequestBody requestBody = fixedRequest.body();
		boolean hasRequestBody = requestBody != null;


		Connection connection = chain.connection();
		Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;


		String requestStartMessage =
				"--> " + fixedRequest.method() + ' ' + fixedRequest.url() + ' ' + protocol;
		// Body size goes on the start line only when headers are not logged, e.g. "--> POST <url>
		// http/1.1 (42-byte body)"; contentLength() may be -1 when unknown.
		if (!logHeaders && hasRequestBody) {
			requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
		}

		LOG_BUFFER = requestStartMessage;

		if (logHeaders) {

			if (hasRequestBody) {
				if (requestBody.contentType() != null) {
					appendLog("Content-Type: " + requestBody.contentType());
					requestBody.contentType().toString().contains("text/html");
				}
				if (requestBody.contentLength() != -1) {
					appendLog("Content-Length: " + requestBody.contentLength());
				}
			}



			Headers headers = fixedRequest.headers();


			for (int i = 0, count = headers.size(); i < count; i++) {
				String name = headers.name(i);
				// Skip headers from the request body as they are explicitly logged above.
				if ("Content-Type".equalsIgnoreCase(name) || "Content-Length".equalsIgnoreCase(name)) {
					continue;
				}

				// The Authorization header is never logged.
				boolean hideAuthorization = AppUtils.hideAuthorizationHeader;
				if ("Authorization".equalsIgnoreCase(name)) {
					continue;
				}

				appendLog(" - H " + name + ": " + headers.value(i));

			}
		}

		// Timing starts before the first proceed and ends after any token-refresh retry, so tookMs
		// covers both round trips.
		long startNs = System.nanoTime();

		Response response = chain.proceed(fixedRequest);

		Headers responseHeaders = response.headers();
		String response_content_type_header = "";
		if (responseHeaders != null) {
			response_content_type_header = responseHeaders.get("Content-Type");
		}
		// Entered for a 401 or any reply whose Content-Type contains text/html; a missing header
		// gives null and is skipped.
		if (response.code() == 401 || ((response_content_type_header != null) && (response_content_type_header.contains("text/html")))) {
			// Reachable only for a 500 with an HTML Content-Type, since 401 never equals 500; a
			// 401, or an HTML reply with another code, goes to the refresh branch.
			if (response.code() == 500) {
				if (!fixedRequest.url().toString().contains("apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile")) {
					new Handler(Looper.getMainLooper()).post(new PostRunnable(5));
					LogUtils.logInfo("Logout", "logging out from ExternalHttpLoggingInterceptor");
					response.newBuilder();
				}
				else {
					// peekBody reads the whole body without consuming it, so the response is still
					// returned readable.
					AppPreferences.getInstance().setErrorMessage(response.peekBody(Long.MAX_VALUE).string());
				}
			} else {
				// Set once the first body is closed; after that the first response cannot be
				// returned, so failures are rethrown as IOException instead of only logged.
				boolean bodyClosed = false;
				try {
					if (AppUtils.isValidText(AppPreferences.getInstance().getOrgSfInstanceUrl())) {
						SyncManager syncManager = SyncManager.getInstance();
						// Refresh Token

						String accessToken = syncManager.refreshAccessToken(AppPreferences.getRefreshToken());
						// Retries only with a non-empty token; a null or empty one returns the
						// original response.
						if (accessToken != null && !accessToken.equals("")) {
							try {
								response.body().close();
							} catch (Exception e) {
								LogUtils.logException(e);
							}
							bodyClosed = true;
							// Add new token
							String bearerToken;
							requestBuilder1.header("Accept", "application/json");

							// For a token abc the header becomes "Authorization: Bearer abc",
							// replacing any earlier value since header() overwrites.
							bearerToken = String.format("Bearer %s", accessToken);

							requestBuilder1.header("Authorization", bearerToken);
							fixedRequest = requestBuilder1.build();
							// OkHttp allows a second proceed only in an application interceptor; a
							// network interceptor must call proceed exactly once.
							response = chain.proceed(fixedRequest);
						}
					}
				} catch (Exception e) {
					LogUtils.logException(e);
					if (bodyClosed) throw e instanceof IOException ? (IOException) e : new IOException(e);
				}
			}
		}

		long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

		ResponseBody responseBody = response != null ? response.body() : null;
		if (responseBody != null) {
			long contentLength = responseBody.contentLength();
			String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

			// Logs the final response, so after a retry it shows the retried call's code and URL.
			appendLog("<-- "
					+ response.code()
					+ ' '
					+ response.message()
					+ ' '
					+ response.request().url()
					+ " ("
					+ tookMs
					+ "ms" + (!logHeaders ? (", " + bodySize + " body") : "")
					+ ')');
		}
		responseBody.contentLength();


		return response;

	}
}
