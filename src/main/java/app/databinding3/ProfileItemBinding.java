/*
 * Holds a profile row's seven views as public final fields for callers to reach directly. It adds
 * no binding logic of its own, so all view updates happen outside this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class ProfileItemBinding extends androidx.databinding.p_2 {

      public final ImageView avatarImage;
      public final CustomTextView_Regular titleText;
      public final LinearLayout contentLayout;
      public final CustomTextView_Regular subtitleText;
      public final CircleImageView profileImage;
      public final RelativeLayout rootLayout;
      public final CustomTextView_Semibold nameText;

      /**
       * Passes root, the number 0 and the binding component up first. Each view argument is then
       * stored as given, with no null check, so a null shows up only when that field is used.
       */
      public ProfileItemBinding(Object bindingComponent, View root, ImageView avatarImage, CustomTextView_Regular titleText, LinearLayout contentLayout, CustomTextView_Regular subtitleText, CircleImageView profileImage, RelativeLayout rootLayout, CustomTextView_Semibold nameText) {
        super(root, 0, bindingComponent);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.profileImage = profileImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
      }

  }
