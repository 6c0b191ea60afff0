package app.analytics;

/**
 * Eight constants: four prefixes, each with an _AllFiles and an _OwnedByMe suffix.
 */
public enum FileSource
{
    Intranet_AllFiles,
    Intranet_OwnedByMe,
    CRM_AllFiles,
    CRM_OwnedByMe,
    GoogleDrive_AllFiles,
    GoogleDrive_OwnedByMe,
    Folder_AllFiles,
    Folder_OwnedByMe
}
