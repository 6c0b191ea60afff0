/*
 * Mutable holder for one token string, null until assigned.
 */
package app.feed.model2;

public final class TokenHolder {
	public String token;
}
