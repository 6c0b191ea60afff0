package cache

/** The bitmap memory cache of a hand-built image loader (see [shared.ImageMemoryCache]). */
typealias MemoryCache = shared.ImageMemoryCache

/** The same cache, under the name the reply screen builds it by. */
typealias PicassoMemoryCache = shared.ImageMemoryCache
