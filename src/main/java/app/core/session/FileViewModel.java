package app.core.session;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads logcat in brief format (from the given start time when header is not empty) and hands
 * each line to the callback until the stream ends or the thread is interrupted.
 */
public final class FileViewModel implements Runnable {
    public final String header;
    public com.bugfender.sdk.x1$a callback;

    public FileViewModel(String header) {
        this.header = header;
    }

    @Override
    public void run() {
        Process process = null;
        try {
            String command = "logcat -v brief" + (header == null || header.isEmpty() ? "" : " -T '" + header + "'");
            process = Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while (!Thread.currentThread().isInterrupted() && (line = reader.readLine()) != null) {
                if (callback != null) {
                    callback.a(line);
                }
            }
        } catch (IOException e) {
            android.util.Log.w("BF/Logcat", "Logcat could not be read", e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
