/*
 * Declares one constant, Attachment_File, whose name() returns that exact spelling.
 */
package app.analytics;

public enum AttachmentType
{
    Attachment_File
}
