/*
 * Serves as both a Firebase component factory and a Retrofit converter. One static instance per
 * role is built once, when the class loads.
 */
package analytics.bridge;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ComponentAdapter implements ComponentFactory, Converter {
    public final static ComponentAdapter componentInstance;
    public final static ComponentAdapter converterInstance;

    static {
        componentInstance = new ComponentAdapter();
        converterInstance = new ComponentAdapter();
    }

    @Override
    public Object create(ComponentContainer container) {
        // Passes the container unchanged to the ABT registrar's component lambda and returns
        // whatever that lambda builds.
        return AbtRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public Object convert(Object obj) {
        // Returns the input unchanged after a cast to ResponseBody, so any other input type fails
        // with ClassCastException.
        return (ResponseBody) obj;
    }
}
