/*
 * Serves one target either as a menu-builder callback for a Toolbar, passing item selection and
 * mode changes on to the toolbar's own callback, or as a listen provider that starts and stops
 * listens through the target. Each role casts the target, so an instance must be built with the
 * type its role uses. The no-argument constructor, behind getInstance, makes the target a
 * PublishSubject and also keeps it in subject.
 */
package app.core.ads;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;

import com.google.firebase.database.connection.ListenHashProvider;
import com.google.firebase.database.core.SyncTree$CompletionListener;
import com.google.firebase.database.core.SyncTree$ListenProvider;
import com.google.firebase.database.core.Tag;
import com.google.firebase.database.core.m_2;
import com.google.firebase.database.core.view.QuerySpec;

import io.reactivex.subjects.PublishSubject;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuCallback implements MenuBuilder.Callback, SyncTree$ListenProvider {

    public static ToolbarMenuCallback instance = null;
    public final Object target;

    public ToolbarMenuCallback(Object target) {
        this.target = target;
    }

    public ToolbarMenuCallback() {
        this.target = PublishSubject.create();
        this.subject = this.target;
    }

    /** The shared instance's menu event bus (null on the other instances). */
    public Object subject;

    public static ToolbarMenuCallback getInstance() {
        if (instance == null) {
            synchronized (ToolbarMenuCallback.class) {
                if (instance == null) {
                    instance = new ToolbarMenuCallback();
                }
            }
        }
        return instance;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu,
        MenuItem menuItem) {
        MenuBuilder.Callback callback = androidx.appcompat.widget.ToolbarMenus.menuBuilderCallback((Toolbar) target);
        // With no callback on the toolbar the selection counts as unhandled and false is returned.
        return callback != null && callback.onMenuItemSelected(menu, menuItem);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        Toolbar toolbar = (Toolbar) target;
        // Providers prepare the menu only while the overflow is not showing.
        if (!androidx.appcompat.widget.ToolbarMenus.isOverflowShowing(toolbar)) {
            androidx.appcompat.widget.ToolbarMenus.prepareMenu(toolbar, menu);
        }
        // The toolbar's callback, when set, sees every mode change, whether or not the menu was
        // prepared.
        MenuBuilder.Callback callback =
            androidx.appcompat.widget.ToolbarMenus.menuBuilderCallback(toolbar);
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public final void startListening(QuerySpec spec, Tag tag, ListenHashProvider hashFn, SyncTree$CompletionListener onComplete) {
        ((m_2) target).c.listen(spec.a.a(), spec.b.a(), hashFn, tag != null ? Long.valueOf(tag.a) : null, (status, message) ->
                ((m_2) target).h.e.scheduleNow(() -> onComplete.onListenComplete(status)));
    }

    @Override
    public final void stopListening(QuerySpec spec, Tag tag) {
        ((m_2) target).c.unlisten(spec.a.a(), spec.b.a());
    }
}
