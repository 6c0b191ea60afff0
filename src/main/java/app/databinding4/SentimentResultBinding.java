/*
 * Fills a sentiment result row from mSentimentModel: the progress bar gets the model's percent,
 * and four texts get the title, the percent with a % sign, a your-response label and a vote count
 * line. b takes and clears the flags, re-reads the model when bit 0x1 or 0x2 is set, adds bits to
 * choose the singular or plural vote wording, then writes all views together. A null model binds
 * as 0%, 0 votes, no title and a hidden your-response label.
 */
package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.sentiment.SentimentModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import strings.StringBuilders;

public final class SentimentResultBinding extends SentimentResultBindingBase {

    /**
     * Slots 6 and 7 are read only into locals in the constructor; slot 8 becomes the separator.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.layoutProgress, 6);
        sViewsWithIds.put(R.id.layoutContent, 7);
        sViewsWithIds.put(R.id.view, 8);
    }

    public SentimentResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SentimentResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in its parameter order: 0 root, 1 progress bar, 3 your-response
        // text, 4 title, 2 percent, 5 votes, 8 separator.
        super(bindingComponent,  root,  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,  (android.widget.ProgressBar) bindings[1]
            ,  (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3]
            ,  (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[4]
            ,  (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            ,  (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5]
            ,  (android.view.View) bindings[8]
            );
        // Mapped layouts without a field of their own
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        LinearLayout contentLayout = (LinearLayout) bindings[7];
        RelativeLayout progressLayout = (RelativeLayout) bindings[6];
        // The six fielded views other than the separator get their tags cleared before the root
        // stores this binding.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.yourResponseText.setTag(null);
        this.titleText.setTag(null);
        this.percentText.setTag(null);
        this.votesText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SentimentModel sentimentModel = mSentimentModel;
        // j sets 0x2 and the all-ones starting value holds 0x1 and 0x2, so either start leads to a
        // full re-read.
        long modelDirty = dirtyFlags & 0x3L;
        int sentimentModelPercent;
        String sentimentModelTitle;
        int vote;
        boolean singleVote;
        int yourResponseVisibility;
        String yourResponseLabel;
        Object averageResponseSuffix;
        String percentLabel;
        if (modelDirty != 0) {
            boolean sentimentModelYourResponse;
            boolean sentimentModelAverageResponse;
                // Without a model every value falls back: percent 0, vote 0, title null and both
                // response flags false.
                if (sentimentModel != null) {
                    // read sentimentModel.percent
                    sentimentModelPercent = sentimentModel.getPercent();
                    // read sentimentModel.title
                    sentimentModelTitle = sentimentModel.getTitle();
                    // read sentimentModel.vote
                    vote = sentimentModel.getVote();
                    // read sentimentModel.yourResponse
                    sentimentModelYourResponse = sentimentModel.isYourResponse();
                    // read sentimentModel.averageResponse
                    sentimentModelAverageResponse = sentimentModel.isAverageResponse();
                } else {
                    sentimentModelAverageResponse = false;
                    vote = 0;
                    sentimentModelPercent = 0;
                    sentimentModelTitle = null;
                    sentimentModelYourResponse = false;
                }
            if(modelDirty != 0) {
                if(sentimentModelYourResponse) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sentimentModelAverageResponse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            String percentString = Integer.toString(sentimentModelPercent);
            // Exactly 1 picks the singular wording; 0 and 2 or more pick the plural.
            singleVote = vote == 1;
            yourResponseVisibility = sentimentModelYourResponse ? View.VISIBLE : View.GONE;
            // Empty rather than null when this is not the user's response; the view is also set
            // GONE below.
            yourResponseLabel = sentimentModelYourResponse ? yourResponseText.getResources().getString(R.string.sentiment_result_your_response) : "";
            // The average response gets its string in parentheses; otherwise a space character,
            // which the concatenation below turns into " ".
            averageResponseSuffix = sentimentModelAverageResponse ? "(" + votesText.getResources().getString(R.string.sentiment_result_average_response) + ")" : Character.valueOf(' ');
            // Adds 0x8 for one vote, else 0x4; the all-ones starting value already holds both, so
            // the first pass builds both wordings.
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8L: singular "vote" label, 0x4L: plural "votes" label
                dirtyFlags |= singleVote ? 0x8L : 0x4L;
            }
            // Percent 42 gives "42%".
            percentLabel = percentString + "%";
        } else {
            averageResponseSuffix = null;
            percentLabel = null;
            yourResponseLabel = null;
            sentimentModelPercent = 0;
            yourResponseVisibility = 0;
            sentimentModelTitle = null;
            vote = 0;
            singleVote = false;
        }
        String votesLabel;
        String voteLabel;
        if ((dirtyFlags & 0xcL) != 0) {
            // The count and a space start both wordings, e.g. 3 gives "3 " before the plural
            // string.
            String voteCount = Integer.toString(vote) + " ";
            voteLabel = (dirtyFlags & 0x8L) != 0
                    ? StringBuilders.newBuilder(voteCount).append(votesText.getResources().getString(R.string.sentiment_result_vote)).toString() : null;
            votesLabel = (dirtyFlags & 0x4L) != 0
                    ? StringBuilders.newBuilder(voteCount).append(votesText.getResources().getString(R.string.sentiment_result_votes)).toString() : null;
        } else {
            voteLabel = null;
            votesLabel = null;
        }
        long bindDirty = dirtyFlags & 0x3L;
        String votesLine;
        if (bindDirty != 0) {
            // E.g. 1 vote as average response: "1 " + vote string + " (" + average string + ")"; 5
            // votes otherwise: "5 " + votes string and two trailing spaces.
            String voteText = (singleVote ? voteLabel : votesLabel) + " ";
            votesLine = voteText + averageResponseSuffix;
        } else {
            votesLine = null;
        }
        // All six view writes share this 0x3 test, so a pass without 0x1 or 0x2 leaves every view
        // as it was.
        if (bindDirty != 0) {
                    this.progressBar.setProgress(sentimentModelPercent);
                    kotlinx.coroutines.b0_2.T(this.yourResponseText, yourResponseLabel);
                    this.yourResponseText.setVisibility(yourResponseVisibility);
                    kotlinx.coroutines.b0_2.T(this.titleText, sentimentModelTitle);
                    kotlinx.coroutines.b0_2.T(this.percentText, percentLabel);
                    kotlinx.coroutines.b0_2.T(this.votesText, votesLine);
        }
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                // 0x2 alone forces a full rebind, since b tests 0x3.
                mDirtyFlags = 0x2L;
        }
        o();
    }

    /**
     * No observable is tracked, so this returns false and changes inside the model do not mark the
     * binding dirty.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
