package retrofit2;

/** A built Retrofit, as the app's code calls it. */
public final class p0 {

    public final Retrofit retrofit;

    public p0(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** create: an implementation of the API endpoints of service. */
    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
