package config;

import android.content.Context;

/** A file in the app's private files directory: the context that opens it and its name. */
public final class FileHandle {
    public final Context context;
    public final String fileName;

    public FileHandle(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
