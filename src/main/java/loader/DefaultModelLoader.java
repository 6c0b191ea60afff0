package loader;

import com.bumptech.glide.load.model.UnitModelLoader;

/** The default Glide model loader: it hands the model back unchanged as its own data. */
public final class DefaultModelLoader extends UnitModelLoader<Object> {
}
