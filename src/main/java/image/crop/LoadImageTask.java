/*
 * Loads an image from a Uri off the UI thread for a CropImageView. The constructor sizes the
 * decode from the display, and doInBackground decodes a sampled bitmap and rotates it by its EXIF
 * orientation. onPostExecute installs the bitmap if the view is alive and the task not cancelled,
 * then tells the view's listener; a bitmap no view received is recycled.
 */
package image.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.oblalin.aurora.zeus.views.cropper.CropImageView;

import imaging.DecodedBitmap;
import logging.CrashReporter;
import exif.ExifInfo;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class LoadImageTask extends AsyncTask<Void, Void, ImageLoadResult> {

	public final Uri uri;

	public final WeakReference<CropImageView> viewRef;

	public final Context context;
	// target image max height to load into
	public final int     reqHeight;
	// target image max width to load into
	public final int     reqWidth;


	public LoadImageTask(CropImageView from, Uri uri) {
		this.uri = uri;
		viewRef = new WeakReference<>(from);
		context = from.getContext();

		DisplayMetrics metrics = from.getResources().getDisplayMetrics();
		// Targets are divided by any density above 1: at density 2.0 a 1080 by 1920 screen gives
		// 540 by 960, while at density 1 or below the raw pixels are used.
		double        densityAdj = metrics.density > 1 ? 1 / metrics.density : 1;
		reqWidth = (int) (densityAdj * metrics.widthPixels);
		reqHeight = (int) (densityAdj * metrics.heightPixels);
	}

	/**
	 * Decode image in background.
	 */
	@Override
	public ImageLoadResult doInBackground(Void... params) {
		try {
			if (!isCancelled()) {
				DecodedBitmap decodeResult =
								BitmapUtils.decodeSampled(context, uri, reqWidth, reqHeight);

				if (!isCancelled()) {
					Bitmap     bitmap = decodeResult.bitmap;
					ExifInfo   orientation    = null;
					InputStream inputStream    = null;
					try {
						// EXIF is read from a second stream on the same uri; any failure here is
						// logged and the image is used unrotated.
						inputStream = context.getContentResolver().openInputStream(uri);
						if (inputStream != null) {
							orientation = new ExifInfo(inputStream);
						}
					} catch (Exception e) {
						CrashReporter.logCrash(e);
					} finally {
						BitmapUtils.closeSafely(inputStream);
					}

					// The second field of the rotate result becomes the rotation, which is 0 when
					// no EXIF data was read.
					DecodedBitmap rotateResult =
									(orientation != null)
										? BitmapUtils.applyExif(bitmap, orientation)
										: new DecodedBitmap(bitmap, 0);

					return new ImageLoadResult(
									uri,
									rotateResult.bitmap,
									decodeResult.sampleSize,
									rotateResult.sampleSize);
				}
			}
		} catch (Exception e) {
			// Decode failures come back as an error result and are not logged.
			return new ImageLoadResult(uri, e);
		}
		// Reached only when cancelled; onPostExecute ignores the null.
		return null;
	}

	/**
	 * Once complete, see if ImageView is still available then set the image.
	 */
	@Override
	public void onPostExecute(ImageLoadResult result) {
		if (result != null) {
			boolean completeCalled = false;
			if (!isCancelled()) {
				CropImageView view = viewRef.get();
				if (view != null) {
					completeCalled = true;
					view.loadTask = null;
					view.resetCropState();
					// On error the image is left unset, but the listener below is still told, with
					// the error.
					if (result.error == null) {
						view.rotationDegrees = result.rotation;
						view.setImageBitmapInternal(
										result.bitmap,
										0,
										result.uri,
										result.sampleSize,
										result.rotation);
					}
					if (view.setImageUriListener != null) {
						view.setImageUriListener.onSetImageUriComplete(
										view,
										result.uri,
										result.error);
					}
				}
			}

			if (!completeCalled && result.bitmap != null) {
				// fast release of unused bitmap
				result.bitmap.recycle();
			}
		}
	}
}
