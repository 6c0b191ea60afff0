/*
 * Defines one constant naming a file attachment, the only attachment kind listed.
 */
package app.analytics4;

public enum  AttachmentType {
    Attachment_File
}
