/*
 * Outcome of a crop: each constructor fills one of bitmap, uri or error and nulls the other two.
 */
package image.crop;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CropResult {
	public final  Bitmap bitmap;
	public final Uri     uri;
	public final Exception error;
	public final int       sampleSize;

	public CropResult(Bitmap bitmap, int sampleSize) {
		this.bitmap = bitmap;
		this.uri = null;
		this.error = null;
		this.sampleSize = sampleSize;
	}

	public CropResult(Uri uri, int sampleSize) {
		this.bitmap = null;
		this.uri = uri;
		this.error = null;
		this.sampleSize = sampleSize;
	}

	/**
	 * An error result still reports a sample size of 1, not 0.
	 */
	public CropResult(Exception error) {
		this.bitmap = null;
		this.uri = null;
		this.error = error;
		this.sampleSize = 1;
	}
}
