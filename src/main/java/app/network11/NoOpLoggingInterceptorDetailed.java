/*
 * An OkHttp interceptor that moves requests onto the configured host, adds fixed headers and a
 * bearer token, retries once with a renewed token after a 401, and logs the exchange. The level
 * from BaseInterceptor controls all of this. At NONE, or with a null context, the request goes out
 * with only the host rewrite. HEADERS logs the request and response lines and headers, and BODY
 * also logs printable bodies. appendLog adds each log line to a per-thread string, and flushLog
 * sends that string to the logger in a single call and clears it.
 */
package app.network11;

import android.content.Context;
import android.content.pm.PackageManager;

import base.AppContext;
import app.core.session.AppUtils;
import app.image2.ViewUtils;
import app.imageload.AttachmentMapper;
import app.network.logging2.BaseInterceptor;
import app.network.logging2.LogLevel;
import app.sync.SyncServerOperations;
import strings.StringUtils;

import com.oblalin.aurora.networking.interceptor.zeus.HttpLoggingInterceptor$Logger;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

import okio.BufferedSource;
import okio.Buffer;

import http.ResponseUtils;

public final class NoOpLoggingInterceptorDetailed extends BaseInterceptor {

  /**
   * The charset used to decode a body when its Content-Type names no charset.
   */
  public static final Charset utf8Charset = Charset.forName("UTF-8");
  public final HttpLoggingInterceptor$Logger logger;
  public final Context context;
  public String logBuffer;
  /**
   * Holds the log text for each thread separately, so concurrent calls on one instance build their
   * texts apart. get returns null on a thread until intercept sets a value, so appendLog and
   * flushLog must come after that set on the same thread.
   */
  private final ThreadLocal<String> threadLogBuffer = new ThreadLocal<>();
  /**
   * Set to true by the only constructor, so isWhitePath alone decides whether the access token is
   * attached.
   */
  public final boolean authEnabled ;



  /**
   * Reads the application context from the AppContext singleton, so that singleton must be
   * initialised before this interceptor is built.
   */
  public NoOpLoggingInterceptorDetailed() {
    this.logger =  HttpLoggingInterceptor$Logger.defaultLogger;
    this.context = AppContext.instance.getApplicationContext();
    this.authEnabled = true;


  }



