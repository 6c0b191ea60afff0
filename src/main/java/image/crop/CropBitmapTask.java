/*
 * Crops an image off the UI thread for a CropImageView and hands the outcome back to it. One
 * constructor takes an in-memory bitmap and the other a source Uri, and each sets the other source
 * to null. doInBackground crops, scales and either returns the bitmap or writes it to saveUri, all
 * wrapped in a CropResult. onPostExecute then notifies the view's listener on the UI thread and
 * recycles any bitmap that no view received.
 */
package image.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.oblalin.aurora.zeus.views.cropper.CropImageView;

import imaging.DecodedBitmap;
import logging.CrashReporter;

import java.io.OutputStream;
import java.lang.ref.WeakReference;

public final class CropBitmapTask extends AsyncTask<Void, Void, CropResult> {

	/**
	 * Weak, so a pending task does not keep a discarded view alive; onPostExecute checks it before
	 * use.
	 */
	public final WeakReference<CropImageView> viewRef;

	public final Context                  context;
	public final Bitmap                   bitmap;
	public final Uri                      uri;
	public final float[]                  cropPoints;
	public final int                      rotation;
	public final int                      reqWidth;
	public final int                      reqHeight;
	public final boolean                  fixAspectRatio;
	public final int                      aspectRatioX;
	public final int                      aspectRatioY;
	public final int                      maxWidth;
	public final int                      maxHeight;
	public final boolean                  flipHorizontally;
	public final boolean                  flipVertically;
	public final EventMetricsRecorder                   options;
	public final Uri                      saveUri;
	public final Bitmap.CompressFormat    saveFormat;
	public final int                      saveQuality;

	/**
	 * Bitmap source: uri is null and reqWidth and reqHeight are 0, because no decode is done.
	 */
	public CropBitmapTask(
					CropImageView from,
					Bitmap bitmap,
					float[] cropPoints,
					int rotation,
					boolean fixAspectRatio,
					int aspectRatioX,
					int aspectRatioY,
					int maxWidth,
					int maxHeight,
					boolean flipHorizontally,
					boolean flipVertically,
					EventMetricsRecorder options,
					Uri saveUri,
					Bitmap.CompressFormat saveFormat,
					int saveQuality) {
		this.viewRef = new WeakReference<>(from);
		this.context = from.getContext();
		this.bitmap = bitmap;
		this.cropPoints = cropPoints;
		this.uri = null;
		this.rotation = rotation;
		this.fixAspectRatio = fixAspectRatio;
		this.aspectRatioX = aspectRatioX;
		this.aspectRatioY = aspectRatioY;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.flipHorizontally = flipHorizontally;
		this.flipVertically = flipVertically;
		this.options = options;
		this.saveUri = saveUri;
		this.saveFormat = saveFormat;
		this.saveQuality = saveQuality;
		this.reqWidth = 0;
		this.reqHeight = 0;
	}

	/**
	 * Uri source: reqWidth and reqHeight are passed on to the decode, and bitmap is null.
	 */
	public CropBitmapTask(
					CropImageView from,
					Uri uri,
					float[] cropPoints,
					int rotation,
					int reqWidth,
					int reqHeight,
					boolean fixAspectRatio,
					int aspectRatioX,
					int aspectRatioY,
					int maxWidth,
					int maxHeight,
					boolean flipHorizontally,
					boolean flipVertically,
					EventMetricsRecorder options,
					Uri saveUri,
					Bitmap.CompressFormat saveFormat,
					int saveQuality) {
		this.viewRef = new WeakReference<>(from);
		this.context = from.getContext();
		this.uri = uri;
		this.cropPoints = cropPoints;
		this.rotation = rotation;
		this.fixAspectRatio = fixAspectRatio;
		this.aspectRatioX = aspectRatioX;
		this.aspectRatioY = aspectRatioY;
		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.flipHorizontally = flipHorizontally;
		this.flipVertically = flipVertically;
		this.options = options;
		this.saveUri = saveUri;
		this.saveFormat = saveFormat;
		this.saveQuality = saveQuality;
		this.bitmap = null;
	}

	/**
	 * Crop the bitmap og the given view in background.
	 */
	@Override
	public CropResult doInBackground(Void... params) {
		try {
			// A cancelled task returns null, which onPostExecute ignores.
			if (isCancelled()) {
				return null;
			}

			DecodedBitmap decodedBitmap;
			// The uri is checked first, so it wins over a bitmap; either path yields a bitmap plus
			// a sample size.
			if (uri != null) {
				decodedBitmap =
								BitmapUtils.decodeAndCrop(
												context,
												uri,
												cropPoints,
												rotation,
												reqWidth,
												reqHeight,
												fixAspectRatio,
												aspectRatioX,
												aspectRatioY,
												maxWidth,
												maxHeight,
												flipHorizontally,
												flipVertically);
			} else if (bitmap != null) {
				decodedBitmap =
								BitmapUtils.cropBitmap(
												bitmap,
												cropPoints,
												rotation,
												fixAspectRatio,
												aspectRatioX,
												aspectRatioY,
												flipHorizontally,
												flipVertically);
			} else {
				// Neither source was given. The cast picks the Bitmap constructor over the Uri
				// one, giving a result with no bitmap, uri or error and a sample size of 1.
				return new CropResult((Bitmap) null, 1);
			}

			Bitmap cropped = BitmapUtils.scaleBitmap(
							decodedBitmap.bitmap,
							maxWidth,
							maxHeight,
							options);

			// Without a save target, the cropped bitmap itself is returned and passes to the
			// result.
			if (saveUri == null) {
				return new CropResult(cropped, decodedBitmap.sampleSize);
			} else {
				OutputStream outputStream = null;
				try {
					outputStream = context.getContentResolver().openOutputStream(saveUri);
					cropped.compress(saveFormat, saveQuality, outputStream);
				} finally {
					// This runs even when compress throws, so the stream is closed before the
					// exception reaches the outer catch.
					BitmapUtils.closeSafely(outputStream);
				}
				// The bitmap is recycled once written, because the result carries only saveUri.
				cropped.recycle();
				return new CropResult(saveUri, decodedBitmap.sampleSize);
			}
		} catch (Exception e) {
			// Every failure, including a failed write, is logged and returned as an error result
			// instead of being thrown.
			CrashReporter.logCrash(e);
			return new CropResult(e);
		}
	}

	/**
	 * Once complete, see if ImageView is still available and set the result.
	 */
	@Override
	public void onPostExecute(CropResult result) {
		// A result counts as complete only if it arrives while not cancelled and the view is still
		// alive.
		if (result != null) {
			boolean completeCalled = false;
			if (!isCancelled()) {
				CropImageView view = viewRef.get();
				if (view != null) {
					completeCalled = true;
					// The task is detached and the crop state reset before the listener runs, so
					// the listener sees the reset view.
					view.cropTask = null;
					view.resetCropState();
					if (view.cropCompleteListener != null) {
						// The event pairs the result's uri, error and sample size with the view's
						// current source uri, crop points, crop rect and rotation.
						view.cropCompleteListener.onCropImageComplete(
										view,
										new ContentRepository2(
														view.sourceUri,
														result.uri,
														result.error,
														view.getCropPoints(),
														view.getCropRect(),
														view.getRotatedDegrees(),
														result.sampleSize));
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
