// Stand-in for Firebase Performance's OkHttp wrapper: runs the call and logs its timing locally, nothing is uploaded.
package com.google.firebase.perf.network;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        long start = SystemClock.elapsedRealtime();
        Response response = null;
        try {
            response = call.execute();
            return response;
        } finally {
            long took = SystemClock.elapsedRealtime() - start;
            Log.d("FirebasePerformance", call.request().method() + " " + call.request().url() + " -> "
                    + (response == null ? "failed" : String.valueOf(response.code())) + " in " + took + " ms");
        }
    }
}
