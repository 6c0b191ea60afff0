package config;

/** Stores config snapshots in one private file; writers lock on the file handle. */
public final class FileStore {
    public final FileHandle fileHandle;

    public FileStore(FileHandle fileHandle) {
        this.fileHandle = fileHandle;
    }
}
