/*
 * Shows a topics line from a ContentDetailViewModel. The binding reads the item's topicList
 * LiveData, puts its SpannableString into the text view, and hides the surrounding LinearLayout
 * when there is no value. setItem sets bit 0x2, j() sets 0x4, and m() sets 0x1 on a change in slot
 * 0. b() takes and clears the bits under the lock and, when any of the three is set, re-reads the
 * LiveData and updates both views together.
 */
package app.databinding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.awareness.ContentDetailViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class TopicsHeaderBinding extends SingleTextBinding {

    /**
     * Starts as -1, but the constructor's call to j() replaces it with 0x4 before any pass.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout container;
    public static final SparseIntArray viewIds;

    static {

        viewIds = new SparseIntArray();
        // Only slot 2 is keyed here. Slot 0 (the container) and slot 1 (the text view given to the
        // superclass) are read without an entry.
        viewIds.put(R.id.topicsHeaderTextView, 2);
    }


    public TopicsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 3, null, viewIds));
    }

    private TopicsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Regular) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentDetailViewModel item = this.item;
        int topicsVisibility = 0;
        androidx.lifecycle.LiveData<?> itemTopicsLiveData = null;
        SpannableString topics = null;

        // 0x7 is 0x1|0x2|0x4. With a null item, the LiveData and its value stay null, so the
        // container is set to GONE and null is passed with the text view to b0_2.T.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.topicsLiveData
                itemTopicsLiveData = item.topicList;
            }

            // 0 is the slot id that m() routes to onChangeItemTopicsLiveData.
            s(0, itemTopicsLiveData);

            if (itemTopicsLiveData != null) {
                topics = (SpannableString) itemTopicsLiveData.getValue();
            }

            boolean hasTopics = topics != null;
            if (hasTopics) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }

            // topics are shown only when a value is present
            topicsVisibility = hasTopics ? View.VISIBLE : View.GONE;
        }
        // Visibility and text are applied under the same 0x7 mask, so a topic list that becomes
        // null hides the container in the same pass that passes the null text.
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(topicsVisibility);
            kotlinx.coroutines.b0_2.T(this.textView, topics);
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
            dirtyFlags = 0x4L;
        }
        o();
    }
    /**
     * Receives the observable argument of m(). Only 0 sets 0x1 and returns true; any other value
     * leaves the flags untouched.
     */
    private boolean onChangeItemTopicsLiveData(int localFieldId, Object var) {
        switch (localFieldId) {
        case 0 : {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int observable, Object val) {
        switch (localFieldId) {
        case 0 :
            return onChangeItemTopicsLiveData(observable, val);
        }
        return false;
    }
    @Override
    public final void setItem(ContentDetailViewModel Item) {
        this.item = Item;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        a(189);
        o();
    }

}
