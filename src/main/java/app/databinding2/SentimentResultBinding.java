/*
 * Binds one sentiment result row. A SentimentModel2 supplies a percent, title, vote count and
 * three flags, and b() turns these into a progress value, a percent label, a vote summary, two
 * visibilities and a response label. Only the low two dirty bits trigger work: j() sets bit 2, and
 * m() never reports a change. Derived bits ORed into the local flags choose which vote string gets
 * built.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import app.common.CommonUtils;
import app.sentiment.SentimentModel2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class SentimentResultBinding extends OnboardingBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final View separatorView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_cell, 7);
    }

    public SentimentResultBinding(DataBindingComponent component, View view) {
        // Eight view slots and no include table, so null is passed in its place; layout_cell is
        // mapped to slot 7.
        this(component, view, androidx.databinding.p_2.l(component, view, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private SentimentResultBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (LinearLayout) objArr[7], (ProgressBar) objArr[1], (CustomTextView_Regular) objArr[3], (CustomTextView_Semibold) objArr[4], (CustomTextView_Semibold) objArr[2], (CustomTextView_Regular) objArr[5]);
        // All bits start set, and j() at the end of the constructor replaces them with 2.
        this.mDirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        View view2 = (View) objArr[6];
        this.separatorView = view2;
        view2.setTag(null);
        this.progressBar.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * A null model gives percent 0, title null, vote 0 and all flags false. The row then shows 0%,
     * a visible separator, a hidden response label and the plural vote string.
     */
    @Override
    public final void b() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SentimentModel2 sentimentModel2 = this.viewModel;
        long modelFlags = j & 3L;
        int percent;
        String title;
        int vote;
        int separatorVisibility;
        int singleVote;
        String yourResponse;
        Object averageSuffix;
        String percentLabel;
        int yourResponseVisibility;
        if (modelFlags != 0L) {
            boolean isLastElement;
            boolean isYourResponse;
            boolean isAverageResponse;
            if (sentimentModel2 != null) {
                percent = sentimentModel2.getPercent();
                title = sentimentModel2.getTitle();
                isLastElement = sentimentModel2.isLastElement();
                vote = sentimentModel2.getVote();
                isYourResponse = sentimentModel2.isYourResponse();
                isAverageResponse = sentimentModel2.isAverageResponse();
            } else {
                isAverageResponse = false;
                vote = 0;
                percent = 0;
                title = null;
                isLastElement = false;
                isYourResponse = false;
            }
            // Bits 2048 or 1024 record isLastElement, 32|128 or 16|64 record isYourResponse, and
            // 512 or 256 record isAverageResponse; they exist only in this pass's local copy.
            if (modelFlags != 0L) {
                j |= isLastElement ? 2048L : 1024L;
            }
            if ((j & 3) != 0) {
                long withResponse;
                long responseBit;
                if (isYourResponse) {
                    withResponse = j | 32L;
                    responseBit = 128L;
                } else {
                    withResponse = j | 16L;
                    responseBit = 64L;
                }
                j = withResponse | responseBit;
            }
            if ((j & 3) != 0) {
                j |= isAverageResponse ? 512L : 256L;
            }
            String str = Integer.toString(percent);
            // The last row hides its separator with GONE.
            separatorVisibility = isLastElement ? 8 : 0;
            // singleVote is 1 only for exactly one vote; 0 and every other count take the plural
            // string.
            singleVote = 1;
            if (vote != 1) {
                singleVote = 0;
            }
            yourResponseVisibility = isYourResponse ? 0 : 8;
            yourResponse = isYourResponse ? this.actionText.getResources().getString(R.string.sentiment_result_your_response) : "";
            // averageSuffix is either the bracketed average text or a single space Character, and
            // both join the summary by string concatenation.
            averageSuffix = isAverageResponse ? "(" + this.detailText.getResources().getString(R.string.sentiment_result_average_response) + ")" : Character.valueOf(' ');
            if ((j & 3) != 0) {
                // Bit 8 for one vote and bit 4 otherwise decide which label gets built below.
                j |= singleVote != 0 ? 8L : 4L;
            }
            // A percent of 45 becomes "45%", and the same 45 sets the progress bar.
            percentLabel = str + "%";
        } else {
            averageSuffix = null;
            percentLabel = null;
            yourResponse = null;
            percent = 0;
            separatorVisibility = 0;
            yourResponseVisibility = 0;
            title = null;
            vote = 0;
            singleVote = 0;
        }
        String votesLabel;
        String voteLabel;
        if ((j & 12) != 0) {
            String voteCount = Integer.toString(vote) + " ";
            // Only the label whose bit is set is built. The other stays null and is never picked,
            // because singleVote chooses the same way.
            voteLabel = (j & 8) != 0 ? CommonUtils.newBuilderFrom(voteCount).append(this.detailText.getResources().getString(R.string.sentiment_result_vote)).toString() : null;
            votesLabel = (j & 4) != 0 ? CommonUtils.newBuilderFrom(voteCount).append(this.detailText.getResources().getString(R.string.sentiment_result_votes)).toString() : null;
        } else {
            votesLabel = null;
            voteLabel = null;
        }
        long bindFlags = j & 3L;
        String voteSummary;
        if (bindFlags != 0L) {
            // Vote 1, not average, gives "1 " + the vote string + " " + ' ', ending in two spaces.
            // Vote 3, average, gives "3 " + the votes string + " (" + the average text + ")".
            String countPart = (singleVote != 0 ? voteLabel : votesLabel) + " ";
            voteSummary = countPart + averageSuffix;
        } else {
            voteSummary = null;
        }
        // All six views are updated together, and only when bit 1 or 2 was set.
        if (bindFlags != 0L) {
            this.separatorView.setVisibility(separatorVisibility);
            this.progressBar.setProgress(percent);
            this.actionText.setVisibility(yourResponseVisibility);
            kotlinx.coroutines.b0_2.T(this.actionText, yourResponse);
            kotlinx.coroutines.b0_2.T(this.titleText, title);
            kotlinx.coroutines.b0_2.T(this.subtitleText, percentLabel);
            kotlinx.coroutines.b0_2.T(this.detailText, voteSummary);
        }
    }

    /**
     * Pending work here is only a non-zero flag set; there are no includes to ask.
     */
    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 2 lies inside mask 3, which gates every update in b().
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        o();
    }

    /**
     * Returns false for every id, so no observed value ever sets a dirty bit here.
     */
    @Override
    public final boolean m(int i, int i2, Object obj) {
        return false;
    }
}
