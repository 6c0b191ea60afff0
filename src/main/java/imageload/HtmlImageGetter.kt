package imageload

/** Loads the images of HTML shown in a text view; attach(context, textView) before rendering. */
typealias HtmlImageGetter = app.imageload.PicassoImageGetter
