/*
 * Gives typed access to the question-writing screen's views: an attachments LinearLayout and list,
 * MentionEditText and PostMentionTopicEditText fields, a post TextView with its ProgressBar, and
 * three RecyclerViews. It also stores a ViewModel and a MentionViewModel whose setters set
 * dirtyFlags and call o. b reads neither value, so neither reaches any view through this class. h,
 * b and j guard dirtyFlags with the instance lock, and m never reports an observed change.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModel;
import mention.viewmodel.MentionViewModel;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_write_question: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfFragmentWriteQuestionBinding extends p_2 {
    /**
     * Slots start at 1 and run to 13 with no gap; slot 0 is never read.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.attachedfilesLinearLayout, 1);
        viewIdMap.put(R.id.attachmentsRecyclerView, 2);
        viewIdMap.put(R.id.infoicon, 3);
        viewIdMap.put(R.id.inputTextDescription, 4);
        viewIdMap.put(R.id.inputTextQuestion, 5);
        viewIdMap.put(R.id.plusIcon, 6);
        viewIdMap.put(R.id.postButton, 7);
        viewIdMap.put(R.id.postButtonProgressbar, 8);
        viewIdMap.put(R.id.profilePic, 9);
        viewIdMap.put(R.id.recyclerViewAutoQuestion, 10);
        viewIdMap.put(R.id.rv_mentions, 11);
        viewIdMap.put(R.id.transparent_view, 12);
        viewIdMap.put(R.id.tv_mention_icon, 13);
    }

    public final LinearLayout attachedfilesLinearLayout;
    public final RecyclerView attachmentsRecyclerView;
    public final ImageView infoicon;
    /**
     * The two edit fields are typed by full class name; the layout must use these classes or a
     * subclass, or the constructor's casts throw.
     */
    public final com.oblalin.aurora.sfcore.views.MentionEditText inputTextDescription;
    public final com.oblalin.aurora.sfcore.views.PostMentionTopicEditText inputTextQuestion;
    public final ImageView plusIcon;
    public final TextView postButton;
    public final ProgressBar postButtonProgressbar;
    public final ImageView profilePic;
    public final RecyclerView recyclerViewAutoQuestion;
    public final RecyclerView rvMentions;
    public final View transparentView;
    public final ImageView tvMentionIcon;

    /**
     * Typed only as the base ViewModel, so any subclass can be stored; no method here reads it.
     */
    public ViewModel viewModel;
    public MentionViewModel mentionViewModel;
    public long dirtyFlags = -1;

    public SfFragmentWriteQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen entries cover indexes 0 to 13, the highest slot read below.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 14, null, viewIdMap));
    }

    protected SfFragmentWriteQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.attachedfilesLinearLayout = (LinearLayout) bindings[1];
        this.attachmentsRecyclerView = (RecyclerView) bindings[2];
        this.infoicon = (ImageView) bindings[3];
        this.inputTextDescription = (com.oblalin.aurora.sfcore.views.MentionEditText) bindings[4];
        this.inputTextQuestion = (com.oblalin.aurora.sfcore.views.PostMentionTopicEditText) bindings[5];
        this.plusIcon = (ImageView) bindings[6];
        this.postButton = (TextView) bindings[7];
        this.postButtonProgressbar = (ProgressBar) bindings[8];
        this.profilePic = (ImageView) bindings[9];
        this.recyclerViewAutoQuestion = (RecyclerView) bindings[10];
        this.rvMentions = (RecyclerView) bindings[11];
        this.transparentView = (View) bindings[12];
        this.tvMentionIcon = (ImageView) bindings[13];
        root.setTag(R.id.dataBinding, this);
        // Runs after the casts and the root tag, leaving dirtyFlags at 1.
        this.j();
    }

    public static SfFragmentWriteQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_write_question, parent, attachToParent);
    }

    public static SfFragmentWriteQuestionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_write_question, null, false);
    }

    public static SfFragmentWriteQuestionBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    public ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Sets the same single bit as setMentionViewModel; b later clears it without using either
     * value.
     */
    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        o();
    }

    public MentionViewModel getMentionViewModel() {
        return mentionViewModel;
    }

    /**
     * The value is kept only for getMentionViewModel; storing it changes no view here.
     */
    public void setMentionViewModel(MentionViewModel mentionViewModel) {
        this.mentionViewModel = mentionViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        o();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Clears the flags and stops; the stored view models play no part.
     */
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

    /**
     * Returns false for every local field, since nothing here is observed.
     */
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
