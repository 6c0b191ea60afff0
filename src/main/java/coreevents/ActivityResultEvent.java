package coreevents;

import android.content.Intent;

/**
 * A screen result passed on to listeners: the request and result codes, the returned data, the
 * action it stands for, and whether a listener has handled it.
 */
public final class ActivityResultEvent {
    public String action;
    public Intent data;
    public int requestCode;
    public int resultCode;
    public boolean handled;
}
