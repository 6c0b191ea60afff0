/*
 * Abstract binding base that holds four views of an avatar row, two icons, a container and a
 * divider, all handed in by a subclass constructor, plus a nullable visibilityFlag that this class
 * only declares.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AvatarItemBinding extends androidx.databinding.p_2 {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout container;
    public final View divider;

    public Boolean visibilityFlag;

    public AvatarItemBinding(Object _bindingComponent, View _root
            , ImageView leftIcon
            , ImageView rightIcon
            , ConstraintLayout container
            , View divider) {
        super(_root, 0, _bindingComponent);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.divider = divider;
    }

}
