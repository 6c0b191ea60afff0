package analytics;

/**
 * Where a previewed file is stored; the constant names are the reported values.
 */
public enum ContentSource {
    GoogleDrive,
    Box,
    DropBox,
    SharePoint,
    OneDrive,
    Intranet,
    CRM
}
