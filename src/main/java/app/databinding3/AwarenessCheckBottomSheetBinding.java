/*
 * Binds the awareness-check bottom sheet. It resolves 17 view slots, two of which are included
 * layouts, and redraws only the views whose inputs changed. Setters and the change callback m() OR
 * bits into dirtyFlags inside synchronized(this). b() then takes and clears that mask under the
 * same lock, derives text, color, visibility and alpha from the question item, the util, the
 * expanded flag and two view-model LiveData states, and writes each result only when its mask is
 * hit. j() sets bit 0x800, which is part of every mask b() tests, so the first pass fills every
 * view.
 */
package app.databinding3;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.awareness2.AwarenessViewModel;
import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItem;
import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItemUtil;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class AwarenessCheckBottomSheetBinding extends AwarenessCheckBaseBinding  {

    /**
     * Sized 17, the same slot count the public constructor asks for.
     */
    public static final androidx.databinding.m_2 INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Every bit is set until the constructor's j() replaces the value with 0x800.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new androidx.databinding.m_2(17);
        // The submit-loading and thank-you layouts are included at binding indexes 7 and 8
        INCLUDES.a(
            0,
            new String[]{"layout_awareness_submit_loading", "layout_awareness_thank_you"},
            new int[]{7, 8},
            new int[]{com.simpplr.cb.arcfield.R.layout.layout_awareness_submit_loading, com.simpplr.cb.arcfield.R.layout.layout_awareness_thank_you});
        // Maps layout ids to slots 9 to 16. The private constructor casts slot 11 as the close
        // image, 12 and 14 as layouts, 13 as the recycler, 16 as the tabs layout, and 9 and 15 as
        // plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.shadowLayout, 9);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.imgBottomSheetHandlerAbs, 10);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.imgCloseBottomSheetAbs, 11);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.layoutSheetContent, 12);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.recyclerViewAnswerOptions, 13);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.layoutScrollSection, 14);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.shadowBottom, 15);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.questionIndicatorTabs, 16);
    }

    public AwarenessCheckBottomSheetBinding(DataBindingComponent bindingComponent, View view) {
        // The 17-slot array returned by p_2.l is handed straight to the private constructor, which
        // casts each slot by index.
        this(bindingComponent, view, androidx.databinding.p_2.l(bindingComponent, view, 17, INCLUDES, sViewsWithIds));
    }

    /**
     * Slots 0 to 6 are the bound views, and slots 7 and 8 are the two included bindings. Tags are
     * cleared on the bound views, the includes get this binding in their k field when present, and
     * the root is tagged under R.id.dataBinding. j() runs last, after every field is in place.
     */
    private AwarenessCheckBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
                (CustomTextView_Regular) bindings[5],
                (RelativeLayout) bindings[0],
                (RelativeLayout) bindings[1],
                (CustomTextView_Semibold) bindings[6],
                (ImageView) bindings[11],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[12],
                (ProgressImageBinding) bindings[7],
                (CustomTextView_Regular) bindings[4],
                (LinearLayout) bindings[16],
                (RecyclerView) bindings[13],
                (View) bindings[15],
                (View) bindings[9],
                (ActionItemBinding) bindings[8],
                (CustomTextView_Regular) bindings[3],
                (CustomTextView_Semibold) bindings[2]
                );
        this.titleView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.headingView.setTag(null);
        androidx.databinding.p_2 loadingBinding = this.includedBinding;
        if (loadingBinding != null) {
            loadingBinding.k = this;
        }
        this.descriptionView.setTag(null);
        androidx.databinding.p_2 thankYouBinding = this.includedItemBinding;
        if (thankYouBinding != null) {
            thankYouBinding.k = this;
        }
        this.actionView.setTag(null);
        this.submitView.setTag(null);
        root.setTag(com.simpplr.cb.arcfield.R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                dirtyFlags = 0x800L;
        }
        includedBinding.j();
        includedItemBinding.j();
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (includedBinding.h()) {
            return true;
        }
        if (includedItemBinding.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeThankYou(fieldId);
                }
                return onChangeSubmitLoading(fieldId);
            }
            return onChangeViewModelSubmitState(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        includedBinding.r(lifecycleOwner);
        includedItemBinding.r(lifecycleOwner);
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        a(34);
        o();
    }

    @Override
    public final void setIsExpanded(Boolean isExpanded) {
        this.isExpanded = isExpanded;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        a(94);
        o();
    }

    @Override
    public final void setQuestionItemUtil(AwarenessQuestionItemUtil questionItemUtil) {
        this.questionItemUtil = questionItemUtil;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        a(146);
        o();
    }

    /**
     * Each of these three callbacks marks its single bit only for fieldId 0 and returns false
     * otherwise.
     */
    public final boolean onChangeViewModelSubmitState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSubmitLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeThankYou(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AwarenessQuestionItemUtil questionItemUtil = this.questionItemUtil;
        Context context = this.context;
        Boolean isExpanded = this.isExpanded;
        AwarenessQuestionItem questionItem = this.questionItem;
        AwarenessViewModel viewModel = getAwarenessViewModel();
        // Bits 0x80 or 0x800 select the heading. For example, isExpanded true gives alpha 1.0 and
        // enabled, while false gives 0.5 and disabled. Without either bit, the defaults are never
        // written, because the write at the heading uses the same mask.
        long expandedFlags = dirtyFlags & 0x880L;
        boolean expanded;
        float headingAlpha;
        if (expandedFlags != 0L) {
            expanded = androidx.databinding.p_2.q(isExpanded);
            if (expandedFlags != 0L) {
                long expandedBits;
                long alphaBits;
                if (expanded) {
                    expandedBits = dirtyFlags | 0x2000000L;
                    alphaBits = 134217728L;
                } else {
                    expandedBits = dirtyFlags | 0x1000000L;
                    alphaBits = 67108864L;
                }
                dirtyFlags = expandedBits | alphaBits;
            }
            headingAlpha = expanded ? 1.0F : 0.5F;
        } else {
            headingAlpha = 0.0F;
            expanded = false;
        }
        // Bits 0x100 or 0x800 select the question. A null item yields count 0 and null text, which
        // later shows as an empty string. A count above 1 sets bit 0x8000, otherwise 0x4000, and
        // that choice picks the plural or singular message.
        long questionFlags = dirtyFlags & 0x900L;
        boolean alwaysVisible = true;
        String text;
        int noOfAnswerNeedToGiven;
        int textIsNull;
        boolean multipleAnswers;
        if (questionFlags != 0L) {
            if (questionItem != null) {
                text = questionItem.getText();
                noOfAnswerNeedToGiven = questionItem.getNoOfAnswerNeedToGiven();
            } else {
                noOfAnswerNeedToGiven = 0;
                text = null;
            }
            if (text == null) {
                textIsNull = 1;
            } else {
                textIsNull = 0;
            }
            boolean severalAnswers = noOfAnswerNeedToGiven > 1;
            if (questionFlags != 0L) {
                dirtyFlags |= textIsNull != 0 ? 2097152L : 1048576L;
            }
            multipleAnswers = androidx.databinding.p_2.q(severalAnswers);
            if ((dirtyFlags & 0x900L) != 0L) {
                if (multipleAnswers) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            noOfAnswerNeedToGiven = 0;
            multipleAnswers = false;
            textIsNull = 0;
            text = null;
        }
        int primaryState;
        int primaryStateIsOne;
        int warningColor;
        int submitState;
        int submitStateIsOne;
        int rightLayoutVisibility;
        int descriptionVisibility;
        int thankYouVisibility;
        String warningMessage;
        if ((dirtyFlags & 0xc53L) != 0L) {
            // Uses slot 0 for the question-check state, the same local id that m() turns into bit
            // 0x1. It is recomputed when bits 0x1, 0x10, 0x40, 0x400 or 0x800 are present.
            if ((dirtyFlags & 0xc51L) != 0L) {
                androidx.lifecycle.LiveData<?> primaryStateData;
                if (viewModel != null) {
                    primaryStateData = viewModel.getQuesCheckState();
                } else {
                    primaryStateData = null;
                }
                s(0, primaryStateData);
                primaryState = androidx.databinding.p_2.p(primaryStateData != null ? (Integer) primaryStateData.getValue() : null);
                long primaryFlags = dirtyFlags & 0xc01L;
                if (primaryFlags != 0L) {
                    // Description example: state 3 gives visibility 0 (VISIBLE) and any other
                    // state gives 8 (GONE). A state other than 1 also sets bit 0x40000, which the
                    // title logic below relies on.
                    boolean primaryStateIsThree = primaryState == 3;
                    if (primaryState == 1) {
                        primaryStateIsOne = 1;
                    } else {
                        primaryStateIsOne = 0;
                    }
                    if (primaryFlags != 0L) {
                        if (primaryStateIsOne != 0) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    boolean showDescription = androidx.databinding.p_2.q(primaryStateIsThree);
                    if ((dirtyFlags & 0xc01L) != 0L) {
                        dirtyFlags |= showDescription ? 536870912L : 268435456L;
                    }
                    if (showDescription) {
                        descriptionVisibility = 0;
                    } else {
                        descriptionVisibility = 8;
                    }
                } else {
                    descriptionVisibility = 0;
                    primaryStateIsOne = 0;
                }
                // Without a util, both views get a null message and color 0.
                if (questionItemUtil != null) {
                    warningMessage = questionItemUtil.getWarningMessage(primaryState, context);
                    warningColor = questionItemUtil.getWarningColor(primaryState, context);
                } else {
                    warningColor = 0;
                    warningMessage = null;
                }
            } else {
                primaryState = 0;
                descriptionVisibility = 0;
                primaryStateIsOne = 0;
                warningColor = 0;
                warningMessage = null;
            }
            long submitFlags = dirtyFlags & 0xc02L;
            // Uses slot 1 for the connection state, matching bit 0x2 in m(). Example: state 0
            // shows rightLayout, state 2 shows the thank-you include, and any other state hides
            // both. A state other than 1 sets bit 0x40000000.
            if (submitFlags != 0L) {
                androidx.lifecycle.LiveData<?> submitStateData;
                if (viewModel != null) {
                    submitStateData = viewModel.getConnectionState();
                } else {
                    submitStateData = null;
                }
                s(1, submitStateData);
                submitState = androidx.databinding.p_2.p(submitStateData != null ? (Integer) submitStateData.getValue() : null);
                boolean submitStateIsZero = submitState == 0;
                if (submitState == 1) {
                    submitStateIsOne = 1;
                } else {
                    submitStateIsOne = 0;
                }
                boolean submitStateIsTwo = submitState == 2;
                if (submitFlags != 0L) {
                    if (submitStateIsOne != 0) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                boolean showRightLayout = androidx.databinding.p_2.q(submitStateIsZero);
                boolean showThankYou = androidx.databinding.p_2.q(submitStateIsTwo);
                if ((dirtyFlags & 0xc02L) != 0L) {
                    dirtyFlags |= showRightLayout ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xc02L) != 0L) {
                    dirtyFlags |= showThankYou ? 8589934592L : 4294967296L;
                }
                rightLayoutVisibility = showRightLayout ? 0 : 8;
                thankYouVisibility = showThankYou ? 0 : 8;
            } else {
                rightLayoutVisibility = 0;
                submitState = 0;
                submitStateIsOne = 0;
                thankYouVisibility = 0;
            }
        } else {
            warningColor = 0;
            rightLayoutVisibility = 0;
            submitState = 0;
            primaryState = 0;
            primaryStateIsOne = 0;
            submitStateIsOne = 0;
            descriptionVisibility = 0;
            thankYouVisibility = 0;
            warningMessage = null;
        }
        // True only when this pass set bit 0x40000 (state not 1) and the state is 2.
        boolean primaryStateIsTwo = (dirtyFlags & 0x40000L) != 0L && primaryState == 2;
        long textFlags = dirtyFlags & 0x900L;
        // This is null when the question mask was not hit, and an empty string when the item's
        // text is null.
        String questionText = textFlags != 0L ? textIsNull != 0 ? "" : text : null;
        String chooseAnswerMessage;
        String pluralMessage;
        // Both strings are formatted with the answer count from actionView's resources. For
        // example, count 3 set bit 0x8000 and produces the plural string with 3, while count 1
        // produces the singular one.
        if ((dirtyFlags & 0xc000L) != 0L) {
            Integer answerCount = noOfAnswerNeedToGiven;
            chooseAnswerMessage = (dirtyFlags & 0x4000L) != 0L
                    ? String.format(actionView.getResources()
                    .getString(com.simpplr.cb.arcfield.R.string.awareness_check_choose_answer_message), answerCount) : null;
            if ((dirtyFlags & 0x8000L) != 0L) {
                pluralMessage = String.format(actionView.getResources()
                        .getString(com.simpplr.cb.arcfield.R.string.awareness_check_choose_answer_message_plural),
                        answerCount);
            } else {
                pluralMessage = null;
            }
        } else {
            chooseAnswerMessage = null;
            pluralMessage = null;
        }
        boolean submitStateIsThree = (dirtyFlags & 0x40000000L) != 0L && submitState == 3;
        // The plural text replaces the singular when several answers are needed, and the message
        // is null when the question mask was not hit.
        if (textFlags != 0L) {
            if (multipleAnswers) {
                chooseAnswerMessage = pluralMessage;
            }
        } else {
            chooseAnswerMessage = null;
        }
        long titleFlags = dirtyFlags & 0xc01L;
        int titleVisibility;
        if (titleFlags != 0L) {
            // The title shows for states 1 and 2. For example, state 2 leaves primaryStateIsOne at
            // 0, bit 0x40000 is set, primaryStateIsTwo becomes true, and visibility is 0. State 3
            // hides it.
            boolean showTitle = androidx.databinding.p_2.q(primaryStateIsOne != 0 ? true : primaryStateIsTwo);
            if (titleFlags != 0L) {
                dirtyFlags |= showTitle ? 8388608L : 4194304L;
            }
            if (!showTitle) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
        }
        long loadingFlags = dirtyFlags & 0xc02L;
        int loadingVisibility;
        if (loadingFlags != 0L) {
            // The loading include shows for submit states 1 and 3. For example, state 3 is not 1,
            // so bit 0x40000000 is set, submitStateIsThree is true, and visibility is 0.
            boolean showLoading = androidx.databinding.p_2.q(submitStateIsOne == 0 ? submitStateIsThree : alwaysVisible);
            if (loadingFlags != 0L) {
                dirtyFlags |= showLoading ? 8192L : 4096L;
            }
            if (!showLoading) {
                loadingVisibility = 8;
            } else {
                loadingVisibility = 0;
            }
        } else {
            loadingVisibility = 0;
        }
        // Title and description always receive the same warning message, through b0_2.T, and the
        // same color.
        if ((dirtyFlags & 0xc51L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleView, warningMessage);
            this.titleView.setTextColor(warningColor);
            kotlinx.coroutines.b0_2.T(this.descriptionView, warningMessage);
            this.descriptionView.setTextColor(warningColor);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
            this.descriptionView.setVisibility(descriptionVisibility);
        }
        // Each include's visibility is applied on its e field, together with rightLayout, whenever
        // the submit mask is hit.
        if ((dirtyFlags & 0xc02L) != 0L) {
            this.rightLayout.setVisibility(rightLayoutVisibility);
            this.includedBinding.e.setVisibility(loadingVisibility);
            this.includedItemBinding.e.setVisibility(thankYouVisibility);
        }
        if ((0x880L & dirtyFlags) != 0L) {
            // Alpha is written only when the static p_2.p is at least 11, while setEnabled runs
            // regardless.
            if (androidx.databinding.p_2.p >= 11) {
                this.headingView.setAlpha(headingAlpha);
            }
            this.headingView.setEnabled(expanded);
        }
        // The loading include takes the view model through setViewModel and the thank-you include
        // through setAction.
        if ((0xc00L & dirtyFlags) != 0L) {
            this.includedBinding.setViewModel(viewModel);
            this.includedItemBinding.setAction(viewModel);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.actionView, chooseAnswerMessage);
            kotlinx.coroutines.b0_2.T(this.submitView, questionText);
        }
        // c() is called on both includes at the end of every pass, whatever bits were set.
        this.includedBinding.c();
        this.includedItemBinding.c();
    }

    /** Inflates the layout this binding belongs to. */
    public static AwarenessCheckBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast assumes i() returns this class for layout_awareness_bottom_sheet, and null is
        // passed as the binding component.
        return (AwarenessCheckBottomSheetBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.layout_awareness_bottom_sheet, parent, attachToParent, null);
    }
}
