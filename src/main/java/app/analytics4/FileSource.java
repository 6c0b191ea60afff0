/*
 * Lists seven places files can come from, each as one constant.
 */
package app.analytics4;

public enum FileSource {
    Intranet,
    CRM,
    Box,
    DropBox,
    SharePoint,
    OneDrive,
    GoogleDrive

}
