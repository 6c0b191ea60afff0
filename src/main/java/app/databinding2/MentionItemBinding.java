/*
 * Abstract binding base for a mention row with a circular avatar, a name and two icons. Its layout
 * variables are the ListOfItem shown and a Picasso instance for image loading. Subclasses
 * implement the setters, and the getters return the stored values.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.p_2;

import app.people9.ListOfItem;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.MentionClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class MentionItemBinding extends p_2 {

    public final ImageView badgeIcon;
    public final CircleImageView avatar;
    /**
     * Unlike the other variables, this one is public, non-final and has no setter, so callers
     * assign it directly.
     */
    public MentionClickListener mentionClickListener;
    public final ImageView verifiedIcon;
    public final CustomTextView_Semibold nameText;

    /**
     * Protected, so outside code reaches it only through the setter and getter.
     */
    protected Picasso imageRequest;
    protected ListOfItem mentionData;

    public abstract void setMentionData(ListOfItem mentionData);

    public abstract void setImageRequest(Picasso imageRequest);

    /**
     * Only the four views are taken here; the variables stay null until their setters run.
     */
    public MentionItemBinding(Object _bindingComponent, View _root, ImageView badgeIcon, CircleImageView avatar, ImageView verifiedIcon, CustomTextView_Semibold nameText) {
        super(_root, 0, _bindingComponent);
        this.badgeIcon = badgeIcon;
        this.avatar = avatar;
        this.verifiedIcon = verifiedIcon;
        this.nameText = nameText;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public Picasso getImageRequest() {
        return imageRequest;
    }

    public ListOfItem getMentionData() {
        return mentionData;
    }
}
