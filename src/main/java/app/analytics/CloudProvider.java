/*
 * Lists seven constants; declaration order fixes each ordinal, so Intranet is 0.
 */
package app.analytics;

public enum CloudProvider
{
    Intranet,
    CRM,
    Box,
    DropBox,
    SharePoint,
    OneDrive,
    GoogleDrive
}
