package app.content.viewmodel;

import com.squareup.picasso.Picasso;

import base.AppContext;

/**
 * The image loader the event detail screen uses for organiser and attendee pictures, made once
 * from the application context.
 */
public final class ProfileImageLoadListener {

    public static final Picasso INSTANCE = new Picasso.Builder(AppContext.context.getApplicationContext()).build();

    private ProfileImageLoadListener() {
    }
}
