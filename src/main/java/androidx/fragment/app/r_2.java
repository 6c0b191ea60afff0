package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.session.SessionUtils;
import app.core.session.TaskRunner;
import app.imageload.PicassoImageRequest;
import app.imageload.PicassoRequest;

import java.util.List;

/** Small shared helpers: string joins, inflation, list trimming, analytics bundles, image loads. */
public final class r_2 {
    private r_2() {
    }

    public static String j(String prefix, Object value) {
        return prefix + value;
    }

    public static String k(String prefix, String value, char suffix) {
        return prefix + value + suffix;
    }

    public static String l(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** Appends {@code value} to {@code builder} and returns the whole text. */
    public static String f(Object value, StringBuilder builder) {
        builder.append(value);
        return builder.toString();
    }

    /** {@code prefix} followed by the string {@code resId} formatted with {@code args}. */
    public static String e(Context context, int resId, Object[] args, CharSequence prefix) {
        return prefix + context.getString(resId, args);
    }

    /** Appends the throwable's message to {@code builder} and returns the whole text. */
    public static String g(Throwable throwable, StringBuilder builder) {
        builder.append(throwable.getMessage());
        return builder.toString();
    }

    /** Inflates {@code layoutId} with the context of {@code view}. */
    public static View c(View view, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Removes the element {@code fromEnd} places from the end (1 is the last one). */
    public static Object B(List<?> list, int fromEnd) {
        return list.remove(list.size() - fromEnd);
    }

    /** Removes the element at {@code size + offset} (-1 is the last one). */
    public static Object z(List<?> list, int offset) {
        return list.remove(list.size() + offset);
    }

    /** Shows a text holding clickable spans, so that the spans receive taps. */
    public static void v(TextView textView, CharSequence text) {
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void r(Activity activity, DisplayMetrics metrics) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /** Puts the signed-in user's id under {@code userKey} and {@code value} under {@code key}. */
    public static void s(Bundle bundle, String userKey, String key, String value) {
        bundle.putString(userKey, SessionUtils.getUserId());
        bundle.putString(key, value);
    }

    /** Reads one item with {@code creator} into {@code list}; returns the index after it. */
    public static <T> int a(Parcelable.Creator<T> creator, Parcel parcel, List<? super T> list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /** Loads the request's image into its target (bitmap config and cache preference under either name), reporting to the request's tag callbacks (either callback interface, or Picasso's own). */
    public static void A(PicassoRequest request) {
        com.squareup.picasso.RequestCreator creator = new PicassoImageRequest(request).load(request.getUrl());
        if (request.getConfig() != null) creator.config(request.getConfig());
        if (!request.prefersCache()) creator.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE);
        creator.into(request.getTarget(), TaskRunner.callbackOf(request.getTag()));
    }
}
