/*
 * Names file lists as a source paired with all files or owned-by-me.
 */
package app.analytics4;

public enum FileListType {

    Intranet_AllFiles,
    Intranet_OwnedByMe,
    CRM_AllFiles,
    CRM_OwnedByMe,
    GoogleDrive_AllFiles,
    GoogleDrive_OwnedByMe,
    Folder_AllFiles,
    Folder_OwnedByMe
}
