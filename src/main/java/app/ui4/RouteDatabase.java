package app.ui4;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Route;

public final class RouteDatabase {

    public static RouteDatabase instance;

    public Object failedRoutes;

    // Mode 1 leaves the field unset, mode 2 holds a route set, any other mode a subject.
    public RouteDatabase(int n) {
        if (n != 1) {
            if (n != 2) {
                this.failedRoutes = PublishSubject.create();
                return;
            }
            this.failedRoutes = new LinkedHashSet();
        }
    }

    /**
     * Needs mode 2. In mode 1 the field is null and this throws NullPointerException.
     */
    public final synchronized void forget(Route failedRoute) {
        ((Set)this.failedRoutes).remove(failedRoute);
    }

}
