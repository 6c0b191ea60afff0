package okhttp3;

/** An OkHttpClient made from an a0_2 builder. */
public class b0_2 extends OkHttpClient {

    public b0_2(a0_2 builder) {
        super(builder.toBuilder());
    }
}
