package com.google.android.material.datepicker;

import android.view.View;

/**
 * Focus listeners of the people screens' search fields, chosen by {@code kind}: when the field
 * gains focus while search mode is off, search mode starts (5: variant 1, 9: variant 2).
 */
public class c_2 implements View.OnFocusChangeListener {
    private final Object target;
    private final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 5: {
                com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment fragment =
                        (com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment) target;
                if (hasFocus && !fragment.getSearchActive()) {
                    fragment.focusSearch();
                }
                break;
            }
            case 9: {
                com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment fragment =
                        (com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment) target;
                if (hasFocus && !fragment.isSearchFocused()) {
                    fragment.showSearch();
                }
                break;
            }
            default:
                throw new IllegalArgumentException("No focus listener of kind " + kind);
        }
    }
}
