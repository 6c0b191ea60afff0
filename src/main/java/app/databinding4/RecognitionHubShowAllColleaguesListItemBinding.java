package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;

/**
 * Binding the mapper builds for the show-all-colleagues row; nothing is bound, so binding only clears the flags.
 */
public final class RecognitionHubShowAllColleaguesListItemBinding extends ShowAllColleaguesBinding {

    public long dirtyFlags = -1L;

    public RecognitionHubShowAllColleaguesListItemBinding(DataBindingComponent context, View root) {
        this(context, root, p_2.l(context, root, 1, null, null));
    }

    private RecognitionHubShowAllColleaguesListItemBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root);
        // Slot 0 is the root, which carries the layout tag.
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            // Bit 1 is the only flag, set for the initial bind.
            dirtyFlags = 1L;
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
