/*
 * Binds a teammate row: the person's department, name and title go into three text views, and a
 * click on the root layout reports the person to an IManageAwardListener. Setters set bits in
 * mDirtyFlags under the lock, and executeBindings copies and clears them. The texts are rebuilt
 * when the person bit 0x2 or the full bit 0x8 is set, and the click listener is installed only on
 * a full rebind. The listener is read at click time, so setting it changes no view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.generated.callback.OnClickListener;
import com.oblalin.aurora.commons.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class PeopleItemBinding2 extends PeopleItemBinding implements OnClickListener$Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only imgProfile is found by id, at slot 4. Slots 0 to 3 are the other four views passed
        // to the base, whose tags the constructor clears.
        sViewsWithIds.put(R.id.imgProfile, 4);
    }

    /**
     * Bits read in executeBindings: 0x8 for a full rebind, and 0x2 or 0x8 to re-read the person.
     * 0x4 is set by setListener.
     */
    public long mDirtyFlags = -1L;
    public final a0_2 clickListener;

    public PeopleItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PeopleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (CustomTextView_Regular) bindings[3]
            , (CircleImageView) bindings[4]
            , (CustomTextView_Semibold) bindings[1]
            , (CustomTextView_Regular) bindings[2]
            , (ConstraintLayout) bindings[0]
        );
        this.descView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll, so the full rebind always finds a non-null listener to
        // install.
        clickListener = new a0_2(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public final void setListener(@Nullable IManageAwardListener Listener) {
        // The listener is only stored and flagged; _internalCallbackOnClick reads this field when
        // a click arrives, so no binding step depends on bit 0x4.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 24 is the property id reported for the listener.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int section, android.view.View callbackArg_0) {
        PeopleItem people = this.people;
        IManageAwardListener listener = this.listener;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onTeamMateClick(people);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeopleItem people = this.people;
        String peopleTitle = null;
        String peopleName = null;
        String peopleDepartment = null;
        boolean peopleTitleNull = false;
        boolean peopleNameNull = false;
        boolean peopleDepartmentNull = false;
        String peopleTitleText = null;
        String peopleNameText = null;
        String peopleDepartmentText = null;

        // 0xa is 0x2 | 0x8: either the person changed or everything is being rebound. A null
        // person leaves all three strings null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (people != null) {
                    peopleTitle = people.getTitle();
                    peopleName = people.getName();
                    peopleDepartment = people.getDepartment();
                }
                peopleTitleNull = peopleTitle == null;
                peopleNameNull = peopleName == null;
                peopleDepartmentNull = peopleDepartment == null;
                // On the local copy only, each value sets its upper bit when null and its lower
                // bit when present, for example 0x20 for a null title and 0x10 for a present one.
                if((dirtyFlags & 0xaL) != 0) {
                    if(peopleTitleNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            if((dirtyFlags & 0xaL) != 0) {
                    if(peopleNameNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            if((dirtyFlags & 0xaL) != 0) {
                    if(peopleDepartmentNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
        }

        // Missing values are shown as empty text.
        if ((dirtyFlags & 0xaL) != 0) {
                // For example, a person with a null title and a present name gives the title view
                // "" and the name view the name; a null person gives three empty strings.
                peopleNameText = ((peopleNameNull) ? ("") : (peopleName));
                peopleDepartmentText = ((peopleDepartmentNull) ? ("") : (peopleDepartment));
                peopleTitleText = ((peopleTitleNull) ? ("") : (peopleTitle));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // This runs after the null mapping, so b0_2.T never receives a null string here.
            b0_2.T(this.descView, peopleDepartmentText);
            b0_2.T(this.nameView, peopleNameText);
            b0_2.T(this.titleView, peopleTitleText);
        }
        // Only a full rebind sets the click listener; later person or listener changes leave the
        // same listener in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
