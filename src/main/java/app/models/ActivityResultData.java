/*
 * Mutable holder for an activity result's codes, intent, action and handled flag.
 */
package app.models;

import android.content.Intent;

public final class ActivityResultData {
    public int requestCode;
    public int resultCode;
    public Intent data;
    public boolean handled;
    public String action;
}
