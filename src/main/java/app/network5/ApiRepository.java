package app.network5;

import base.Actor;

/**
 * Holds a static instance field; nothing in this class ever assigns it.
 */
public final class ApiRepository extends Actor {

    public static ApiRepository instance;
}
