package app.databinding2;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.simpplr.cb.arcfield.R;

/**
 * The empty / no-internet view of the recognition dashboard (include recognition_hub_empty_view,
 * id emptyView): a message, the no-internet image, a loader, and a white or themed background.
 * Each setter shows its value on the views at once.
 */
public final class RecognitionEmptyViewBinding {
    public final View root;
    public final ProgressBar loader;
    public final ImageView image;
    public final TextView message;
    private String msg;
    private boolean loading;
    private boolean backgroundWhite;
    private boolean internetImage;

    private RecognitionEmptyViewBinding(View root) {
        this.root = root;
        this.loader = root.findViewById(R.id.emptyViewLoader);
        this.image = root.findViewById(R.id.emptyViewImage);
        this.message = root.findViewById(R.id.emptyViewMessage);
    }

    /** Binds the included view; null when the layout has no such include. */
    public static RecognitionEmptyViewBinding bind(View root) {
        return root == null ? null : new RecognitionEmptyViewBinding(root);
    }

    public View getRoot() {
        return root;
    }

    public String getMsg() {
        return msg;
    }

    /** Shows the message and the view; a null message hides the text. */
    public void setMsg(String msg) {
        this.msg = msg;
        message.setText(msg);
        message.setVisibility(msg != null ? View.VISIBLE : View.GONE);
        root.setVisibility(View.VISIBLE);
    }

    /** Shows the no-internet image above the message. */
    public void setInternetImage() {
        internetImage = true;
        image.setImageResource(R.drawable.ic_no_internet);
        image.setVisibility(View.VISIBLE);
    }

    public boolean isLoading() {
        return loading;
    }

    /** While loading, the loader shows in place of the image and message. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            image.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
        } else {
            if (msg != null) {
                message.setVisibility(View.VISIBLE);
            }
            if (internetImage) {
                image.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isBackgroundWhite() {
        return backgroundWhite;
    }

    /** A white background on the light theme; otherwise the theme's own background shows through. */
    public void setBackgroundWhite(boolean backgroundWhite) {
        this.backgroundWhite = backgroundWhite;
        root.setBackgroundColor(backgroundWhite ? Color.WHITE : Color.TRANSPARENT);
    }
}
