/*
 * Concrete intro-card binding that casts its views out of a bindings array and keeps a dirty-flag
 * word, which the setters raise and b() consumes. Bit 0x1 marks a new survey, and 0x4 is the
 * full-rebind bit that j() sets. b() acts only on 0x4: it attaches the click callback to the start
 * button and tints the icon. A tap comes back through _internalCallbackOnClick, which sends the
 * current survey to the item click listener.
 */
package app.surveys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.pulse_survey.Survey;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.surveys.generated.callback.OnClickListener;
import com.oblalin.aurora.surveys.generated.callback.OnClickListener$Listener;

import app.image2.AwardIconBinder;

public final class SurveyIntroBindingImpl extends SurveyIntroBinding implements OnClickListener$Listener {

    /**
     * Maps each layout id to its slot in the bindings array that the private constructor casts;
     * for example imgAnonymous is 9 and imgCalendar is 17. Slots 0, 1 and 2 (the root, the icon
     * and the start button) are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 3);
        sViewsWithIds.put(R.id.tvSurveyTitle, 4);
        sViewsWithIds.put(R.id.tvSentOn, 5);
        sViewsWithIds.put(R.id.dividerSentOn, 6);
        sViewsWithIds.put(R.id.tvIntro, 7);
        sViewsWithIds.put(R.id.layAnonymous, 8);
        sViewsWithIds.put(R.id.imgAnonymous, 9);
        sViewsWithIds.put(R.id.tvAnonymous, 10);
        sViewsWithIds.put(R.id.dividerAnonymous, 11);
        sViewsWithIds.put(R.id.layTime, 12);
        sViewsWithIds.put(R.id.imgClock, 13);
        sViewsWithIds.put(R.id.tvEstTime, 14);
        sViewsWithIds.put(R.id.dividerTime, 15);
        sViewsWithIds.put(R.id.layDays, 16);
        sViewsWithIds.put(R.id.imgCalendar, 17);
        sViewsWithIds.put(R.id.tvClosesInDays, 18);
        sViewsWithIds.put(R.id.rvDivider, 19);
        sViewsWithIds.put(R.id.rvDividerBig, 20);
    }

    /**
     * Starts as -1L, with every bit set, until the constructor's j() call replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to the start button only in the full-rebind
     * branch of b().
     */
    public final a0_2 mCallback;

    public SurveyIntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 21 slots, one more than the highest index (20, rvDividerBig) in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private SurveyIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the view's entry in sViewsWithIds, for example bindings[18] for
        // tvClosesInDays and bindings[4] for tvSurveyTitle; a wrong index gives the wrong view or
        // a ClassCastException.
        super(bindingComponent, root, (Button) bindings[2], (ImageView) bindings[17],
                (ImageView) bindings[1], (View) bindings[20],
                (CustomTextView_Regular) bindings[18], (CustomTextView_Regular) bindings[14],
                (CustomTextView_Regular) bindings[7], (CustomTextView_Regular) bindings[5],
                (CustomTextView_Semibold) bindings[4]);
        this.mImgAnonymous = (ImageView) bindings[9];
        this.mBtnStart.setTag(null);
        this.mImgIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After this, getTag(R.id.dataBinding) on the root returns this binding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback = new a0_2(this, 1, 3);
        // j() sets the flags to 0x4, so the first pass of b() runs the full-rebind branch.
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
                // Overwrites any pending bits with the full-rebind bit instead of ORing into them.
                mDirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // Reports pending work whenever any bit is left, including 0x1, which b() has no
            // branch for.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setSurvey(Survey survey) {
        this.mSurvey = survey;
        synchronized(this) {
            // Bit 0x1 records the survey change; b() does not read the survey, because only the
            // click handler uses it.
            mDirtyFlags |= 0x1L;
        }
        a(111);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Returns false for every field id.
        return false;
    }

    @Override
    public final void b() {
        // The flags are copied and cleared under the lock, so a setter that runs meanwhile raises
        // bits for the next pass rather than losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imgIconAndroidColorBlack60a = 0;

        // Runs only on a full rebind (0x4); neither the listener nor the tint depends on the
        // survey, so once per rebind is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBtnStart.setOnClickListener(mCallback);
            ImageView imgIcon = this.mImgIcon;
            // The value p_2.e returns for R.color.black_60a and the icon is passed to
            // DrawableUtils.setImageTint.
            imgIconAndroidColorBlack60a = androidx.databinding.p_2.e(R.color.black_60a, imgIcon);
            util.DrawableUtils.setImageTint(imgIcon, imgIconAndroidColorBlack60a);
        }
    }

    /**
     * sourceId is not checked. The survey and the listener are each read once into locals; a null
     * listener turns the tap into a no-op, while a null survey is still passed to onItemClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // survey
        Survey survey = mSurvey;
        // handler
        IRecyclerViewClickListener handler = mItemClickListener;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);

        if (handlerJavaLangObjectNull) {
            handler.onItemClick(survey);
        }
    }
}
