/*
 * A Firebase ComponentFactory whose kind picks its behavior. Kind 0 builds a LibraryVersion from
 * the name and a version extracted from the container's Context. Any other kind runs the wrapped
 * component's own factory inside a trace section named by the name.
 */
package platform.info;

import android.content.Context;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class LibraryComponentFactory implements ComponentFactory {
    public final Object payload;
    public final int kind;
    public final String name;

    public LibraryComponentFactory(int kind, String str, Object obj1) {
        this.kind = kind;
        this.name = str;
        payload = obj1;
    }

    @Override
    public final Object create(ComponentContainer container) {
        int i1 = this.kind;
        String s = this.name;
        Object obj1 = this.payload;
        switch(i1) {
            case 0: {
                Context context = container.get(Context.class);
                // For kind 0, payload must be a VersionExtractor; the name becomes the library
                // name.
                return new LibraryVersion(s, ((LibraryVersionComponent.VersionExtractor) obj1).extract(context));
            }
            default: {
                Component component = (Component) obj1;
                try {
                    // endSection in the finally block closes the section even when the wrapped
                    // factory throws, so begin and end always stay paired.
                    Trace.beginSection(s);
                    return component.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
