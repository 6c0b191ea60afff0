/*
 * Maps this app module's two data-binding layouts to their generated binding classes, and maps
 * them back again. A layout resource id is first turned into a local constant through layoutIds.
 * The root view's tag is then checked against that layout's expected tag string before the
 * matching binding is built. getLayoutId does the reverse lookup, from tag to resource id, through
 * LAYOUT_TAGS. Layouts not listed here give null or 0, which leaves them to the mappers returned
 * by collectDependencies.
 */
package com.oblalin.aurora;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.r_2;

import app.databinding.ActivitySplashNewBinding;
import app.databinding.VerifyEmailBinding;

import com.simpplr.cb.arcfield.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYSPLASHNEW = 1;
    private static final int LAYOUT_VERIFYEMAIL = 2;
    /**
     * Maps each R.layout id to a local constant that starts at 1, so SparseIntArray's 0 for a
     * missing key can mean "not ours". The initial capacity is LAYOUT_VERIFYEMAIL, which is 2, the
     * number of entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(LAYOUT_VERIFYEMAIL);

    static {
        layoutIds.put(R.layout.activity_splash_new, LAYOUT_ACTIVITYSPLASHNEW);
        layoutIds.put(R.layout.activity_verify_email, LAYOUT_VERIFYEMAIL);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.skydoves.balloon.DataBinderMapperImpl());
        result.add(new com.oblalin.aurora.commons.DataBinderMapperImpl());
        result.add(new com.oblalin.aurora.sfcore.DataBinderMapperImpl());
        result.add(new com.oblalin.aurora.zeus.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_verify_email gives 2. The view's tag must then equal
        // "layout/activity_verify_email_0", or an IllegalArgumentException is thrown.
        int localizedLayoutId = layoutIds.get(layoutId);
        // An unknown layout id gives 0, so the method falls through and returns null without
        // reading the tag.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYSPLASHNEW: {
                    if ("layout/activity_splash_new_0".equals(tag)) {
                        return new ActivitySplashNewBinding(component, view);
                    }
                    throw new IllegalArgumentException(r_2.j("The tag for activity_splash_new is invalid. Received: ", tag));
                }
                case  LAYOUT_VERIFYEMAIL: {
                    if ("layout/activity_verify_email_0".equals(tag)) {
                        return new VerifyEmailBinding(component, view);
                    }
                    throw new IllegalArgumentException(r_2.j("The tag for activity_verify_email is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup. For a known layout, only the first view's
        // tag is checked for null, and every path ends in null.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** Each layout's root tag ("layout/<name>_0") with its layout id, for getLayoutId. */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<>();

    static {
        LAYOUT_TAGS.put("layout/activity_splash_new_0", R.layout.activity_splash_new);
        LAYOUT_TAGS.put("layout/activity_verify_email_0", R.layout.activity_verify_email);
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means the tag is not one of this module's layouts.
        Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
        // A null tag skips the map and also gives 0. For example, "layout/activity_splash_new_0"
        // gives R.layout.activity_splash_new.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The app declares no bindable fields besides _all.
        return localId == com.simpplr.cb.arcfield.BR._all ? "_all" : null;
    }
}
