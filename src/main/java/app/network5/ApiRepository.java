package app.network5;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.Actor;

/**
 * Holds a static instance field; nothing in this class ever assigns it.
 */
public final class ApiRepository extends Actor {

    public static ApiRepository instance;
}
