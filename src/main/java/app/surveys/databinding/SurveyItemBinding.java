/*
 * Binds one survey list row. It shows the survey's name in nameText and routes clicks on
 * actionButton to the listener, along with the current survey. setSurvey and invalidateAll set
 * bits in mDirtyFlags under the instance lock. executeBindings takes and clears those bits in one
 * locked step, then updates only what they cover. The button's listener object is built once in
 * the constructor and attached only on a full (0x4) pass, while the name is rewritten whenever 0x1
 * or 0x4 is set.
 */
package app.surveys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.pulse_survey.Survey;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class SurveyItemBinding extends SurveyItemBaseBinding implements com.oblalin.aurora.surveys.generated.callback.OnClickListener$Listener {

    /**
     * Slots 0, 1 and 2 hold the root, nameText and actionButton, and are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvClosesInDays, 5);
        sViewsWithIds.put(R.id.rvDivider, 6);
        sViewsWithIds.put(R.id.layTime, 3);
        sViewsWithIds.put(R.id.tvEstTime, 4);
    }
    public final a0_2 mBindingComponentOnClick1;

    public SurveyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SurveyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[2],
                (CustomTextView_Regular) bindings[5],
                (CustomTextView_Regular) bindings[4]
                , (CustomTextView_Semibold) bindings[1]);
        // These locals are not kept, but their casts still check the layout: a view of another
        // type at slot 6 or 3 throws ClassCastException while the row is built.
        View vLine = (View) bindings[6];
        LinearLayout layTime = (LinearLayout) bindings[3];
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the object exists by the time the 0x4 pass hands it to
        // setOnClickListener.
        mBindingComponentOnClick1 = new a0_2(this, 1, 3);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public final void setSurvey(Survey Survey) {
        // The field is set before the flag, and executeBindings reads mSurvey only after taking
        // the flags, so the pass that bit 0x1 triggers sees this value.
        this.mSurvey = Survey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Survey survey = mSurvey;
        java.lang.String surveyName = null;
        boolean surveySurveyNameNull = false;

        // bit 0: survey changed, bit 2: full rebind
        if ((dirtyFlags & 0x5L) != 0) {


                // A null survey leaves surveyName null, and a null name is then replaced by the
                // empty string, so nameText is given "" in both cases.
                if (survey != null) {
                    // read survey.name
                    surveyName = survey.getName();
                }


                // read survey.name == null
                surveySurveyNameNull = (surveyName) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(surveySurveyNameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read survey.name == null ? "" : survey.name
                surveyName = ((surveySurveyNameNull) ? ("") : (surveyName));
        }
        // For example, a new row holds 0x4: it passes this test, sets the name and, below,
        // attaches the click listener. A later setSurvey leaves only 0x1, which passes here but
        // fails the 0x4 test, so the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            b0_2.T(this.nameText, surveyName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mBindingComponentOnClick1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // survey
        Survey survey = mSurvey;
        // listener
        IRecyclerViewClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Survey and listener are read once per click, so the listener gets whatever setSurvey
        // stored last, which may be null. With no listener, the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(survey);
        }
    }
}
