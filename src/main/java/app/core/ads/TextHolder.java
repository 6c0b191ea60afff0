/*
 * Mutable holder of one public string, null until assigned.
 */
package app.core.ads;

public final class TextHolder {

    public String text;
}
