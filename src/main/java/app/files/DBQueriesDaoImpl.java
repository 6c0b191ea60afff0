package app.files;

import java.io.File;

/**
 * The store of the app's own files: marker files are created under its directory.
 */
public final class DBQueriesDaoImpl {

    public final File directory;

    public DBQueriesDaoImpl(File directory) {
        this.directory = directory;
    }
}
