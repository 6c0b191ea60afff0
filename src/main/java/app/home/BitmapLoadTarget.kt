/*
 * Implements a Picasso Target whose behaviour depends on an integer kind. For the two tile kinds,
 * it puts the loaded bitmap into a media tile's thumbnail and sizes it. For the drawer kinds, it
 * turns the bitmap into a square, circular navigation icon on a Toolbar. The holder and model
 * fields are typed Any and cast inside each branch, so the constructor used must match the kind.
 * Picasso calls onPrepareLoad before the load and then onBitmapLoaded or onBitmapFailed. The
 * drawer branches show a placeholder first, and when the load ends they set the activity's loaded
 * flag and clear its pendingTargets.
 */
package app.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.core.state.AppPreferences
import app.home.model.HomeTileModel
import app.image2.ViewUtils
import app.util.AppUtils
import app.content5.VideoTileViewHolder as ZeusVideoTileViewHolder
import app.home.model2.HomeTileModel as ZeusHomeTileModel
import zeusprefs.ZeusPreferences
import zeusutil.ZeusAppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity as ZeusNavigationDrawerActivity

class BitmapLoadTarget : Target {
    /**
     * Only three kinds are named. Every branch below sends any other value to its else branch,
     * which casts model to the second navigation drawer activity type.
     */
    private interface Kind {
        companion object {
            const val VIDEO_TILE = 0
            const val DRAWER_FRAGMENT = 1
            const val ZEUS_VIDEO_TILE = 2
        }
    }

    private val kind: Int
    /**
     * Holds a RecyclerView.ViewHolder for tile kinds and a Toolbar for drawer kinds. Each branch
     * casts it back, and a mismatch with kind throws ClassCastException.
     */
    private val holder: Any
    /**
     * Holds the tile's HomeBaseModel, or the activity passed to the drawer constructor.
     */
    private val model: Any

    /**
     * Used for the tile kinds. The holder and model are cast later to the video tile holder and
     * tile model of the matching kind, and kind is not checked here.
     */
    constructor(holder: RecyclerView.ViewHolder, model: HomeBaseModel, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.model = model
    }

