/*
 * Holds the views of a photo grid, five square images in two Flow rows with an overflow icon, plus
 * a list, all as final fields set once in the constructor. It also declares the callback, items
 * and Picasso loader variables, whose setters a concrete subclass supplies. Both getters return
 * photoList, so either name reaches the same RecyclerView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.sfcore.views.SquareImageView;

import java.util.ArrayList;

public abstract class PhotoGalleryBinding extends p_2 {

  /**
   * Filled from the constructor parameter named overflow.
   */
  public final ImageView overflowIcon;
  public final Flow flowBottom;
  public final Flow flowTop;
  public final SquareImageView photo1;
  public final SquareImageView photo2;
  public final SquareImageView photo3;
  public final SquareImageView photo4;
  public final SquareImageView photo5;
  public final RecyclerView photoList;
  public IQuestionDetailPageCallback callback;
  /**
   * A raw ArrayList, so no element type is checked when items are stored or read.
   */
  public ArrayList items;
  public Picasso imageLoader;

  public PhotoGalleryBinding(Object _bindingComponent, View _root,
      RecyclerView photoList, SquareImageView photo1, SquareImageView photo2, Flow flowTop,
      ImageView overflow, SquareImageView photo3, SquareImageView photo4, SquareImageView photo5,
      Flow flowBottom) {
    super(_root, 0, _bindingComponent);
    this.photoList = photoList;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.flowTop = flowTop;
    this.overflowIcon = overflow;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.photo5 = photo5;
    this.flowBottom = flowBottom;
  }

  public abstract void setCallback(IQuestionDetailPageCallback callback);

  /**
   * Abstract, like the other two setters; the public fields alone do nothing when they are
   * assigned.
   */
  public abstract void setItems(ArrayList items);

  public abstract void setImageLoader(Picasso imageLoader);

    /** The attachments list of the preview (the RecyclerView of sf_attachments_preview_layout). */
    public RecyclerView getAnswersRecycler() {
        return photoList;
    }

    /** The same list under the name the answer holder uses. */
    public RecyclerView getRecyclerView() {
        return photoList;
    }
}
