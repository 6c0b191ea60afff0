package com.squareup.picasso;

/** Picasso's default executor for image requests. */
public class f0_2 extends PicassoExecutorService {

    public f0_2() {
        super();
    }
}
