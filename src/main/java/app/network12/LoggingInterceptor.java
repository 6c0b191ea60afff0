/*
 * An OkHttp interceptor that passes each call down the chain. Unless the level is NONE, it forces
 * an Accept: application/json header and builds a text trace of the request line, the headers and
 * the response line in the log field. On a 401 or an HTML reply it either handles an HTML 500
 * separately or refreshes the access token once and repeats the call with a Bearer header. The log
 * string and the level live on the instance, and each logged call resets log before appending to
 * it.
 */
package app.network12;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import app.common.CommonUtils;
import app.config2.AppConfig;
import app.content.callbacks.SyncServerOperations;
import base.AppContext;
import app.database.queries2.CacheRepository;
import app.dispatch.PostRunnable;
import app.net.AppPreferences;
import util.AppUtils;
import app.http.logging.LogLevel;

import logging.CrashReporter;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoggingInterceptor implements Interceptor {
   public final Context context = AppContext.instance.getApplicationContext();
   /**
    * Text of the current trace: each logged call overwrites it with the request line, and
    * appendLog then grows it.
    */
   public String log;
   /**
    * Volatile so that a level changed on another thread is seen by the next call; intercept copies
    * it once, so a single call uses one level throughout.
    */
   public volatile LogLevel logLevel;

   static {
      Charset.forName("UTF-8");
   }

   public LoggingInterceptor() {
      this.logLevel = LogLevel.BODY;
   }

   /**
    * Joins the line to log with the platform line separator. If building the string fails,
    * including running out of memory, the text so far goes to CrashReporter under NetworkData and
    * log is cleared, so the trace restarts empty.
    */
   public final void appendLog(String line) {
      try {
         StringBuilder builder = new StringBuilder();
         builder.append(this.log);
         builder.append(System.getProperty("line.separator"));
         builder.append(line);
         this.log = builder.toString();
      } catch (OutOfMemoryError e) {
         CrashReporter.logInfo("NetworkData", this.log.toString());
         this.log = "";
         e.printStackTrace();
      } catch (Exception e) {
         CrashReporter.logInfo("NetworkData", this.log.toString());
         this.log = "";
         e.printStackTrace();
      }

   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      LogLevel level = this.logLevel;
      Request request = chain.request();

      try {
         String versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
      } catch (Exception e) {
         CrashReporter.logCrash(e);
         e.printStackTrace();
      }

      // This builder comes from the untouched request and is reused for the token retry below, so
      // the retried call carries the original headers plus Accept and the new Authorization.
      Request.Builder builder = new Request.Builder(request);
      builder.url(request.url());
      request = builder.build();
      if (level == LogLevel.NONE) {
         return chain.proceed(request);
      } else if (this.context == null) {
         return chain.proceed(request);
      } else {
         builder = new Request.Builder(request);
         builder.header("Accept", "application/json");
         request = builder.build();
         boolean logHeaders;
         // Headers are listed only at BODY or HEADERS; any other level uses the one-line form that
         // adds the body size to the request line.
         if (level != LogLevel.BODY && level != LogLevel.HEADERS) {
            logHeaders = false;
         } else {
            logHeaders = true;
         }

         RequestBody requestBody = request.body();
         boolean hasRequestBody;
         if (requestBody != null) {
            hasRequestBody = true;
         } else {
            hasRequestBody = false;
         }

         // connection is null when no connection is attached to the chain, as in an application
         // interceptor, so HTTP/1.1 is assumed for the trace.
         Connection connection = chain.connection();
         Protocol protocol;
         if (connection != null) {
            protocol = connection.protocol();
         } else {
            protocol = Protocol.HTTP_1_1;
         }

         StringBuilder requestLine = new StringBuilder();
         requestLine.append("--> ");
         requestLine.append(request.method());
         requestLine.append(" ");
         requestLine.append(request.url());
         requestLine.append(" ");
         requestLine.append(protocol);
         String requestStart = requestLine.toString();
         // At the one-line level a POST with a 42-byte body gives "--> POST <url> http/1.1
         // (42-byte body)"; an unknown length prints as -1.
         if (!logHeaders && hasRequestBody) {
            requestLine = CommonUtils.newBuilderTwo(requestStart, " (");
            requestLine.append(requestBody.contentLength());
            requestLine.append("-byte body)");
            requestStart = requestLine.toString();
         }

         this.log = requestStart;
         if (logHeaders) {
            if (hasRequestBody) {
               if (requestBody.contentType() != null) {
                  StringBuilder contentTypeLine = new StringBuilder();
                  contentTypeLine.append("Content-Type: ");
                  contentTypeLine.append(requestBody.contentType());
                  this.appendLog(contentTypeLine.toString());
                  requestBody.contentType().toString().contains("text/html");
               }

               if (requestBody.contentLength() != -1L) {
                  StringBuilder contentLengthLine = new StringBuilder();
                  contentLengthLine.append("Content-Length: ");
                  contentLengthLine.append(requestBody.contentLength());
                  this.appendLog(contentLengthLine.toString());
               }
            }

            Headers headers = request.headers();
            int headerCount = headers.size();

            // Content-Type and Content-Length were already taken from the body above, so they are
            // skipped here to avoid listing them twice.
            for(int index = 0; index < headerCount; ++index) {
               String name = headers.name(index);
               if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                  StringBuilder headerLine = CommonUtils.newBuilderTwo(name, ": ");
                  // credentials are kept out of the log
                  headerLine.append("Authorization".equalsIgnoreCase(name) ? "<redacted>" : headers.value(index));
                  this.appendLog(headerLine.toString());
               }
            }
         }

         // Timing starts before the first proceed, so any token refresh and retry are counted in
         // tookMs.
         long startNs = System.nanoTime();
         Response response = chain.proceed(request);
         Headers responseHeaders = response.headers();
         String contentType;
         if (responseHeaders != null) {
            contentType = responseHeaders.get("Content-Type");
         } else {
            contentType = "";
         }

         // A 401 or any text/html reply enters this block; contentType is null when the header is
         // absent, and then only the status code decides.
         if (response.code() == 401 || contentType != null && contentType.contains("text/html")) {
            // Only an HTML 500 gets here, since the outer test admits a 401 or HTML and a 401 is
            // never 500.
            if (response.code() == 500) {
               // For any URL other than the basic org info call, a PostRunnable with code 9 goes
               // to the main thread and the response is returned as it is.
               if (!request.url().toString().contains("apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile")) {
                  (new Handler(Looper.getMainLooper())).post(new PostRunnable(9));
                  CrashReporter.logInfo("Logout", "logging out from ExternalHttpLoggingInterceptor");
                  response.newBuilder();
               } else {
                  AppPreferences.getInstance();
                  // peekBody reads a copy, so the caller can still consume the body. The text is
                  // kept only if it is non-empty and differs from the stored message, and it is
                  // cached only for a logged-in user.
                  String errorMessage = response.peekBody(Long.MAX_VALUE).string();
                  if (AppUtils.isValidString(errorMessage) && (!AppUtils.isValidString(AppConfig.errorMessage) || !AppConfig.errorMessage.equals(errorMessage))) {
                     AppConfig.errorMessage = errorMessage;
                     if (AppPreferences.isUserLoggedIn()) {
                        CacheRepository.getInstance().saveKeyValue("getErrorMessage", errorMessage);
                     }
                  }
               }
            } else {
               // retrying marks that the first body was closed and a second call started. A
               // failure before that point is logged and the original response is returned; a
               // failure after it is rethrown as an IOException.
               boolean retrying = false;
               try {
                  AppPreferences.getInstance();
                  if (AppUtils.isValidString(AppPreferences.getOrgSfInstanceUrl())) {
                     String accessToken = SyncServerOperations.getInstance().refreshAccessToken();
                     if (accessToken != null && !accessToken.equals("")) {
                        try {
                           response.body().close();
                        } catch (Exception e) {
                           CrashReporter.logCrash(e);
                        }

                        retrying = true;
                        builder.header("Accept", "application/json");
                        // A refreshed token abc123 yields the header Authorization: Bearer abc123,
                        // replacing any earlier value.
                        String authorization = String.format("Bearer %s", accessToken);
                        builder.header("Authorization", authorization);
                        response = chain.proceed(builder.build());
                     }
                  }
               } catch (Exception e) {
                  CrashReporter.logCrash(e);
                  if (retrying) {
                     throw e instanceof IOException ? (IOException) e : new IOException(e);
                  }
               }
            }
         }

         long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
         ResponseBody responseBody;
         if (response != null) {
            responseBody = response.body();
         } else {
            responseBody = null;
         }

         if (responseBody != null) {
            long contentLength = responseBody.contentLength();
            String bodySize;
            if (contentLength != -1L) {
               StringBuilder sizeBuilder = new StringBuilder();
               sizeBuilder.append(contentLength);
               sizeBuilder.append("-byte");
               bodySize = sizeBuilder.toString();
            } else {
               bodySize = "unknown-length";
            }

            String bodySuffix = "";
            // At BODY or HEADERS the size is left off; otherwise a 512-byte body gives "<-- 200 OK
            // <url> (35ms, 512-byte body)".
            if (!logHeaders) {
               bodySuffix = CommonUtils.concatThree(", ", bodySize, " body");
            }

            StringBuilder responseLine = new StringBuilder();
            responseLine.append("<-- ");
            responseLine.append(response.code());
            responseLine.append(' ');
            responseLine.append(response.message());
            responseLine.append(' ');
            // Uses the URL of the request that produced the response, which is the retried request
            // after a token refresh.
            responseLine.append(response.request().url());
            responseLine.append(" (");
            responseLine.append(tookMs);
            responseLine.append("ms");
            responseLine.append(bodySuffix);
            responseLine.append(')');
            this.appendLog(responseLine.toString());
         }

         responseBody.contentLength();
         return response;
      }
   }
}
