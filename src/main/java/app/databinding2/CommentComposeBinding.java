/*
 * Declares the views of the comment-writing screen along with its two layout variables, a
 * WriteQuestionViewModel presenter and a MentionsViewModel. The constructor hands the root view
 * and binding component to the parent. It then stores each of the twelve views it receives in a
 * final field, matched by position. Both variables are public fields with abstract setters, so a
 * subclass decides what setting them does.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.attachments.WriteQuestionViewModel;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.MentionEditText;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;
import mentions.MentionsViewModel;

public abstract class CommentComposeBinding extends p_2 {

    public static final int layoutVersion = 0;

    public final MentionEditText mentionEditText;
    public final PostMentionTopicEditText postMentionTopicEditText;
    public final LinearLayout mentionsLayout;
    public final LinearLayout topicsLayout;
    public final LinearLayout attachmentsLayout;
    public final CustomTextView_Semibold headerText;
    public final ProgressBar progressBar;
    public final RelativeLayout suggestionsLayout;
    public final RecyclerView mentionsRecycler;
    public final RecyclerView topicsRecycler;
    public final CustomTextView_Regular hintText;
    public final RelativeLayout contentLayout;

    /**
     * Both are public and mutable. Assigning them directly skips setPresenter and setViewModel, so
     * whatever a subclass does there does not happen.
     */
    public WriteQuestionViewModel presenter;
    public MentionsViewModel viewModel;

    /**
     * Views are matched to fields only by position. A caller that swaps two views of the same
     * type, such as mentionsLayout and topicsLayout or the two RecyclerViews, still compiles but
     * stores the wrong view.
     */
    public CommentComposeBinding(Object _bindingComponent,
                                 View _root,
                                 MentionEditText mentionEditText,
                                 PostMentionTopicEditText postMentionTopicEditText,
                                 LinearLayout mentionsLayout,
                                 LinearLayout topicsLayout,
                                 LinearLayout attachmentsLayout,
                                 CustomTextView_Semibold headerText,
                                 ProgressBar progressBar,
                                 RelativeLayout suggestionsLayout,
                                 RecyclerView mentionsRecycler,
                                 RecyclerView topicsRecycler,
                                 CustomTextView_Regular hintText,
                                 RelativeLayout contentLayout
    ) {
        // Passes 7 as the middle argument; the parent runs before any field below is set, so these
        // views are still null during it.
        super(_root, 7, _bindingComponent);
        this.mentionEditText = mentionEditText;
        this.postMentionTopicEditText = postMentionTopicEditText;
        this.mentionsLayout = mentionsLayout;
        this.topicsLayout = topicsLayout;
        this.attachmentsLayout = attachmentsLayout;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.suggestionsLayout = suggestionsLayout;
        this.mentionsRecycler = mentionsRecycler;
        this.topicsRecycler = topicsRecycler;
        this.hintText = hintText;
        this.contentLayout = contentLayout;
    }

    /** Fills the mentions view model (the field named viewModel). */
    public abstract void setViewModel(MentionsViewModel viewModel);

    /** Fills the presenter (the question being written). */
    public abstract void setPresenter(WriteQuestionViewModel presenter);

}
