/*
 * Pairs an album media detail with its position and selection flag.
 */
package app.feed.model2;

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMedia;

public final class DetailEntry {

	public AlbumMedia detail;
	public int position;
	public boolean selected;

}
