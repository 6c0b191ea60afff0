package app.loaders;

import androidx.lifecycle.ViewModelProvider;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the loaders registered for a model class: every entry whose model class the requested
 * class is assignable to gives its loader, in the order the entries were appended.
 */
public final class LoaderContext {

    public final ViewModelProvider host;
    private final List<Class<?>> modelClasses = new ArrayList<>();
    private final List<Object> loaders = new ArrayList<>();

    public LoaderContext(ViewModelProvider host) {
        this.host = host;
    }

    public synchronized void append(Class<?> modelClass, Object loader) {
        modelClasses.add(modelClass);
        loaders.add(loader);
    }

    public synchronized ArrayList build(Class cls) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < modelClasses.size(); i++) {
            if (modelClasses.get(i).isAssignableFrom(cls)) {
                result.add(loaders.get(i));
            }
        }
        return result;
    }
}