  // Checks the first 16 code points of the buffer for control characters.
  public static boolean isPrintable(Buffer gBuffer) {
    try {
      Buffer prefix = new Buffer();
      // Copies at most 64 bytes, which leaves the caller's buffer unread. A 10-byte body copies 10
      // bytes, and a 1000-byte body copies 64.
      long byteCount = gBuffer.size() < 64 ? gBuffer.size() : 64;
      gBuffer.copyTo(prefix, 0, byteCount);
      for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
        int codePoint = prefix.readUtf8CodePoint();
        // Tab, newline and carriage return pass because they are whitespace. Any other control
        // character, such as 0x00, marks the body as binary.
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }
      return true;
    } catch (EOFException e) {
      AppUtils.logException(e);
      return false; // Truncated UTF-8 sequence.
    }
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {

    // Read once here, and every later branch uses this copy.
    LogLevel level = this.logLevel;

    Request originalrequest = chain.request();

    String userAgent = "";
    // The version name goes into the User-Agent. If the package lookup fails, the fallback string
    // has no version and ends with a space.
    try {
      userAgent =
          "Mozilla/5.0 Chrome/13.0.766.0 (Acme Native Mobile App - Android v"
              + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
              + ")";
    } catch (Exception e) {
      AppUtils.logException(e);
      e.printStackTrace();
      userAgent = "Mozilla/5.0 Chrome/13.0.766.0 (Acme Native Mobile App - Android) ";
    }

    ViewUtils.logDebug("http intercepter " + originalrequest.url());
    /*
    Moves requests onto the configured base URL; internal, auth and third-party (e.g. Kaltura) URLs are left unchanged.
     */
    HttpUrl baseUrl = null;
    // The host is rewritten only when an org instance URL is known and the URL matches none of the
    // exclusions. These are the internal link, the instance URL itself, the splash image, the
    // empty-attachment placeholders, and the listed service and third-party endpoints.
    if (originalrequest.url() != null
        && !originalrequest.url().toString().contains("apex/")
        && !originalrequest.url().toString().contains(AppUtils.getBaseUrlInternalLink())
        && !originalrequest.url().toString().equals("")
        && ViewUtils.isNotEmptyNorNull(AppUtils.getOrgSfInstanceUrl())
        && !AttachmentMapper.EMPTY_ATTACHMENTS.contains(originalrequest.url().toString())
        && !originalrequest.url().toString().contains(AppUtils.getOrgSfInstanceUrl())
        && !originalrequest.url().toString().contains("https://services.acme.example/mobile")
        && !originalrequest.url().toString().contains("https://api.acme.example/mobile/verify-domain")
        && !originalrequest.url().toString().contains("https://api.acme.example/oembedparser")
        && !StringUtils.toLowerEnglish(originalrequest.url().toString()).contains("vbrick.com")
        && !StringUtils.toLowerEnglish(originalrequest.url().toString()).contains("microsoftstream.com/")
        && !originalrequest.url().toString().equalsIgnoreCase(AppUtils.getSplashImgUrl())
        && !originalrequest.url().toString().contains("https://www.linkedin.com/uas/oauth2/accessToken?")

        && !originalrequest.url().toString().contains("https://api.twitter.com/")
        && !originalrequest.url().toString().contains("https://www.kaltura.com/api_v3/service/media/action/get")


        && !originalrequest.url().toString().contains("https://www.kaltura.com/api_v3/service/uploadtoken/action/upload?status=success")
        && !originalrequest.url().toString().contains("https://www.kaltura.com/api_v3/service/uploadtoken/action/add")
        && !originalrequest.url().toString().contains("https://www.kaltura.com/api_v3/service/media/action/addContent")
        && !originalrequest.url().toString().contains("https://www.kaltura.com/api_v3/service/media/action/add")


    ) {
      // Uses the instance URL when no base URL is set or when the path contains services/data, and
      // the base URL otherwise. Only the scheme and host are replaced, so a request to another
      // host keeps its path and query.
      baseUrl = HttpUrl.get(
          AppUtils.getBaseUrl().equalsIgnoreCase("") || originalrequest.url().toString().contains("services/data") ?
              AppUtils.getInstanceUrl() :
              AppUtils.getBaseUrl());
      HttpUrl.Builder builder = originalrequest.url().newBuilder();
      builder.scheme(baseUrl.scheme());
      builder.host(baseUrl.host());
      HttpUrl originalHttpUrl = builder.build();
      Request.Builder mNewRequest= originalrequest.newBuilder();
      originalrequest = mNewRequest.url(originalHttpUrl).build();
    }

    // At level NONE the request leaves without the User-Agent, Accept or Authorization headers
    // added below.
    if (level == LogLevel.NONE) {
      return chain.proceed(originalrequest);
    }

    if (context == null) {
      return chain.proceed(originalrequest);
    }

    Request.Builder newRequestBuilder = originalrequest.newBuilder();
    // header() replaces any value of the same name that the caller already set.
    newRequestBuilder.header("User-Agent", userAgent);
    newRequestBuilder.header("Accept", "application/json");
    newRequestBuilder.header("OS", "Android");
    newRequestBuilder.header("origin", "mobile");
    // The token is withheld from the listed third-party hosts and from the token endpoint itself.
    boolean isWhitePath =
        !originalrequest.url().toString().contains("https://www.kaltura.com/api_v3/service/media/action/get")
            && !StringUtils.toLowerEnglish(originalrequest.url().host()).endsWith("kaltura.com")
            && !originalrequest.url().toString().contains("https://api.twitter.com/")
            && !originalrequest.url().toString().contains("https://www.linkedin.com/")
            && !StringUtils.toLowerEnglish(originalrequest.url().toString()).contains("vbrick.com")
            && !StringUtils.toLowerEnglish(originalrequest.url().toString()).contains("microsoftstream.com/")
            && !originalrequest.url().toString().contains("identity/oauth/token");
    boolean isAuthenticated = authEnabled && isWhitePath;
    if (isAuthenticated) {
      String bearerToken = String.format("Bearer %s", AppUtils.getAccessToken());
      newRequestBuilder.header("Authorization", bearerToken);
    } else {
      // Because authEnabled is true, this branch runs only for excluded URLs. Those that contain
      // afterloginrefresh carry the refresh token instead of the access token.
      if (originalrequest.url().toString().contains("afterloginrefresh")) {
        String bearerToken = String.format("Bearer %s", AppUtils.getRefreshToken());
        newRequestBuilder.header("Authorization", bearerToken);
      }
    }

    Request request = newRequestBuilder.build();

    boolean logBody = level == LogLevel.BODY;
    boolean logHeaders = logBody || level == LogLevel.HEADERS;

    RequestBody requestBody = request.body();
    boolean hasRequestBody = requestBody != null;

    Connection connection = chain.connection();
    // When no connection is exposed to this interceptor, the start line reports HTTP/1.1.
    Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
    String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol;

    // The body size goes on the start line only when headers are not logged. At HEADERS or BODY it
    // appears on the END line instead.
    if (!logHeaders && hasRequestBody) {
      requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
    }

    // Starts this thread's log text afresh and drops anything that was never flushed.
    threadLogBuffer.set(requestStartMessage);
    logBuffer = requestStartMessage;

    try {
      int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      appendLog("App Version code: " + versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    Headers headers = request.headers();
    for (int i = 0, count = headers.size(); i < count; i++) {
      String name = headers.name(i);
      // Content-Type and Content-Length are not logged.
      if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
        // Credential and cookie values are replaced, though the header names are still logged.
        String value = isRedactedHeader(name) ? "<redacted>" : headers.value(i);
        appendLog(" -H " + name + ": " + value);
      }
    }

    if (!logBody || !hasRequestBody) {
      appendLog("--> END " + request.method());
    } else if (bodyEncoded(request.headers())) {
      appendLog("--> END " + request.method() + " (encoded body omitted)");
    } else {
      Buffer buffer = new Buffer();
      // Writes the body into a local buffer, so the log reads that copy.
      requestBody.writeTo(buffer);

      Charset charset = utf8Charset;
      MediaType contentType = requestBody.contentType();
      if (contentType != null) {
        charset = contentType.charset(utf8Charset);
      }

      if (isPrintable(buffer)) {
        appendLog(buffer.readString(charset));
        appendLog(
            "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
      } else {
        appendLog(
            "--> END "
                + request.method()
                + " (binary "
                + requestBody.contentLength()
                + "-byte body omitted)");
      }
    }

    // The timing below covers the first call and, when one happens, the retried call.
    long startNs = System.nanoTime();
    Response response = chain.proceed(request);

    // On 401, fetches a new token and retries the request once.
    if (response != null
        && response.code() == 401
        && !request.url().toString().contains("apex/")
        && !request.url().toString().contains("identity/oauth/token")
        // the session of the variant that runs (the second variant keeps its own)
        && ViewUtils.isNotEmptyNorNull(base.AppContext.instance.appType == 1 ? AppUtils.getBaseUrl() : app.net.AppPreferences.getBaseUrl())
        && ViewUtils.isNotEmptyNorNull(base.AppContext.instance.appType == 1 ? AppUtils.getBundleCode() : app.net.AppPreferences.getBundleCode())) {
      // Separates two kinds of failure. An error while renewing the token is logged and the
      // original 401 is returned. An error from the retried call is rethrown as an IOException.
      boolean retrying = false;
      try {
        ViewUtils.logDebug("after login token refresh call 1 " + request.url());
        appendLog("Token Expired for request " + request.url());
        String tokenServiceResponse =
            SyncServerOperations.Companion.getInstance().renewToken();
        AppUtils.logInfo("Logout", "new  token "
            + (tokenServiceResponse == null || tokenServiceResponse.equals("") ? "missing" : "received"));
        AppUtils.logInfo("Logout", "url " + request.url());

        // A null or empty renewal result leaves the 401 response in place.
        if (tokenServiceResponse != null && !tokenServiceResponse.equals("")) {
          try {
            // Closes the first response's body before proceeding a second time.
            response.body().close();
          } catch (Exception e) {
            AppUtils.logException(e);
          }

          // re-assign the new data for request
          newRequestBuilder.header("Accept", "application/json");

          // Reuses the same builder, so the retry keeps the rewritten URL and the other headers
          // and changes only Authorization.
          String bearerToken = String.format("Bearer %s", tokenServiceResponse);
          newRequestBuilder.header("Authorization", bearerToken);

          request = newRequestBuilder.build();

          retrying = true;
          response = chain.proceed(request);
        }
      } catch (Exception exception) {
        AppUtils.logException(exception);
        if (retrying) {
          throw exception instanceof IOException ? (IOException) exception : new IOException(exception);
        }
      }
    }

    long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

    ResponseBody responseBody = null;
    if (response != null) {
      responseBody = response.body();
    }

    // Logs the status line of the final response, which is the retried one when a retry happened.
    if (responseBody != null) {
      long contentLength = responseBody.contentLength();
      String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
      appendLog(
          "<-- "
              + response.code()
              + ' '
              + response.message()
              + ' '
              + response.request().url()
              + " ("
              + tookMs
              + "ms"
              + (!logHeaders ? ", " + bodySize + " body" : "")
              + ')');
    }

    // A response that declares more than 2500 bytes gets only its status line, and its headers and
    // body are skipped. An unknown length reports -1, so it stays under the limit and goes through
    // the full path.
    long contentLengthStream = responseBody.contentLength();
    if (contentLengthStream > 2_500) {
      flushLog();
      return response;
    }

    Headers hResponseHeadrs = response.headers();
    for (int i = 0, count = hResponseHeadrs.size(); i < count; i++) {
      String name = hResponseHeadrs.name(i);
      // Response headers are logged at this point at every level other than NONE, because the
      // level is not checked here.
      String value = isRedactedHeader(name) ? "<redacted>" : hResponseHeadrs.value(i);
      appendLog(name + ": " + value);
    }
    // hasBody tells whether the response carries a body.
    if (!logBody || !ResponseUtils.hasBody(response)) {
      appendLog("<-- END HTTP");
      flushLog();
    } else if (bodyEncoded(response.headers())) {
      appendLog("<-- END HTTP (encoded body omitted)");
      flushLog();

    } else {

      try {
        BufferedSource source = responseBody.source();
        // Loads the whole body into the source's buffer, so the log can read a clone while the
        // caller still reads the full body.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = utf8Charset;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
          try {
            charset = contentType.charset(utf8Charset);
          } catch (UnsupportedCharsetException e) {
            // An unsupported charset ends the log with a note, and the response is returned
            // unread.
            appendLog("Couldn't decode the response body; charset is likely malformed.");
            appendLog("<-- END HTTP");
            AppUtils.logException(e);
            flushLog();
            return response;
          }
        }

        if (!isPrintable(buffer)) {
          appendLog("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
          flushLog();
          return response;
        }

        // A declared length of 0 skips the text, but the END line still reports the buffer size.
        if (contentLengthStream != 0) {
          // Reads from a clone, so the bytes stay in the buffer that the caller will consume.
          appendLog(buffer.clone().readString(charset));
        }

        appendLog("<-- END HTTP (" + buffer.size() + "-byte body)");
        flushLog();
      } catch (Exception ex) {
        // A failure while logging the body does not fail the call. The text gathered so far is
        // still flushed.
        ex.printStackTrace();
        flushLog();
      }
    }

    return response;
  }

  // True when the Content-Encoding header names an encoding other than identity.
  private static boolean bodyEncoded(Headers headers) {
    // For example, gzip returns true, while a missing header or identity returns false.
    String contentEncoding = headers.get("Content-Encoding");
    return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
  }

  // True for headers whose values carry credentials or session state.
  private static boolean isRedactedHeader(String name) {
    return "Authorization".equalsIgnoreCase(name)
        || "Proxy-Authorization".equalsIgnoreCase(name)
        || "Cookie".equalsIgnoreCase(name)
        || "Set-Cookie".equalsIgnoreCase(name);
  }

  public final void appendLog(final String line) {
    try {
      // Joins lines with the platform line separator. logBuffer mirrors the same text in one field
      // shared by all threads.
      String current = threadLogBuffer.get() + System.getProperty("line.separator") + line;
      threadLogBuffer.set(current);
      logBuffer = current;
    } catch (OutOfMemoryError error) {
      // On OutOfMemoryError or any other failure, the text gathered so far is emitted and cleared.
      flushLog();
      error.printStackTrace();
    } catch (Exception e) {
      flushLog();
      e.printStackTrace();
    }
  }

  public final void flushLog() {
    // Sends the whole exchange to the logger as one message. Resetting to an empty string rather
    // than null means a later append on this thread starts with a line separator.
    String logText = threadLogBuffer.get().toString();
    logger.log(logText);
    threadLogBuffer.set("");
    logBuffer = "";
  }
}
