package cache

import android.content.Context
import com.squareup.picasso.Cache
import shared.ImageMemoryCache

/** The bitmap memory cache of a hand-built image loader: the shared sizing, [share] dividing it. */
class ImageCache(context: Context, share: Int) : Cache by ImageMemoryCache(context, share)
