package androidx.databinding;

/** The root mapper the data binding runtime loads by name; it hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.oblalin.aurora.DataBinderMapperImpl());
    }
}
