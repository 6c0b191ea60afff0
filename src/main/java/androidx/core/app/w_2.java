package androidx.core.app;

/** NotificationCompat.BigTextStyle whose text is the property {@code b}. */
public class w_2 extends NotificationCompat.BigTextStyle {
    private CharSequence text;

    public CharSequence getB() {
        return text;
    }

    public void setB(CharSequence text) {
        this.text = text;
        bigText(text);
    }
}
