/*
 * Wraps a recognition feed row with award, like, comment-failure, file and image sections, spacers
 * and constraint groups, each read from a fixed slot of the bindings array. Slots run from 11 to
 * 37, so the 38 passed to l is one above the last slot, and slots 0 to 10 are not read here. The
 * class holds no variables: j() sets dirtyFlags to 1, b() clears it, and m() ignores every field
 * change.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.legacy.widget.Space;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.zeus.views.SimpplrLinearLayout;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_list_item_feed_recognition: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfListItemFeedRecognitionBinding extends p_2 {
    /**
     * Twenty-seven ids, each mapped to a distinct slot; the constructor reads the same slots in
     * the same order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.awardLayout, 11);
        viewIdMap.put(R.id.barrier, 12);
        viewIdMap.put(R.id.belowLine, 13);
        viewIdMap.put(R.id.commentFailed, 14);
        viewIdMap.put(R.id.commentFailedLine, 15);
        viewIdMap.put(R.id.commentTextView, 16);
        viewIdMap.put(R.id.failedimage, 17);
        viewIdMap.put(R.id.feedImagesVideolayout, 18);
        viewIdMap.put(R.id.filesFeedLayout, 19);
        viewIdMap.put(R.id.groupLastComment, 20);
        viewIdMap.put(R.id.lastReplyLine, 21);
        viewIdMap.put(R.id.layoutCommentFailed, 22);
        viewIdMap.put(R.id.likeCount, 23);
        viewIdMap.put(R.id.likeDImage, 24);
        viewIdMap.put(R.id.linearLayoutLike, 25);
        viewIdMap.put(R.id.morebutton, 26);
        viewIdMap.put(R.id.shimmer, 27);
        viewIdMap.put(R.id.space, 28);
        viewIdMap.put(R.id.space1, 29);
        viewIdMap.put(R.id.space2, 30);
        viewIdMap.put(R.id.space3, 31);
        viewIdMap.put(R.id.view1, 32);
        viewIdMap.put(R.id.view2, 33);
        viewIdMap.put(R.id.view3, 34);
        viewIdMap.put(R.id.viewGroup1, 35);
        viewIdMap.put(R.id.viewGroup2, 36);
        viewIdMap.put(R.id.viewGroup3, 37);
    }

    /**
     * Fields typed View accept any View subclass at their id, while narrower types such as Group
     * or ConstraintLayout need the layout's view to be that class or a subclass.
     */
    public final View awardLayout;
    public final View barrier;
    public final View belowLine;
    /**
     * Fully qualified because two classes named CustomTextView_Regular are used, one from the zeus
     * views package and one from the commons views package; commentFailed and likeCount use the
     * first, and commentTextView uses the second.
     */
    public final com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular commentFailed;
    public final View commentFailedLine;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular commentTextView;
    public final ImageView failedimage;
    public final View feedImagesVideolayout;
    public final View filesFeedLayout;
    public final Group groupLastComment;
    public final View lastReplyLine;
    public final ConstraintLayout layoutCommentFailed;
    public final com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular likeCount;
    public final SimpplrImageView likeDImage;
    public final SimpplrLinearLayout linearLayoutLike;
    public final SimpplrImageView morebutton;
    public final View shimmer;
    /**
     * Only space is typed as the legacy Space widget, while space1 to space3 are plain View
     * fields.
     */
    public final Space space;
    public final View space1;
    public final View space2;
    public final View space3;
    public final View view1;
    public final View view2;
    public final View view3;
    /**
     * These three Group fields and groupLastComment are ConstraintLayout groups, so a visibility
     * change on one applies to every view it references.
     */
    public final Group viewGroup1;
    public final Group viewGroup2;
    public final Group viewGroup3;

    public long dirtyFlags = -1;

    public SfListItemFeedRecognitionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 38, null, viewIdMap));
    }

    protected SfListItemFeedRecognitionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // Assignments follow slot order from 11 to 37; a view added to the layout needs both a
        // viewIdMap entry and a read at the same slot here to appear as a field.
        this.awardLayout = (View) bindings[11];
        this.barrier = (View) bindings[12];
        this.belowLine = (View) bindings[13];
        this.commentFailed = (com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular) bindings[14];
        this.commentFailedLine = (View) bindings[15];
        this.commentTextView = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[16];
        this.failedimage = (ImageView) bindings[17];
        this.feedImagesVideolayout = (View) bindings[18];
        this.filesFeedLayout = (View) bindings[19];
        this.groupLastComment = (Group) bindings[20];
        this.lastReplyLine = (View) bindings[21];
        this.layoutCommentFailed = (ConstraintLayout) bindings[22];
        this.likeCount = (com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular) bindings[23];
        this.likeDImage = (SimpplrImageView) bindings[24];
        this.linearLayoutLike = (SimpplrLinearLayout) bindings[25];
        this.morebutton = (SimpplrImageView) bindings[26];
        this.shimmer = (View) bindings[27];
        this.space = (Space) bindings[28];
        this.space1 = (View) bindings[29];
        this.space2 = (View) bindings[30];
        this.space3 = (View) bindings[31];
        this.view1 = (View) bindings[32];
        this.view2 = (View) bindings[33];
        this.view3 = (View) bindings[34];
        this.viewGroup1 = (Group) bindings[35];
        this.viewGroup2 = (Group) bindings[36];
        this.viewGroup3 = (Group) bindings[37];
        // Stores this binding on the root under R.id.dataBinding, so code holding the row's view
        // can look it up.
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfListItemFeedRecognitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_feed_recognition, parent, attachToParent);
    }

    public static SfListItemFeedRecognitionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_feed_recognition, null, false);
    }

    public static SfListItemFeedRecognitionBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            // True while any flag bit is set, which holds from construction until b() runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            // Sets every bit to 0, so the next h() returns false until j() runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            // Assigns 1 outright, dropping the -1 set at construction, and only then calls o()
            // outside the lock.
            dirtyFlags = 1;
        }
        o();
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
