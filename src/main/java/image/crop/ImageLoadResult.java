/*
 * Outcome of loading an image into the cropper. It always carries the source uri, plus either the
 * bitmap with its sample size and rotation or an error.
 */
package image.crop;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageLoadResult {
	public final Uri       uri;
	public final Bitmap    bitmap;
	public final Exception error;
	public final int       sampleSize;
	public final int       rotation;

	public ImageLoadResult(Uri uri, Bitmap bitmap, int sampleSize, int rotation) {
		this.uri = uri;
		this.bitmap = bitmap;
		this.sampleSize = sampleSize;
		this.rotation = rotation;
		this.error = null;
	}

	public ImageLoadResult(Uri uri, Exception error) {
		this.uri = uri;
		this.bitmap = null;
		this.sampleSize = 0;
		this.rotation = 0;
		this.error = error;
	}
}
