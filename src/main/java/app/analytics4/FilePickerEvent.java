/*
 * Defines one constant for a file attached through the file picker.
 */
package app.analytics4;

public enum  FilePickerEvent {
    Attached_FilePicker
}
