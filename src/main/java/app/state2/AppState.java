package app.state2;

import app.common.DateConverter;

public final class AppState {

    public static boolean initialized;
    /** Last published connectivity state. */
    public static boolean isConnected = true;
    /**
     * Built once, when the class loads, and shared by every reader.
     */
    public static final DateConverter config = new DateConverter(15,0);
    /**
     * Single shared slot that is only ever assigned from outside this class; it stays null until
     * then.
     */
    public static AppState instance;

    /** The shared slot (null until it is assigned). */
    public static AppState getInstance() {
        return instance;
    }

}
