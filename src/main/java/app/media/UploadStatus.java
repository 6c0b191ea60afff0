/*
 * Three upload statuses with no attached data: not started, uploading and failed.
 */
package app.media;

public enum UploadStatus {
    NOT_STARTED,
    UPLOADING,
    FAILED
}
