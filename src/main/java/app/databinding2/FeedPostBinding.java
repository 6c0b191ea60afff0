/*
 * Drives a header layout's visibility and avatar image from five variables and one observed
 * LiveData. Each setter stores its value, sets one dirty bit and asks for a rebind, and
 * onFieldChange sets bit 0x1 when the header model's onlineMode LiveData changes. executeBindings
 * snapshots and clears the bits, then recomputes only the results whose inputs changed. The root
 * shows when enabled, selected and online are all true; the top and middle dividers show when
 * selected and visible; the bottom divider shows when selected; and the avatar reloads when the
 * image loader changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.simpplr.cb.arcfield.R;
import error.ErrorViewModel;
import app.clicks2.QuestionListViewModel;
import app.core.state.AppPreferences;

public final class FeedPostBinding extends ProfileHeaderBinding2  {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 5 is the only view located by id. It becomes the third superclass argument, and its
        // tag is not cleared below.
        viewIdMap.put(R.id.tv_write_post, 5);
    }
    // dirty bits: 0x1 headerModel.onlineMode, 0x2 imageLoader, 0x4 isVisible, 0x8 isSelected,
    // 0x10 isEnabled, 0x20 headerModel, 0x40 everything
    public long mDirtyFlags = -1L;

    public FeedPostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private FeedPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tags on the root, the avatar and the three dividers, which are the views
        // whose state executeBindings sets.
        this.rootLayout.setTag(null);
        this.profileAvatar.setTag(null);
        this.topDivider.setTag(null);
        this.middleDivider.setTag(null);
        this.bottomDivider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all bit and is part of every mask executeBindings tests (0x79, 0x4c,
                // 0x48 and 0x42), so a full invalidation recomputes and applies every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // local field 0 is headerModel.onlineMode
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 of that LiveData counts. This method sets the bit without calling
        // requestRebind, so its true result is what lets the library schedule the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.squareup.picasso.Picasso imageLoader = this.imageLoader;
        java.lang.Boolean isVisible = this.isVisible;
        java.lang.Boolean isSelected = this.isSelected;
        java.lang.Boolean isEnabled = this.isEnabled;
        ErrorViewModel headerModel = this.headerModel;
        // 0x4c covers isVisible, isSelected and the all bit, which are the inputs of the divider
        // visibilities. Bits from 0x80 upward are set only in this local copy, to record which
        // branch each value took during this pass.
        long dividerFlags = dirtyFlags & 0x4cL;
        int gone = 8;
        int dividerVisibility = 0;
        boolean selected;
        int bottomDividerVisibility;
        if (dividerFlags != 0L) {
            selected = ViewDataBinding.safeUnbox(isSelected);
            if (dividerFlags != 0L) {
                if (selected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                if (selected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // The result is GONE (8) when the bottom divider's inputs changed and the item is not
            // selected, otherwise VISIBLE (0). safeUnbox turns a null isSelected into false, so
            // setSelected(null) hides the divider just as setSelected(false) does.
            bottomDividerVisibility = (dirtyFlags & 0x48L) != 0L && !selected ? 8 : 0;
        }
        else {
            selected = false;
            bottomDividerVisibility = 0;
        }
        // 0x79 covers onlineMode, isSelected, isEnabled, headerModel and the all bit, which are
        // every input of the root visibility.
        long enabledFlags = dirtyFlags & 0x79L;
        boolean enabled;
        if (enabledFlags != 0L) {
            enabled = ViewDataBinding.safeUnbox(isEnabled);
            if (enabledFlags != 0L) {
                if (enabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            enabled = false;
        }
        // When only isEnabled changed (dirty bits 0x10), the divider block above was skipped and
        // selected was left false. It is therefore read again here whenever enabled came out true.
        if ((dirtyFlags & 0x100L) != 0L) {
            selected = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0x4cL) != 0L) {
                if (selected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                if (selected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        long enabledAndSelectedFlags = dirtyFlags & 0x79L;
        boolean enabledAndSelected;
        // enabledAndSelected is enabled && selected. Its true branch sets 0x400, which gates
        // reading onlineMode below.
        if (enabledAndSelectedFlags != 0L) {
            if (enabled) {
                enabledAndSelected = selected;
            }
            else {
                enabledAndSelected = false;
            }
            if (enabledAndSelectedFlags != 0L) {
                if (enabledAndSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            enabledAndSelected = false;
        }
        // isVisible is read only when selected came out true (0x4000); otherwise visible stays
        // false.
        boolean visible = (dirtyFlags & 0x4000L) != 0L ? ViewDataBinding.safeUnbox(isVisible) : false;
        boolean onlineMode;
        if ((0x400L & dirtyFlags) != 0L) {
            java.lang.Boolean noValue = null;
            androidx.lifecycle.LiveData headerModelOnlineMode;
            if (headerModel != null) {
                headerModelOnlineMode = headerModel.onlineMode;
            }
            else {
                headerModelOnlineMode = null;
            }
            // Registers the LiveData as local field 0, which routes its later changes into
            // onFieldChange. A null header model passes null here. This registration only happens
            // when enabled and selected are both true.
            updateLiveDataRegistration(0, headerModelOnlineMode);
            onlineMode = ViewDataBinding.safeUnbox(headerModelOnlineMode != null ? (java.lang.Boolean) headerModelOnlineMode.getValue() : noValue);
        }
        else {
            onlineMode = false;
        }
        long rootFlags = dirtyFlags & 0x79L;
        int rootVisibility;
        if (rootFlags != 0L) {
            // Example: enabled true, selected true and onlineMode true give VISIBLE. Any of them
            // false, or a null LiveData or null value, gives GONE (8).
            boolean showRoot = ViewDataBinding.safeUnbox(!enabledAndSelected ? false : onlineMode);
            if (rootFlags != 0L) {
                dirtyFlags |= showRoot ? 4096L : 2048L;
            }
            if (!showRoot) {
                rootVisibility = 8;
            }
            else {
                rootVisibility = 0;
            }
        }
        else {
            rootVisibility = 0;
        }
        long dividerVisibilityFlags = dirtyFlags & 0x4cL;
        if (dividerVisibilityFlags != 0L) {
            // The top and middle dividers show only when selected and isVisible are both true;
            // otherwise they get GONE.
            boolean showDividers = ViewDataBinding.safeUnbox(!selected ? false : visible);
            if (dividerVisibilityFlags != 0L) {
                dirtyFlags |= showDividers ? 262144L : 131072L;
            }
            dividerVisibility = showDividers ? 0 : gone;
        }
        if ((dirtyFlags & 0x79L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((0x42L & dirtyFlags) != 0L) {
            // The URL is read from AppPreferences at bind time rather than from a variable. A
            // changed photo URL therefore appears only when imageLoader is set again or the
            // binding is fully invalidated.
            BindingAdapters.loadImage(this.profileAvatar, AppPreferences.getSmallPhotoUrl(), imageLoader);
        }
        if ((0x4cL & dirtyFlags) != 0L) {
            this.topDivider.setVisibility(dividerVisibility);
            this.middleDivider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.bottomDivider.setVisibility(bottomDividerVisibility);
        }
    }

    @Override
    public final void setVisible(java.lang.Boolean isVisible) {
        this.isVisible = isVisible;
        synchronized(this) {
            // 0x4 only falls in the divider mask 0x4c, so changing visibility leaves the root and
            // the bottom divider untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public final void setIsProceedCreateMode(java.lang.Boolean isProceedCreateMode) {
        // The value goes into isEnabled under bit 0x10; unlike the other setters, this one sends
        // no property-change notification.
        this.isEnabled = isProceedCreateMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void setSelected(java.lang.Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setImageLoader(com.squareup.picasso.Picasso imageLoader) {
        this.imageLoader = imageLoader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    @Override
    public final void setHeaderModel(QuestionListViewModel headerModel) {
        this.headerModel = headerModel;
        synchronized(this) {
            // 0x20 falls in the 0x79 mask, so a new header model re-evaluates the root visibility.
            // When enabled and selected are both true, it also registers the new onlineMode
            // LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(197);
        requestRebind();
    }
}
