package retrofit2;

import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;

/** Retrofit.Builder as the app fills it: b is the call factory, d the converter factories. */
public final class o0_2 {

    private final Retrofit.Builder builder = new Retrofit.Builder();

    /** The client that makes the HTTP calls. */
    public Call.Factory b;

    /** Converter factories, tried in order. */
    public final List<Converter.Factory> d = new ArrayList<>();

    /** baseUrl */
    public o0_2 b(String baseUrl) {
        builder.baseUrl(baseUrl);
        return this;
    }

    /** addCallAdapterFactory */
    public o0_2 a(CallAdapter.Factory factory) {
        builder.addCallAdapterFactory(factory);
        return this;
    }

    /** build */
    public Retrofit c() {
        if (b != null) {
            builder.callFactory(b);
        }
        for (Converter.Factory factory : d) {
            builder.addConverterFactory(factory);
        }
        return builder.build();
    }
}
