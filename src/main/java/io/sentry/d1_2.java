/*
 * Brackets one processDirectory call with two debug log lines that name the directory path.
 */
package io.sentry;

import java.io.File;

/** Sends the envelopes cached in a directory. */
public final class d1_2 {

    private d1_2() {
    }

    /**
     * dirPath feeds only the log messages; dirFile is what gets processed.
     */
    public static void c(ILogger logger, String dirPath, l processor, File dirFile) {
        logger.log(SentryLevel.DEBUG, "Started processing cached files from %s", dirPath);
        processor.processDirectory(dirFile);
        logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", dirPath);
    }
}
