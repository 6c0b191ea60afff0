/*
 * Abstract binding that holds a profile card's four views: the container, avatar image, action
 * layout and name text. Its subclass sets them once through the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import launchpad.model.ListOfApp;

public abstract class ProfileCardBinding extends androidx.databinding.p_2 {
    public final RelativeLayout actionLayout;

    public final SimpplrImageView avatarImage;

    public final RelativeLayout container;

    public final CustomTextView_Regular nameText;
    /**
     * Public model field with no setter in this class, and nothing here reads it.
     */
    public ListOfApp pendingModel;

    public ProfileCardBinding(Object o, View root, RelativeLayout container, SimpplrImageView avatarImage, RelativeLayout actionLayout, CustomTextView_Regular nameText) {
        super(root, 0, o);
        this.container = container;
        this.avatarImage = avatarImage;
        this.actionLayout = actionLayout;
        this.nameText = nameText;
    }
}
