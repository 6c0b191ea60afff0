package androidx.databinding;

import android.view.View;

/** The root mapper the data binding runtime loads by name; it hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The component bindings get when the caller passes none: the app declares no adapter getters,
     * and its Kotlin bindings take the component as non-null.
     */
    private static final DataBindingComponent NO_ADAPTERS = new DataBindingComponent() { };

    DataBinderMapperImpl() {
        addMapper(new com.oblalin.aurora.DataBinderMapperImpl());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return super.getDataBinder(component != null ? component : NO_ADAPTERS, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return super.getDataBinder(component != null ? component : NO_ADAPTERS, views, layoutId);
    }
}
