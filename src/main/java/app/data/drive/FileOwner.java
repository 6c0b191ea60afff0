package app.data.drive;

/**
 * The owner object of a drive item. Nothing reads its fields yet, so Gson keeps none of them.
 */
public final class FileOwner {
}
