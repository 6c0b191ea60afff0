package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class CharsetConstants {

    public static final int DEFAULT_FLAGS;

    // Class initialisation only touches the standard charsets; the values are not kept.
    static {
        // Always 0; no other value is ever assigned.
        DEFAULT_FLAGS = 0;
        Charset iso88591 = StandardCharsets.ISO_8859_1;
        Charset usAscii = StandardCharsets.US_ASCII;
        Charset utf16 = StandardCharsets.UTF_16;
        Charset utf16be = StandardCharsets.UTF_16BE;
        Charset utf16le = StandardCharsets.UTF_16LE;
        Charset utf8 = StandardCharsets.UTF_8;
    }
}
