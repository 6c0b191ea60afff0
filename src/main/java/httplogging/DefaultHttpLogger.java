package httplogging;

import android.util.Log;

import com.oblalin.aurora.networking.interceptor.core.HttpLoggingInterceptor$Logger;

/** The HTTP logger used when none is supplied: each line goes to logcat under "OkHttp". */
public final class DefaultHttpLogger implements HttpLoggingInterceptor$Logger {
    @Override
    public void log(String str) {
        Log.i("OkHttp", str);
    }
}
