/*
 * Adds two public static CollectorHolder slots to BaseShareHandler's behaviour.
 */
package app.album2;

import app.share.BaseShareHandler;

public final class CollectorHolder extends BaseShareHandler {

    public static CollectorHolder defaultInstance;


    public static CollectorHolder alternateInstance;

}
