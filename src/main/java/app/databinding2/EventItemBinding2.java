/*
 * Binds a TopData view model to an event row of seven views: a title, a sub-type label, a
 * sub-description and three date texts built from the model's EventDetailDateModel. setViewModel
 * marks bit 0x2, setClickListener 0x8 and invalidateAll 0x10. executeBindings recomputes every
 * text when 0x2 or 0x10 is set and installs the click callback only on 0x10. Along the way it ORs
 * in higher bits that record which values were null and whether a date model exists, and those
 * bits decide which date values are fetched and which fall back to an empty string.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dates.EventDetailDateModel;
import app.events3.TopData;
import app.util.AppUtils;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import kotlinx.coroutines.b0_2;

public final class EventItemBinding2 extends EventItemBaseBinding implements OnClickListener$Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only ll_date_layout is found by id, at slot 7 of the eight-slot array; slots 0 to 6 are
        // the views given to the super constructor.
        sViewsWithIds.put(R.id.ll_date_layout, 7);
    }

    public long mDirtyFlags = -1L;
    public final a0_2 mCallback;

    public EventItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EventItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CustomTextView_Light_Event_Bottom) bindings[2]
                , (CustomTextView_Bold_Event) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (CustomTextView_Regular) bindings[5]
                , (CustomTextView_Semibold) bindings[4]
                , (CustomTextView_Regular) bindings[3]
                , (CustomTextView_Regular) bindings[6]);

        this.quaternaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout.setTag(null);
        this.tertiaryText.setTag(null);
        this.bottomLightText.setTag(null);
        this.titleBoldText.setTag(null);
        this.primaryText.setTag(null);

        root.setTag(com.simpplr.cb.arcfield.R.id.dataBinding, this);
        mCallback = new a0_2(this, 1, 2);

        invalidateAll();
    }

    @Override
    public final void setViewModel(TopData topData) {
        viewModel = topData;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x2;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x8 appears in no mask in executeBindings; the click handler reads clickListener
            // when a click arrives, so no view work is needed for it.
            mDirtyFlags = mDirtyFlags | 0x8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int id, int i, Object m) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_1) {
        // A null clickListener drops the click; a null view model is passed to onItemClick
        // unchanged.
        final TopData viewModel = this.viewModel;
        final IRecyclerViewClickListener clickListener = this.clickListener;

        if ((clickListener != null)) {
            clickListener.onItemClick(viewModel);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TopData viewModel = this.viewModel;
        // 0x12 is the view-model bit 0x2 plus full invalidation 0x10; with neither set, every
        // value stays null or false and no text is touched.
        long viewModelDirty = dirtyFlags & 0x12L;
        String viewModelTitle;
        String viewModelSubType;
        EventDetailDateModel viewModelEventDateModel;
        String viewModelSubDescription;
        boolean viewModelTitleNull;
        boolean viewModelSubTypeNull;
        boolean viewModelSubDescriptionNull;
        boolean hasEventDate;
        if (viewModelDirty != 0L) {
            // A null view model leaves all four values null, which later become empty strings with
            // hasEventDate false.
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                viewModelSubType = viewModel.getSubType();
                viewModelEventDateModel = viewModel.getEventDateModel();
                viewModelSubDescription = viewModel.getSubDescription();
            } else {
                viewModelTitle = null;
                viewModelSubType = null;
                viewModelEventDateModel = null;
                viewModelSubDescription = null;
            }
            // The null tests are taken now because the empty-string fallbacks below depend on
            // these booleans, which are also recorded as bits such as 0x40000 for a null title.
            viewModelTitleNull = viewModelTitle == null;
            viewModelSubTypeNull = viewModelSubType == null;
            boolean eventDateModelNotNull = viewModelEventDateModel != null;
            viewModelSubDescriptionNull = viewModelSubDescription == null;
            if (viewModelDirty != 0L) {
                // read viewModel.title == null
                dirtyFlags |= viewModelTitleNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                // read viewModel.subType == null
                dirtyFlags |= viewModelSubTypeNull ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                // read viewModel.subDescription == null
                dirtyFlags |= viewModelSubDescriptionNull ? 0x10000L : 0x8000L;
            }
            hasEventDate = ViewDataBinding.safeUnbox(eventDateModelNotNull);
            if ((dirtyFlags & 0x12L) != 0L) {
                // read viewModel.eventDateModel != null
                if (hasEventDate) {
                    // With a date model, bits 0x100 (month), 0x400 (day) and 0x400000 (start date)
                    // ask for those values; without one, 0x80, 0x200 and 0x200000 record that they
                    // are skipped.
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x200000L;
                }
            }
        } else {
            hasEventDate = false;
            viewModelTitleNull = false;
            viewModelSubTypeNull = false;
            viewModelSubDescriptionNull = false;
            viewModelTitle = null;
            viewModelSubType = null;
            viewModelEventDateModel = null;
            viewModelSubDescription = null;
        }

        String startDate;
        boolean startDateNull;
        String monthLabel;
        boolean monthLabelNull = false;
        String dayLabel;
        boolean dayLabelNull;
        if ((dirtyFlags & 0x400500L) != 0L) {
            // The date model is fetched again from the view model; when the view model is null,
            // the earlier null is used.
            EventDetailDateModel eventDateModel = viewModel != null ? viewModel.getEventDateModel() : viewModelEventDateModel;
            long startDateDirty = dirtyFlags & 0x400000L;
            if (startDateDirty != 0L) {
                // read viewModel.eventDateModel.startDate
                if (eventDateModel != null) {
                    startDate = eventDateModel.startDate;
                } else {
                    startDate = null;
                }
                // A null start date sets 0x4000, which turns into an empty string below; a
                // non-null one sets 0x2000.
                startDateNull = startDate == null;
                if (startDateDirty != 0L) {
                    dirtyFlags |= startDateNull ? 0x4000L : 0x2000L;
                }
            } else {
                startDateNull = false;
                startDate = null;
            }
            if ((dirtyFlags & 0x500L) != 0L) {
                // read viewModel.eventDateModel.monthDate
                String monthDate;
                if (eventDateModel != null) {
                    monthDate = eventDateModel.monthDate;
                } else {
                    monthDate = null;
                }
                long monthDirty = dirtyFlags & 0x100L;
                if (monthDirty != 0L) {
                    // Month and day labels both come from monthDate through AppUtils, while
                    // startDate is used as read.
                    monthLabel = AppUtils.getMonthLabel(monthDate);
                    monthLabelNull = monthLabel == null;
                    if (monthDirty != 0L) {
                        dirtyFlags |= monthLabelNull ? 0x40L : 0x20L;
                    }
                } else {
                    monthLabel = null;
                }
                long dayDirty = dirtyFlags & 0x400L;
                if (dayDirty != 0L) {
                    dayLabel = AppUtils.getDayLabel(monthDate);
                    dayLabelNull = dayLabel == null;
                    if (dayDirty != 0L) {
                        dirtyFlags |= dayLabelNull ? 0x100000L : 0x80000L;
                    }
                } else {
                    dayLabelNull = false;
                    dayLabel = null;
                }
            } else {
                dayLabelNull = false;
                dayLabel = null;
                monthLabel = null;
            }
        } else {
            dayLabelNull = false;
            startDateNull = false;
            dayLabel = null;
            startDate = null;
            monthLabel = null;
        }

        long bindDirty = 0x12L & dirtyFlags;
        String subTypeLabel;
        String titleText;
        String subDescriptionText;
        if (bindDirty != 0L) {
            // Null title, sub-type and sub-description become empty strings; the sub-type label is
            // then produced by AppUtils.getSubTypeLabel with the root view's context.
            String subTypeText = viewModelSubTypeNull ? "" : viewModelSubType;
            subDescriptionText = viewModelSubDescriptionNull ? "" : viewModelSubDescription;
            titleText = viewModelTitleNull ? "" : viewModelTitle;
            subTypeLabel = AppUtils.getSubTypeLabel(getRoot().getContext(), subTypeText);
        } else {
            subTypeLabel = null;
            titleText = null;
            subDescriptionText = null;
        }
        // Date fallbacks: a value fetched as null becomes an empty string, and a value whose bit
        // was never set stays null.
        if ((0x100L & dirtyFlags) != 0L) {
            if (monthLabelNull) {
                monthLabel = "";
            }
        } else {
            monthLabel = null;
        }
        if ((0x400000L & dirtyFlags) != 0L) {
            if (startDateNull) {
                startDate = "";
            }
        } else {
            startDate = null;
        }
        if ((0x400L & dirtyFlags) != 0L) {
            if (dayLabelNull) {
                dayLabel = "";
            }
        } else {
            dayLabel = null;
        }

        // Date texts are only shown when the view model has an event date
        String monthText;
        String startDateText;
        if (bindDirty != 0L) {
            // Worked case: a date model whose monthDate gives a null month label sets 0x40 and
            // ends with monthText as an empty string; a model without a date model skips the
            // lookups and gets empty strings for all three date texts.
            monthText = hasEventDate ? monthLabel : "";
            if (!hasEventDate) {
                dayLabel = "";
            }
            startDateText = hasEventDate ? startDate : "";
        } else {
            dayLabel = null;
            monthText = null;
            startDateText = null;
        }

        // batch finished
        if (bindDirty != 0L) {
            // Texts go to b0_2.T with their views: day label to quaternaryText, month to
            // secondaryText, sub-description to tertiaryText, title to bottomLightText, sub-type
            // label to titleBoldText and start date to primaryText.
            b0_2.T(this.quaternaryText, dayLabel);
            b0_2.T(this.secondaryText, monthText);
            b0_2.T(this.tertiaryText, subDescriptionText);
            b0_2.T(this.bottomLightText, titleText);
            b0_2.T(this.titleBoldText, subTypeLabel);
            b0_2.T(this.primaryText, startDateText);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Only full invalidation installs mCallback on the root layout.
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

}
