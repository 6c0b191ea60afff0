package app.listeners2;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.encoders.DataEncoder;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * target is a d6.d_2 for encoding and a DrawerLayout for the accessibility action; the singleton
 * holds a PublishSubject, which fits neither.
 */
public final class DrawerCommandEncoder implements AccessibilityViewCommand, DataEncoder {

    public static DrawerCommandEncoder instance;
    public final Object target;
    /** The bus when this is the shared instance (its target is then this subject), else null. */
    public PublishSubject<Object> value;

    public static DrawerCommandEncoder getInstance() {
        if (instance == null) {
            synchronized (DrawerCommandEncoder.class) {
                if (instance == null) {
                    instance = new DrawerCommandEncoder();
                }
            }
        }
        return instance;
    }

    public DrawerCommandEncoder() {
        this.target = PublishSubject.create();
        this.value = (PublishSubject<Object>) this.target;
    }

    public DrawerCommandEncoder(Object target) {
        this.target = target;
    }

    @Override
    public String encode(Object obj) {
        StringWriter w = new StringWriter();
        try {
            encode(obj, w);
        } catch (IOException ignored) {}
        return w.toString();
    }

    @Override
    public void encode(Object o, Writer writer) throws IOException {
        // The builder's encoders write the value as JSON and flush the output to the writer.
        ((com.google.firebase.encoders.json.JsonDataEncoderBuilder) target).build().encode(o, writer);
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        final DrawerLayout drawerLayout = (DrawerLayout) target;
        // The view is closed only if it is a drawer and its lock mode is not 2.
        if (isDrawerView(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    /** Whether view is one of the drawer's side panels (laid out at its start or end edge). */
    private static boolean isDrawerView(View view) {
        int gravity = androidx.core.view.GravityCompat.getAbsoluteGravity(
                ((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity,
                androidx.core.view.ViewCompat.getLayoutDirection(view));
        return (gravity & android.view.Gravity.LEFT) != 0 || (gravity & android.view.Gravity.RIGHT) != 0;
    }

}
