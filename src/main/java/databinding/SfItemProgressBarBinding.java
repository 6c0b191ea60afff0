/*
 * Gives a file or progress list item its views as final fields, filled from the array that l
 * returns for the root, the slot count 15 and viewIdMap. Each id in viewIdMap has a slot from 1 to
 * 14, and the protected constructor casts the array element at that slot to the field's type, so
 * the map, the casts and the count must stay in step. The dirty flag is guarded by the object's
 * monitor: j sets it to 1 and calls o, b clears it, and h reports whether it is nonzero.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_item_progress_bar: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfItemProgressBarBinding extends p_2 {
    /**
     * Maps each view id to its array slot. Slot 0 is never assigned here or read by the
     * constructor. Adding a view means a new slot here, a matching cast below and a larger count.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Field names follow the ids with underscores dropped and the next letter capitalised, so
        // imageFilePreview_file becomes imageFilePreviewFile and progress_bar becomes progressBar.
        viewIdMap.put(R.id.fileExtension, 1);
        viewIdMap.put(R.id.imageFilePreview, 2);
        viewIdMap.put(R.id.imageFilePreview_file, 3);
        viewIdMap.put(R.id.imageViewFavourite, 4);
        viewIdMap.put(R.id.likeCount, 5);
        viewIdMap.put(R.id.likeTextView, 6);
        viewIdMap.put(R.id.main_layout, 7);
        viewIdMap.put(R.id.parentLayout, 8);
        viewIdMap.put(R.id.progress_bar, 9);
        viewIdMap.put(R.id.rLayoutFavorite, 10);
        viewIdMap.put(R.id.textViewFileSize, 11);
        viewIdMap.put(R.id.textViewName, 12);
        viewIdMap.put(R.id.textViewTitlText, 13);
        viewIdMap.put(R.id.textvIewFileTag, 14);
    }

    public final TextView fileExtension;
    public final ImageView imageFilePreview;
    public final ImageView imageFilePreviewFile;
    public final ImageView imageViewFavourite;
    public final TextView likeCount;
    public final TextView likeTextView;
    public final RelativeLayout mainLayout;
    public final LinearLayout parentLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout rLayoutFavorite;
    public final TextView textViewFileSize;
    public final TextView textViewName;
    public final TextView textViewTitlText;
    public final TextView textvIewFileTag;

    /**
     * Public and writable from outside, though every read and write below takes the object's lock;
     * -1 lasts only until the constructor's call to j sets it to 1.
     */
    public long dirtyFlags = -1;

    public SfItemProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is one more than 14, the highest slot the constructor reads.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 15, null, viewIdMap));
    }

    protected SfItemProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // Each cast assumes the view at that id has the named type; any other type fails here with
        // ClassCastException.
        this.fileExtension = (TextView) bindings[1];
        this.imageFilePreview = (ImageView) bindings[2];
        this.imageFilePreviewFile = (ImageView) bindings[3];
        this.imageViewFavourite = (ImageView) bindings[4];
        this.likeCount = (TextView) bindings[5];
        this.likeTextView = (TextView) bindings[6];
        this.mainLayout = (RelativeLayout) bindings[7];
        this.parentLayout = (LinearLayout) bindings[8];
        this.progressBar = (ProgressBar) bindings[9];
        this.rLayoutFavorite = (RelativeLayout) bindings[10];
        this.textViewFileSize = (TextView) bindings[11];
        this.textViewName = (TextView) bindings[12];
        this.textViewTitlText = (TextView) bindings[13];
        this.textvIewFileTag = (TextView) bindings[14];
        // Stores this binding on the root under the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfItemProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, a non-null parent only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.sf_item_progress_bar, parent, attachToParent);
    }

    public static SfItemProgressBarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return DataBindingUtil.inflate(inflater, R.layout.sf_item_progress_bar, null, false);
    }

    public static SfItemProgressBarBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        // Returns false for every field id, since no field is observed.
        return false;
    }
}
