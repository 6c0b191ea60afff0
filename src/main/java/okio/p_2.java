/*
 * Holds the single logger that Okio code writes its messages through.
 */
package okio;

import java.util.logging.Logger;

/** Okio's logger. */
public final class p_2 {

    public static final Logger a = Logger.getLogger("okio.Okio");

    private p_2() {
    }
}