    /**
     * Used for the drawer kinds. The activity is stored in model and the Toolbar in holder, and
     * kind is not checked against this constructor.
     */
    constructor(activity: BasePermissionActivity, holder: Toolbar, kind: Int) {
        this.kind = kind
        this.holder = holder
        model = activity
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
        when (kind) {
            Kind.VIDEO_TILE -> {
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height
                val viewHolder = holder as VideoTileViewHolder
                viewHolder.binding.thumbnailImage.setImageBitmap(bitmap)
                val mediaModel = model as HomeTileModel
                // Only images are resized. For videos, or when mediaData is null, the thumbnail
                // keeps the holder's current height.
                if (mediaModel.mediaData?.isImage == true) {
                    // The available width is the screen width less dp_20, as a Float that is
                    // truncated below.
                    val maxWidth =
                        ViewUtils.getScreenWidth(viewHolder.binding.root.context) - viewHolder.binding.root.context.resources.getDimension(
                            R.dimen.dp_20
                        )
                    // On tablets the cap is 80% of the layout height, and elsewhere it is the
                    // layout height minus dp_20. If the layout has not been measured yet, its
                    // height is 0 and no cap applies.
                    val maxHeight =
                        if (ViewUtils.isTablet()) viewHolder.constraintLayout.height * 80 / 100 else (viewHolder.constraintLayout.height - viewHolder.binding.root.context.resources.getDimension(
                            R.dimen.dp_20
                        )).toInt()
                    // Despite its name, this value is a height: the bitmap's aspect ratio applied
                    // to maxWidth with integer division. Example: a 1080 px screen with dp_20 at
                    // 40 px gives 1040, and an 800×600 bitmap yields 1040 * 600 / 800 = 780.
                    val unAdjustedWidth = maxWidth.toInt() * originalHeight / originalWidth
                    // Continuing the example on a phone, a measured layout of 900 px gives a cap
                    // of 860, so 780 stands. On a tablet the cap is 720, so the height becomes
                    // 720. The result is kept in imageHeight as well as applied to the view.
                    viewHolder.imageHeight = if (maxHeight > 0) unAdjustedWidth.coerceAtMost(maxHeight) else unAdjustedWidth
                    // Changing layoutParams.height alone does not lay the view out again.
                    // requestLayout makes the new height take effect.
                    viewHolder.binding.thumbnailImage.layoutParams.height = viewHolder.imageHeight
                    viewHolder.binding.thumbnailImage.requestLayout()
                }
                // This runs for images and videos alike, so the play button follows the media type
                // even when no resize happens.
                viewHolder.updateVideoButton(mediaModel.mediaData?.isImage)
            }
            Kind.DRAWER_FRAGMENT -> {
                val navDrawerActivity = model as NavigationDrawerActivity
                // getDimension is converted to Int before the subtraction, so the base square side
                // is a whole number of pixels: hamburgerIconSize less padding_profile.
                val headerImageSize =
                    navDrawerActivity.hamburgerIconSize - navDrawerActivity.resources.getDimension(R.dimen.padding_profile)
                        .toInt()
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height
                var imageWidthToCompare = headerImageSize
                var imageHeightToCompare = headerImageSize
                // The square doubles while both half sides still exceed the base; a bitmap within
                // the base on both sides is scaled to the base square. Example: with a base of
                // 100, a 1000×800 bitmap has halves of 500 and 400. The scale goes to 2 (200),
                // then to 4 (400), and stops because 100 is not above 100, so the icon source is
                // 400×400.
                var scaleInSample = 1
                if (originalHeight > imageHeightToCompare || originalWidth > imageWidthToCompare) {
                    val halfHeight = originalHeight / 2
                    val halfWidth = originalWidth / 2

                    // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                    // height and width larger than the requested height and width.
                    while (halfHeight / scaleInSample > headerImageSize && halfWidth / scaleInSample > headerImageSize) {
                        scaleInSample *= 2
                        imageWidthToCompare = headerImageSize * scaleInSample
                        imageHeightToCompare = headerImageSize * scaleInSample
                    }
                }
                // The output is always square, so a non-square bitmap is stretched. Filtering is
                // on for this path.
                val scaledBitmap =
                    Bitmap.createScaledBitmap(bitmap, imageWidthToCompare, imageHeightToCompare, true)
                // The last argument to createCircularBitmapDrawable is false only when
                // AppPreferences.smallPhotoUrl passes isValidText. Otherwise it is true, as in the
                // placeholder paths.
                if (AppUtils.isValidText(AppPreferences.smallPhotoUrl)) {
                    NavigationDrawerActivity.setupNavigationIcon(
                        navDrawerActivity,
                        NavigationDrawerActivity.createCircularBitmapDrawable(navDrawerActivity, scaledBitmap, false),
                        holder as Toolbar
                    )
                } else {
                    NavigationDrawerActivity.setupNavigationIcon(
                        navDrawerActivity,
                        NavigationDrawerActivity.createCircularBitmapDrawable(
                            navDrawerActivity,
                            scaledBitmap, true
                        ), holder as Toolbar
                    )
                }
                // Setting the loaded flag and clearing pendingTargets ends this load.
                // Clearing the list can drop the last strong reference to this target, because
                // Picasso itself holds targets only weakly.
                navDrawerActivity.toolbarIconSet = true
                navDrawerActivity.pendingTargets.clear()
            }
            // Mirrors the VIDEO_TILE branch for the other holder and model types, storing the
            // result in imageSize instead of imageHeight.
            Kind.ZEUS_VIDEO_TILE -> {
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height
                val viewHolder = holder as ZeusVideoTileViewHolder
                viewHolder.binding.thumbnailImage.setImageBitmap(bitmap)
                val mediaModel = model as ZeusHomeTileModel
                if (mediaModel.mediaData?.isImage == true) {
                    val maxWidth =
                        ViewUtils.getScreenWidth(viewHolder.binding.root.context) - viewHolder.binding.root.context.resources.getDimension(
                            R.dimen.dp_20
                        )
                    val maxHeight =
                        if (ViewUtils.isTablet()) viewHolder.constraintLayout.height * 80 / 100 else (viewHolder.constraintLayout.height - viewHolder.binding.root.context.resources.getDimension(
                            R.dimen.dp_20
                        )).toInt()
                    val unAdjustedWidth = maxWidth.toInt() * originalHeight / originalWidth
                    viewHolder.imageSize = if (maxHeight > 0) unAdjustedWidth.coerceAtMost(maxHeight) else unAdjustedWidth
                    viewHolder.binding.thumbnailImage.layoutParams.height = viewHolder.imageSize
                    viewHolder.binding.thumbnailImage.requestLayout()
                }
                viewHolder.updateVideoButton(mediaModel.mediaData?.isImage)
            }
            else -> {
                // Mirrors the DRAWER_FRAGMENT branch for the other activity type. It uses
                // profileBitmapSize as the base size, along with createCircularDrawable,
                // ZeusPreferences and isProfileImageLoaded.
                val navDrawerActivity = model as ZeusNavigationDrawerActivity
                val headerImageSize =
                    navDrawerActivity.profileBitmapSize - navDrawerActivity.resources.getDimension(R.dimen.padding_profile)
                        .toInt()
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height
                var imageWidthToCompare = headerImageSize
                var imageHeightToCompare = headerImageSize
                var scaleInSample = 1
                if (originalHeight > imageHeightToCompare || originalWidth > imageWidthToCompare) {
                    val halfHeight = originalHeight / 2
                    val halfWidth = originalWidth / 2

                    // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                    // height and width larger than the requested height and width.
                    while (halfHeight / scaleInSample > headerImageSize && halfWidth / scaleInSample > headerImageSize) {
                        scaleInSample *= 2
                        imageWidthToCompare = headerImageSize * scaleInSample
                        imageHeightToCompare = headerImageSize * scaleInSample
                    }
                }
                val scaledBitmap =
                    Bitmap.createScaledBitmap(bitmap, imageWidthToCompare, imageHeightToCompare, true)
                if (ZeusAppUtils.isValidText(ZeusPreferences.smallPhotoUrl)) {
                    ZeusNavigationDrawerActivity.setupNavigationIcon(
                        navDrawerActivity,
                        ZeusNavigationDrawerActivity.createCircularDrawable(navDrawerActivity, scaledBitmap, false),
                        holder as Toolbar
                    )
                } else {
                    ZeusNavigationDrawerActivity.setupNavigationIcon(
                        navDrawerActivity,
                        ZeusNavigationDrawerActivity.createCircularDrawable(
                            navDrawerActivity,
                            scaledBitmap, true
                        ), holder as Toolbar
                    )
                }
                navDrawerActivity.isProfileImageLoaded = true
                navDrawerActivity.pendingTargets.clear()
            }
        }
    }

