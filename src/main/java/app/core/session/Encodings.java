/*
 * Exposes one shared UTF-8 Charset, looked up once at class load.
 */
package app.core.session;

import java.nio.charset.Charset;

public abstract class Encodings {

    public static final Charset UTF8;

    static {
        UTF8 = Charset.forName("UTF-8");
    }
}
