/*
 * Pairs a name string with an enabled flag, initially false.
 */
package app.feed.model2;

public final class NamedFlag {
	public String name;
	public boolean enabled;
}