    /**
     * On failure, tile kinds keep whatever thumbnail is already shown and only update the play
     * button. Drawer kinds fall back to the placeholder icon.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        when (kind) {
            Kind.VIDEO_TILE -> {
                val viewHolder = holder as VideoTileViewHolder
                val mediaModel = model as HomeTileModel
                viewHolder.updateVideoButton(mediaModel.mediaData?.isImage)
            }
            Kind.DRAWER_FRAGMENT -> {
                val navDrawerActivity = model as NavigationDrawerActivity
                // run only scopes the local values; its result is not used.
                run {
                    val headerImageSize =
                        navDrawerActivity.hamburgerIconSize - navDrawerActivity.resources.getDimension(R.dimen.padding_profile)
                            .toInt()
                    // The placeholder is decoded from resources on each call and scaled to the
                    // base square without filtering. Its size therefore never goes through the
                    // doubling loop used for loaded bitmaps.
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(
                            navDrawerActivity.resources,
                            R.drawable.profile_redesign_placeholder
                        ), headerImageSize, headerImageSize, false
                    )
                    NavigationDrawerActivity.setupNavigationIcon(
                        navDrawerActivity, NavigationDrawerActivity.createCircularBitmapDrawable(
                            navDrawerActivity,
                            scaledBitmap, true
                        ), holder as Toolbar
                    )
                    // Unlike a successful load, this marks the icon as not set before releasing
                    // the stored targets.
                    navDrawerActivity.toolbarIconSet = false
                    navDrawerActivity.pendingTargets.clear()
                }
            }
            // Same as VIDEO_TILE, for the other holder and model types.
            Kind.ZEUS_VIDEO_TILE -> {
                val viewHolder = holder as ZeusVideoTileViewHolder
                val mediaModel = model as ZeusHomeTileModel
                viewHolder.updateVideoButton(mediaModel.mediaData?.isImage)
            }
            else -> {
                val navDrawerActivity = model as ZeusNavigationDrawerActivity
                run {
                    val headerImageSize =
                        navDrawerActivity.profileBitmapSize - navDrawerActivity.resources.getDimension(R.dimen.padding_profile)
                            .toInt()
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(
                            navDrawerActivity.resources,
                            R.drawable.profile_redesign_placeholder
                        ), headerImageSize, headerImageSize, false
                    )
                    ZeusNavigationDrawerActivity.setupNavigationIcon(
                        navDrawerActivity, ZeusNavigationDrawerActivity.createCircularDrawable(
                            navDrawerActivity,
                            scaledBitmap, true
                        ), holder as Toolbar
                    )
                    // Failure leaves the profile image marked not loaded and releases the stored
                    // targets.
                    navDrawerActivity.isProfileImageLoaded = false
                    navDrawerActivity.pendingTargets.clear()
                }
            }
        }
    }

    /**
     * Runs before the load starts. Tile kinds do nothing, while drawer kinds show the placeholder
     * icon at once. The drawer branches leave the loaded flag and pendingTargets untouched, so the
     * stored targets stay held while the load runs.
     */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        when (kind) {
            Kind.VIDEO_TILE -> {}
            Kind.DRAWER_FRAGMENT -> {
                val navDrawerActivity = model as NavigationDrawerActivity
                val headerImageSize =
                    navDrawerActivity.hamburgerIconSize - navDrawerActivity.resources.getDimension(R.dimen.padding_profile)
                        .toInt()
                val scaledBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                        navDrawerActivity.resources,
                        R.drawable.profile_redesign_placeholder
                    ), headerImageSize, headerImageSize, false
                )
                NavigationDrawerActivity.setupNavigationIcon(
                    navDrawerActivity, NavigationDrawerActivity.createCircularBitmapDrawable(
                        navDrawerActivity, scaledBitmap,
                        true
                    ), holder as Toolbar
                )
            }
            Kind.ZEUS_VIDEO_TILE -> {}
            else -> {
                // Same placeholder setup for the other activity type, sized from
                // profileBitmapSize.
                val navDrawerActivity = model as ZeusNavigationDrawerActivity
                val headerImageSize =
                    navDrawerActivity.profileBitmapSize - navDrawerActivity.resources.getDimension(R.dimen.padding_profile)
                        .toInt()
                val scaledBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                        navDrawerActivity.resources,
                        R.drawable.profile_redesign_placeholder
                    ), headerImageSize, headerImageSize, false
                )
                ZeusNavigationDrawerActivity.setupNavigationIcon(
                    navDrawerActivity, ZeusNavigationDrawerActivity.createCircularDrawable(
                        navDrawerActivity, scaledBitmap,
                        true
                    ), holder as Toolbar
                )
            }
        }
    }
}
