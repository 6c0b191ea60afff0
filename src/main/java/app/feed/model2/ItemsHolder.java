/*
 * Holds one raw, untyped list; element types are not checked here.
 */
package app.feed.model2;

import java.util.List;

public final class ItemsHolder {
	public List items;
}
