/*
 * The class wraps the notification builder: the getters read its protected fields directly, while
 * the setters and the chaining methods go through its public setters. So a value read back
 * reflects whatever those setters stored.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/** NotificationCompat.Builder under the short member names its caller uses (s, o, f, g, i, j as properties). */
public class x extends NotificationCompat.Builder {
    public x(Context context, String channelId) {
        super(context, channelId);
    }

    /** Cuts {@code text} to the length a notification shows. */
    public static CharSequence b(CharSequence text) {
        // The library's own length limit applies, so callers can trim text the same way the
        // builder does.
        return limitCharSequenceLength(text);
    }

    public Notification getS() {
        return mNotification;
    }

    public int getO() {
        return mColor;
    }

    public void setO(int color) {
        setColor(color);
    }

    public CharSequence getF() {
        return mContentText;
    }

    public void setF(CharSequence text) {
        setContentText(text);
    }

    public PendingIntent getG() {
        return mContentIntent;
    }

    public void setG(PendingIntent intent) {
        setContentIntent(intent);
    }

    public int getI() {
        return mNumber;
    }

    public void setI(int number) {
        setNumber(number);
    }

    public int getJ() {
        return mPriority;
    }

    public void setJ(int priority) {
        setPriority(priority);
    }

    /**
     * c, e and f return this so that calls can be chained like the builder's own methods.
     */
    public x c(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public x e(Uri sound) {
        setSound(sound);
        return this;
    }

    public x f(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    /**
     * Building uses every value set so far, whichever path set it.
     */
    public Notification a() {
        return build();
    }
}
