package com.squareup.picasso;

import android.content.Context;
import android.os.Handler;
import java.util.concurrent.ExecutorService;

/** Picasso's request dispatcher, open to the app's image loaders. */
public class k_2 extends Dispatcher {

    public k_2(Context context, ExecutorService service, Handler mainThreadHandler, Downloader downloader,
               Cache cache, k0_2 stats) {
        super(context, service, mainThreadHandler, downloader, cache, stats);
    }
}
