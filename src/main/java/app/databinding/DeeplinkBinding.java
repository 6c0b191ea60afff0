/*
 * Base for the splash binding: stores the logo image, logo background, progress bar and root
 * layout as final fields set once from constructor arguments, and passes the root view, the value
 * 0 and the component up to p_2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

public abstract class DeeplinkBinding extends p_2 {

    public final ImageView imageLogo;
    public final RelativeLayout logoBackground;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;

    public DeeplinkBinding(Object component, View view, ImageView imageLogo,
                           RelativeLayout logoBackground, ProgressBar progressBar, ConstraintLayout rootLayout) {
        super(view, 0, component);
        this.imageLogo = imageLogo;
        this.logoBackground = logoBackground;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

}
