/*
 * Holds one of three things in the single headers field, picked by the constructor: a flat list of
 * alternating names and values (mode 2), a PublishSubject (any other mode), or an
 * AlertsBottomSheet. The add, get and remove methods cast that field to a List, so they need an
 * object built in mode 2. onApplyWindowInsets casts it to the sheet, so it needs the sheet
 * constructor. In the list, each name sits at an even index and its value right after it.
 */
package app.ui4;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.bottomsheet.AlertsBottomSheet;
import app.bottomsheet.InsetsHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.u_2;

public final class HeaderBuilder implements OnApplyWindowInsetsListener {

    public static HeaderBuilder instance;

    /**
     * Creates the shared mode-0 instance on first use, checking again inside the lock so that two
     * racing threads don't both create one.
     */
    public static HeaderBuilder getInstance() {
        if (instance == null) {
            synchronized (HeaderBuilder.class) {
                if (instance == null) {
                    instance = new HeaderBuilder(0);
                }
            }
        }
        return instance;
    }

    // Holds the name/value list, a subject or the bottom sheet, depending on the constructor.
    public final Object headers;

    public HeaderBuilder(AlertsBottomSheet alertsBottomSheet) {
        this.headers = alertsBottomSheet;
    }

    // Mode 2 holds the name/value list, any other mode a subject.
    public HeaderBuilder(int n) {
        if (n != 2) {
            this.headers = PublishSubject.create();
        } else {
            this.headers = new ArrayList(20);
        }
    }

    public final void add(final String name, final String value) {
        // Passes the name, and then the value with the name, to u_2 before anything is stored.
        u_2.a(name);
        u_2.b(value, name);
        this.addUnchecked(name, value);
    }

    public final void addLenient(final String line) {
        // The search starts at index 1, so a leading colon is kept in the name: ":path:/x" gives
        // name ":path" and value "/x".
        final int index = line.indexOf(":", 1);
        if (index != -1) {
            this.addUnchecked(line.substring(0, index), line.substring(index + 1));
        } else if (line.startsWith(":")) {
            this.addUnchecked("", line.substring(1));
        } else {
            this.addUnchecked("", line);
        }
    }

    /**
     * Only the value is trimmed, so " a: b " stores " a" and "b".
     */
    public final void addUnchecked(final String name, final String value) {
        ((List)this.headers).add(name);
        ((List)this.headers).add(value.trim());
    }

    public final String get2(final String name) {
        // Walks the names from the last one back, so the newest match wins: for [A,1,a,2],
        // get2("A") returns "2". Returns null when no name matches.
        for (int i = ((List)this.headers).size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase((String)((List)this.headers).get(i))) {
                return ((List<String>)this.headers).get(i + 1);
            }
        }
        return null;
    }

    public final void removeAll(final String name) {
        int i = 0;
        while (i < ((List)this.headers).size()) {
            if (name.equalsIgnoreCase(((List<String>)this.headers).get(i))) {
                ((List<Object>)this.headers).remove(i);
                ((List<Object>)this.headers).remove(i);
                // Steps back one pair so that the += 2 below lands on the same index again, which
                // now holds the following pair.
                i -= 2;
            }
            i += 2;
        }
    }

    public final void set(final String name, final String value) {
        u_2.a(name);
        u_2.b(value, name);
        // Drops every existing pair with that name, ignoring case, so only the new pair is left.
        this.removeAll(name);
        this.addUnchecked(name, value);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
        final AlertsBottomSheet alertsBottomSheet = (AlertsBottomSheet)this.headers;
        final InsetsHelper previous = alertsBottomSheet.A0;
        // Removes the previous callback before adding a new one, so callbacks don't pile up; with
        // null insets the old callback is only removed.
        if (previous != null) {
            alertsBottomSheet.Y.removeBottomSheetCallback(previous);
        }
        if (windowInsets != null) {
            (alertsBottomSheet.A0 = new InsetsHelper(alertsBottomSheet.w0, windowInsets)).e(alertsBottomSheet.getWindow());
            alertsBottomSheet.Y.addBottomSheetCallback(alertsBottomSheet.A0);
        }
        return windowInsets;
    }

}
