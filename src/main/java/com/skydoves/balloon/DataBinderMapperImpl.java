/*
 * Answers data-binding lookups for layouts that have no bindings. Every binder request returns
 * null and every tag maps to layout id 0. The only BR id it can name is 0, as "_all".
 */
package com.skydoves.balloon;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Mapper of the balloon module, whose layouts carry no bindings: it knows only the BR ids. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> BR_KEYS = new SparseArray<>(1);

    static {
        BR_KEYS.put(0, "_all");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0 gives null, because SparseArray returns null for a key it does not
        // hold.
        return BR_KEYS.get(localId);
    }
}
