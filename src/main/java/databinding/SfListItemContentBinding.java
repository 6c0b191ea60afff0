package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_list_item_content: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfListItemContentBinding extends p_2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.barrier, 16);
        viewIdMap.put(R.id.bottomBorder, 17);
        viewIdMap.put(R.id.buttonNorneto, 18);
        viewIdMap.put(R.id.frameimagePlaceHolder, 19);
        viewIdMap.put(R.id.frameimageTitleMain, 20);
        viewIdMap.put(R.id.imageTitleMain, 21);
        viewIdMap.put(R.id.imageviewPlaceHolder, 22);
        viewIdMap.put(R.id.infoLayout, 23);
        viewIdMap.put(R.id.monthDate, 24);
        viewIdMap.put(R.id.monthMonth, 25);
        viewIdMap.put(R.id.textViewDate, 26);
        viewIdMap.put(R.id.txtDetail, 27);
        viewIdMap.put(R.id.txtRead, 28);
    }

    public final View barrier;
    public final View bottomBorder;
    public final CustomTextView_Semibold buttonNorneto;
    public final FrameLayout frameimagePlaceHolder;
    public final FrameLayout frameimageTitleMain;
    public final ImageView imageTitleMain;
    public final ImageView imageviewPlaceHolder;
    public final FrameLayout infoLayout;
    public final CustomTextView_Light_Event_Bottom monthDate;
    public final CustomTextView_Bold_Event monthMonth;
    public final CustomTextView_Regular textViewDate;
    public final CustomTextView_Regular txtDetail;
    public final TextView txtRead;

    public long dirtyFlags = -1;

    public SfListItemContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 29, null, viewIdMap));
    }

    protected SfListItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.barrier = (View) bindings[16];
        this.bottomBorder = (View) bindings[17];
        this.buttonNorneto = (CustomTextView_Semibold) bindings[18];
        this.frameimagePlaceHolder = (FrameLayout) bindings[19];
        this.frameimageTitleMain = (FrameLayout) bindings[20];
        this.imageTitleMain = (ImageView) bindings[21];
        this.imageviewPlaceHolder = (ImageView) bindings[22];
        this.infoLayout = (FrameLayout) bindings[23];
        this.monthDate = (CustomTextView_Light_Event_Bottom) bindings[24];
        this.monthMonth = (CustomTextView_Bold_Event) bindings[25];
        this.textViewDate = (CustomTextView_Regular) bindings[26];
        this.txtDetail = (CustomTextView_Regular) bindings[27];
        this.txtRead = (TextView) bindings[28];
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfListItemContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_content, parent, attachToParent);
    }

    public static SfListItemContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_content, null, false);
    }

    public static SfListItemContentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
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
        return false;
    }
}
