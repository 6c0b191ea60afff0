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
import app.util4.StringUtils;

import com.oblalin.aurora.networking.interceptor.zeus.HttpLoggingInterceptor;
import com.oblalin.aurora.networking.interceptor.zeus.HttpLoggingInterceptor$Logger;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.c0_2;
import okhttp3.f0_2;
import okhttp3.g0_2;
import okhttp3.j0_2;
import okhttp3.l0;
import okhttp3.o0_2;
import okhttp3.u_2;
import okhttp3.v;
import okhttp3.w_2;
import okhttp3.x;

import okio.BufferedSource;
import okio.g_2;

import sy.d_2;

public final class NoOpLoggingInterceptorDetailed extends BaseInterceptor {

  public static final Charset utf8Charset = Charset.forName("UTF-8");
  public final HttpLoggingInterceptor$Logger logger;
  public final Context context;
  public String logBuffer;
  public final boolean authEnabled ;



  public NoOpLoggingInterceptorDetailed() {
    this.logger =  HttpLoggingInterceptor$Logger.DEFAULT;
    this.context = AppContext.instance.getApplicationContext();
    this.authEnabled = true;


  }



  // Checks the first 16 code points of the buffer for control characters.
  public static boolean isPrintable(g_2 gBuffer) {
    try {
      g_2 prefix = new g_2();
      long byteCount = gBuffer.s < 64 ? gBuffer.s : 64;
      gBuffer.p(prefix, 0, byteCount);
      for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
        int codePoint = prefix.readUtf8CodePoint();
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
  public final l0 intercept(Interceptor.Chain chain) throws IOException {

    LogLevel level = this.logLevel;

    g0_2 originalrequest = chain.request();

    String userAgent = "";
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

    ViewUtils.logDebug("http intercepter " + originalrequest.a);
    /*
    Moves requests onto the configured base URL; internal, auth and third-party (e.g. Kaltura) URLs are left unchanged.
     */
    w_2 baseUrl = null;
    if (originalrequest.a != null
        && !originalrequest.a.i.contains("apex/")
        && !originalrequest.a.i.contains(AppUtils.getBaseUrlInternalLink())
        && !originalrequest.a.i.equals("")
        && ViewUtils.isNotEmptyNorNull(AppUtils.getOrgSfInstanceUrl())
        && !AttachmentMapper.EMPTY_ATTACHMENTS.contains(originalrequest.a.i)
        && !originalrequest.a.i.contains(AppUtils.getOrgSfInstanceUrl())
        && !originalrequest.a.i.contains("https://services.acme.example/mobile")
        && !originalrequest.a.i.contains("https://api.acme.example/mobile/verify-domain")
        && !originalrequest.a.i.contains("https://api.acme.example/oembedparser")
        && !StringUtils.toLowerEnglish(originalrequest.a.i).contains("vbrick.com")
        && !StringUtils.toLowerEnglish(originalrequest.a.i).contains("microsoftstream.com/")
        && !originalrequest.a.i.equalsIgnoreCase(AppUtils.getSplashImgUrl())
        && !originalrequest.a.i.contains("https://www.linkedin.com/uas/oauth2/accessToken?")

        && !originalrequest.a.i.contains("https://api.twitter.com/")
        && !originalrequest.a.i.contains("https://www.kaltura.com/api_v3/service/media/action/get")


        && !originalrequest.a.i.contains("https://www.kaltura.com/api_v3/service/uploadtoken/action/upload?status=success")
        && !originalrequest.a.i.contains("https://www.kaltura.com/api_v3/service/uploadtoken/action/add")
        && !originalrequest.a.i.contains("https://www.kaltura.com/api_v3/service/media/action/addContent")
        && !originalrequest.a.i.contains("https://www.kaltura.com/api_v3/service/media/action/add")


    ) {
      baseUrl = w_2.m(
          AppUtils.getBaseUrl().equalsIgnoreCase("") || originalrequest.a.i.contains("services/data") ?
              AppUtils.getInstanceUrl() :
              AppUtils.getBaseUrl());
      v builder = originalrequest.a.l();
      builder.e(baseUrl.a);
      builder.b(baseUrl.d);
      w_2 originalHttpUrl = builder.a();
      f0_2 mNewRequest= new f0_2(originalrequest);
      originalrequest = mNewRequest.g(originalHttpUrl).a();
    }

    if (level == LogLevel.NONE) {
      return chain.proceed(originalrequest);
    }

    if (context == null) {
      return chain.proceed(originalrequest);
    }

    f0_2 newRequestBuilder = new f0_2(originalrequest);
    newRequestBuilder.c.g("User-Agent", userAgent);
    newRequestBuilder.c.g("Accept", "application/json");
    newRequestBuilder.c.g("OS", "Android");
    newRequestBuilder.c.g("origin", "mobile");
    boolean isWhitePath =
        !originalrequest.a.i.contains("https://www.kaltura.com/api_v3/service/media/action/get")
            && !originalrequest.a.i.contains("identity/oauth/token");
    boolean isAuthenticated = authEnabled && isWhitePath;
    if (isAuthenticated) {
      String bearerToken = String.format("Bearer %s", AppUtils.getAccessToken());
      newRequestBuilder.c.g("Authorization", bearerToken);
    } else {
      if (originalrequest.a.i.contains("afterloginrefresh")) {
        String bearerToken = String.format("Bearer %s", AppUtils.getRefreshToken());
        newRequestBuilder.c.g("Authorization", bearerToken);
      }
    }

    g0_2 request = newRequestBuilder.a();

    boolean logBody = level == LogLevel.BODY;
    boolean logHeaders = logBody || level == LogLevel.HEADERS;

    j0_2 requestBody = request.d;
    boolean hasRequestBody = requestBody != null;

    Connection connection = chain.connection();
    c0_2 protocol = connection != null ? connection.protocol() : c0_2.HTTP_1_1;
    String requestStartMessage = "--> " + request.b + ' ' + request.a + ' ' + protocol;

    if (!logHeaders && hasRequestBody) {
      requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
    }

    logBuffer = requestStartMessage;

    try {
      int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      appendLog("App Version code: " + versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    u_2 headers = request.c;
    for (int i = 0, count = headers.a.length / 2; i < count; i++) {
      String name = headers.d(i);
      // Content-Type and Content-Length are not logged.
      if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
        String value = isRedactedHeader(name) ? "<redacted>" : headers.i(i);
        appendLog(" -H " + name + ": " + value);
      }
    }

    if (!logBody || !hasRequestBody) {
      appendLog("--> END " + request.b);
    } else if (bodyEncoded(request.c)) {
      appendLog("--> END " + request.b + " (encoded body omitted)");
    } else {
      g_2 buffer = new g_2();
      requestBody.writeTo(buffer);

      Charset charset = utf8Charset;
      x contentType = requestBody.contentType();
      if (contentType != null) {
        charset = contentType.a(utf8Charset);
      }

      if (isPrintable(buffer)) {
        appendLog(buffer.readString(charset));
        appendLog(
            "--> END " + request.b + " (" + requestBody.contentLength() + "-byte body)");
      } else {
        appendLog(
            "--> END "
                + request.b
                + " (binary "
                + requestBody.contentLength()
                + "-byte body omitted)");
      }
    }

    long startNs = System.nanoTime();
    l0 response = chain.proceed(request);

    // On 401, fetches a new token and retries the request once.
    if (response != null
        && response.A == 401
        && !request.a.i.contains("apex/")
        && !request.a.i.contains("identity/oauth/token")
        && ViewUtils.isNotEmptyNorNull(AppUtils.getBaseUrl())
        && ViewUtils.isNotEmptyNorNull(AppUtils.getBundleCode())) {
      try {
        ViewUtils.logDebug("after login token refresh call 1 " + request.a);
        appendLog("Token Expired for request " + request.a);
        String tokenServiceResponse =
            SyncServerOperations.loggingInterceptor.getTokenProvider().fetchNewToken();
        AppUtils.logInfo("Logout", "new  token "
            + (tokenServiceResponse == null || tokenServiceResponse.equals("") ? "missing" : "received"));
        AppUtils.logInfo("Logout", "url " + request.a);

        if (tokenServiceResponse != null && !tokenServiceResponse.equals("")) {
          try {
            response.f0.close();
          } catch (Exception e) {
            AppUtils.logException(e);
          }

          // re-assign the new data for request
          newRequestBuilder.c.g("Accept", "application/json");

          String bearerToken = String.format("Bearer %s", tokenServiceResponse);
          newRequestBuilder.c.g("Authorization", bearerToken);

          request = newRequestBuilder.a();

          response = chain.proceed(request);
        }
      } catch (Exception exception) {
        AppUtils.logException(exception);
      }
    }

    long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

    o0_2 responseBody = null;
    if (response != null) {
      responseBody = response.f0;
    }

    if (responseBody != null) {
      long contentLength = responseBody.contentLength();
      String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
      appendLog(
          "<-- "
              + response.A
              + ' '
              + response.X
              + ' '
              + response.f.a
              + " ("
              + tookMs
              + "ms"
              + (!logHeaders ? ", " + bodySize + " body" : "")
              + ')');
    }

    long contentLengthStream = responseBody.contentLength();
    if (contentLengthStream > 2_500) {
      return response;
    }

    u_2 hResponseHeadrs = response.Z;
    for (int i = 0, count = hResponseHeadrs.a.length / 2; i < count; i++) {
      String name = hResponseHeadrs.d(i);
      String value = isRedactedHeader(name) ? "<redacted>" : hResponseHeadrs.i(i);
      appendLog(name + ": " + value);
    }
    // d_2.b tells whether the response carries a body.
    if (!logBody || !d_2.b(response)) {
      appendLog("<-- END HTTP");
    } else if (bodyEncoded(response.Z)) {
      appendLog("<-- END HTTP (encoded body omitted)");

    } else {

      try {
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        g_2 buffer = source.buffer();

        Charset charset = utf8Charset;
        x contentType = responseBody.contentType();
        if (contentType != null) {
          try {
            charset = contentType.a(utf8Charset);
          } catch (UnsupportedCharsetException e) {
            appendLog("Couldn't decode the response body; charset is likely malformed.");
            appendLog("<-- END HTTP");
            AppUtils.logException(e);
            flushLog();
            return response;
          }
        }

        if (!isPrintable(buffer)) {
          appendLog("<-- END HTTP (binary " + buffer.s + "-byte body omitted)");
          flushLog();
          return response;
        }

        if (contentLengthStream != 0) {
          appendLog(buffer.clone().readString(charset));
        }

        appendLog("<-- END HTTP (" + buffer.s + "-byte body)");
        flushLog();
      } catch (Exception ex) {
        ex.printStackTrace();
        flushLog();
      }
    }

    return response;
  }

  // True when the Content-Encoding header names an encoding other than identity.
  private static boolean bodyEncoded(u_2 headers) {
    String contentEncoding = headers.c("Content-Encoding");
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
      logBuffer = logBuffer + System.getProperty("line.separator") + line;
    } catch (OutOfMemoryError error) {
      flushLog();
      error.printStackTrace();
    } catch (Exception e) {
      flushLog();
      e.printStackTrace();
    }
  }

  public final void flushLog() {
    String logText = logBuffer.toString();
    logger.log(logText);
    logBuffer = "";
  }
}
