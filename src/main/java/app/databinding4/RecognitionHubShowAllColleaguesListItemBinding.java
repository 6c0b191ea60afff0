package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding the mapper builds for the show-all-colleagues row: binds the person's name; the adapter
 * fills the avatar and title itself.
 */
public final class RecognitionHubShowAllColleaguesListItemBinding extends ShowAllColleaguesBinding {

    public long dirtyFlags = -1L;

    public RecognitionHubShowAllColleaguesListItemBinding(DataBindingComponent context, View root) {
        // Four slots: 0 the root container, 1 the avatar, 2 the name, 3 the title.
        this(context, root, p_2.l(context, root, 4, null, null));
    }

    private RecognitionHubShowAllColleaguesListItemBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (CustomTextView_Semibold) bindings[2], (CustomTextView_Regular) bindings[3]);
        // The tags carry the layout and binding markers only.
        this.itemContainer.setTag(null);
        this.avatarImage.setTag(null);
        this.name.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void setPeopleItem(PeopleItem peopleItem) {
        this.mPeopleItem = peopleItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.o();
    }

    @Override
    public final void b() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if (flags != 0) {
            // A null person shows an empty name.
            PeopleItem item = mPeopleItem;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, item != null ? item.getName() : null);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 2 is the full-refresh flag, set for the initial bind.
            dirtyFlags = 2L;
        }
        this.o();
    }

    @Override
    public final boolean m(int index, int field, Object object) {
        // There are no observed fields, so no change is handled.
        return false;
    }

    public static RecognitionHubShowAllColleaguesListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return (RecognitionHubShowAllColleaguesListItemBinding) p_2.i(inflater,
                R.layout.recognition_hub_show_all_colleagues_list_item, parent, attachToParent, null);
    }
}
