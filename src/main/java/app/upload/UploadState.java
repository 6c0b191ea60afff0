/*
 * Three plain upload states that carry no data; their ordinals follow declaration order from 0.
 */
package app.upload;

public enum UploadState {
    NOT_STARTED,
    UPLOADING,
    FAILED
}
