/*
 * Wraps one value, a new publish subject by default, and exposes it both as a Retrofit converter
 * that reads a whole response body into a string and as a Glide rewinder that hands the value back
 * unchanged.
 */
package app.core;

import com.bumptech.glide.load.data.DataRewinder;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class FeedRefreshBus
        implements Converter<ResponseBody, String>,
        DataRewinder<Object> {

    public final Object value;

    public FeedRefreshBus() {
        value = PublishSubject.create();
    }
    public FeedRefreshBus(Object ubound
    ) {
        value = ubound;
    }

    @Override
    public String convert(ResponseBody aValue) throws IOException {
        return aValue.string();
    }

    @Override
    public Object rewindAndGet() {
        return value;
    }

    /**
     * Nothing is held that needs releasing.
     */
    @Override
    public void cleanup() {

    }

    public static
    FeedRefreshBus instance;
}
