package androidx.databinding;

/** Holds the shared binding mapper. */
public class d_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();
}
