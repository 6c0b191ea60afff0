package loaders

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UnitModelLoader

/** Holds Glide's pass-through loader, which hands a model on unchanged as its own data. */
class PassThroughLoader private constructor() {
    companion object {
        @JvmField
        val INSTANCE: ModelLoader<Any, Any> = UnitModelLoader.getInstance()
    }
}
