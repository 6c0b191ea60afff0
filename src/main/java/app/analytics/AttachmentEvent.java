/*
 * Declares one constant, Attached_FilePicker; name() returns exactly that spelling.
 */
package app.analytics;

public enum AttachmentEvent
{
    Attached_FilePicker
}
