/*
 * Binds an album preview to a list of FileItem values. The first three items fill a one-, two- or
 * three-slot photo grid, each slot with a video marker, plus a "+N" label, and a filtered copy of
 * the list feeds a recycler view. The setters for callback, image loader and items store their
 * variable and OR a bit into mDirtyFlags (0x1, 0x2, 0x4), while j resets the mask to 0x8 for a
 * full pass. b snapshots and clears the mask, then recomputes and writes only the view properties
 * whose inputs changed. Clicks on grid views come back through _internalCallbackOnClick, which
 * reports the list and a slot index to the callback.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import app.common.ExtensionsKt;
import collections.ListUtils;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.question.FileItem;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SquareImageView;
import app.imageloader.ImageLoader;
import imaging.ImageLoaderHelper;
import strings.StringUtils;

import java.util.ArrayList;

/**
 * Holds the views the superclass does not expose and six click callbacks; every view reference is
 * cast from a fixed slot of the bindings array the public constructor builds from root.
 */
public final class AlbumDetailBindingImpl extends PhotoGalleryBinding implements OnClickListener$Listener {
  /**
   * Maps two layout ids to bindings slots 17 and 18; the array gets entries for them, but this
   * class keeps no field for either.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Pending-change bits: 0x1 callback, 0x2 imageLoader, 0x4 items, 0x8 full rebind (set by j).
   * Higher bits are only ever set in b's local copy. Every read and write happens under
   * synchronized(this).
   */
  public long mDirtyFlags;
  public final ConstraintLayout constraintRoot;
  public final CircleImageView circleImage1;
  public final CircleImageView circleImage2;
  public final CircleImageView circleImage3;
  public final CustomTextView_Regular titleText;
  public final CircleImageView circleImage4;
  public final CircleImageView circleImage5;
  public final CircleImageView circleImage6;
  /**
   * Each callback carries an id from 1 to 6, and that id selects a case in
   * _internalCallbackOnClick.
   */
  public final com.google.android.material.datepicker.a0_2 mCallback1;
  public final com.google.android.material.datepicker.a0_2 mCallback2;
  public final com.google.android.material.datepicker.a0_2 mCallback3;
  public final com.google.android.material.datepicker.a0_2 mCallback4;
  public final com.google.android.material.datepicker.a0_2 mCallback5;
  public final com.google.android.material.datepicker.a0_2 mCallback6;

  static {
    sViewsWithIds.put(R.id.thirdImageParent, 17);
    sViewsWithIds.put(R.id.group, 18);
  }

  public AlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Passes root, a slot count of 19 and sViewsWithIds to p_2.l and hands the resulting array to
    // the private constructor.
    this(bindingComponent, root, p_2.l(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private AlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the recycler from slot 16 and the grid images and flows from slots
    // 1, 3, 4, 6, 8, 9, 11 and 13; slot 0 is the root ConstraintLayout.
    super(bindingComponent, root
        , (RecyclerView) bindings[16], (SquareImageView) bindings[4], (SquareImageView) bindings[6], (Flow) bindings[3], (ImageView) bindings[1], (SquareImageView) bindings[9], (SquareImageView) bindings[11], (SquareImageView) bindings[13], (Flow) bindings[8]);
    // Every bit starts set, but j at the end of the constructor overwrites the mask with 0x8
    // before the first pass.
    this.mDirtyFlags = ~0L;
    this.photoList.setTag(null);
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.circleImage1 = (CircleImageView) bindings[10];
    this.circleImage1.setTag(null);
    this.circleImage2 = (CircleImageView) bindings[12];
    this.circleImage2.setTag(null);
    this.circleImage3 = (CircleImageView) bindings[14];
    this.circleImage3.setTag(null);
    this.titleText = (CustomTextView_Regular) bindings[15];
    this.titleText.setTag(null);
    this.circleImage4 = (CircleImageView) bindings[2];
    this.circleImage4.setTag(null);
    this.circleImage5 = (CircleImageView) bindings[5];
    this.circleImage5.setTag(null);
    this.circleImage6 = (CircleImageView) bindings[7];
    this.circleImage6.setTag(null);
    // Views without a tag are cleared to null, while the five photos and overflowIcon are tagged
    // with the accessibility string resource.
    this.photo1.setTag(photo1.getResources().getString(R.string.accessibility));
    this.photo2.setTag(photo2.getResources().getString(R.string.accessibility));
    this.flowTop.setTag(null);
    this.overflowIcon.setTag(overflowIcon.getResources().getString(R.string.accessibility));
    this.photo3.setTag(photo3.getResources().getString(R.string.accessibility));
    this.photo4.setTag(photo4.getResources().getString(R.string.accessibility));
    this.photo5.setTag(photo5.getResources().getString(R.string.accessibility));
    this.flowBottom.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so the binding can be looked up
    // from the view.
    root.setTag(R.id.dataBinding, this);
    // Ids do not follow field order. Going by the listeners b attaches, id 1 is overflowIcon, 2
    // photo1, 3 photo2, 4 photo3, 5 photo4 and 6 photo5.
    this.mCallback1 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
    this.mCallback2 = new com.google.android.material.datepicker.a0_2(this, 5, 2);
    this.mCallback3 = new com.google.android.material.datepicker.a0_2(this, 4, 2);
    this.mCallback4 = new com.google.android.material.datepicker.a0_2(this, 6, 2);
    this.mCallback5 = new com.google.android.material.datepicker.a0_2(this, 2, 2);
    this.mCallback6 = new com.google.android.material.datepicker.a0_2(this, 3, 2);
    // Marks a full rebind before any setter runs, so the first b pass fills every view, including
    // the click listeners, which are attached only when bit 0x8 is set.
    j();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    o();
  }

  @Override
  public final boolean m(int localFieldId, int localFieldId2, Object object) {
    return false;
  }

  @Override
  public final void setCallback(IQuestionDetailPageCallback Callback) {
    this.callback = Callback;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    a(24);
    o();
  }

  @Override
  public final void setItems(ArrayList Items) {
    this.items = Items;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    a(117);
    o();
  }

  @Override
  public final void setImageLoader(com.squareup.picasso.Picasso ImageLoader) {
    this.imageLoader = ImageLoader;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    a(141);
    o();
  }

  @Override
  public final void b() {
    long dirtyFlags = 0;
    // Copies and zeroes the mask in one locked step, so a setter that runs during this pass leaves
    // its bit for the next pass instead of losing it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each variable is read once, so a setter that runs after this point does not change what this
    // pass writes.
    com.squareup.picasso.Picasso imageLoader = this.imageLoader;
    java.util.ArrayList Items2 = items;
    boolean singleItem = false;
    boolean twoItems = false;
    boolean moreThanTwo = false;
    int labelCountVisiblity = 0;
    int flowTopVisibility = 0;
    int overflowIconVisibility = 0;
    int flowBottomVisibility = 0;
    int constraintRootVisibility = 0;
    int photoListVisibility = 0;
    java.lang.String labelCountText = null;
    java.lang.String avatarURL1 = null;
    java.lang.String avatarURL2 = null;
    java.lang.String avatarURL3 = null;
    java.util.ArrayList<FileItem> photoListItems = null;

        // Runs for items, loader or full rebind and derives one URL for each of the first three
        // slots.
        if ((dirtyFlags & 0xeL) != 0) {
            // The grid lookups use the ExtensionsKt.orEmpty result, while the recycler part below
            // works on Items2 itself with its own null checks.
            java.util.ArrayList items = ExtensionsKt.orEmpty(Items2);

            FileItem thirdFile = (FileItem) p_2.f(2, items);

            FileItem firstFile = (FileItem) p_2.f(0, items);

            FileItem secondFile = (FileItem) p_2.f(1, items);

            avatarURL3 = retrofit2.a_2.q(thirdFile);
            avatarURL1 = retrofit2.a_2.q(firstFile);
            avatarURL2 = retrofit2.a_2.q(secondFile);
            // Counts and the layout choice are recomputed only for items or a full rebind (0xc),
            // never for a loader change alone.
            if ((dirtyFlags & 0xcL) != 0) {
                int size = items.size();
                // Worked case: size 5 makes moreThanThree and moreThanTwo true and the other two
                // flags false, and counter11 is 2, so flowBottom and a label built from "+" and 2
                // show. Size 2 selects only flowTop, size 1 only overflowIcon, and size 0 none of
                // them.
                boolean moreThanThree = size > 3;
                twoItems = size == 2;
                moreThanTwo = size > 2;
                // count of photos not shown in the grid
                int counter11 = size - 3;
                singleItem = size == 1;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (moreThanThree) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // twoItems sets 0x20 and 0x800, which enable the second-item and first-item
                    // isVideo lookups further down.
                    if (twoItems) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // moreThanTwo sets 0x2000000, 0x8000000000 and 0x200, which enable the
                    // third-item, second-item and first-item isVideo lookups further down.
                    if (moreThanTwo) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // singleItem sets 0x20000000, which enables the first-item isVideo lookup.
                    if (singleItem) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // With size 1, counter11 is -2, but the label stays GONE because moreThanThree is
                // false.
                labelCountVisiblity = (moreThanThree) ? View.VISIBLE : View.GONE;
                flowTopVisibility = (twoItems) ? View.VISIBLE : View.GONE;
                flowBottomVisibility = (moreThanTwo) ? View.VISIBLE : View.GONE;
                labelCountText = StringUtils.concatInt("+", counter11);
                overflowIconVisibility = (singleItem) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // count comes from the raw Items2, so a null list gives 0 and hides
                // constraintRoot, the whole grid.
                int count = (Items2 != null) ? Items2.size() : 0;
                // Keeps only the items for which retrofit2.a_2.A returns false. The recycler shows
                // this list and is hidden when nothing remains, even if the grid has items.
                photoListItems = new ArrayList<>();
                if (Items2 != null && ListUtils.hasItems(Items2)) {
                    for (FileItem fileItem : (ArrayList<FileItem>) Items2) {
                        if (!retrofit2.a_2.A(fileItem)) {
                            photoListItems.add(fileItem);
                        }
                    }
                }
                // True for any non-empty list, including one whose items were all filtered out of
                // photoListItems.
                boolean intial = count > 0;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (intial) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                constraintRootVisibility = (intial) ? View.VISIBLE : View.GONE;
                boolean hasPhotoListItems = photoListItems.size() > 0;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (hasPhotoListItems) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                photoListVisibility = (hasPhotoListItems) ? View.VISIBLE : View.GONE;
            }
        }

        boolean isVideo3 = false;
        // Each lookup is gated by the derived bits set above, so an item's type is read only when
        // a layout showing that slot was chosen. A null Items2 or a null item leaves the flag
        // false.
        if ((dirtyFlags & 0x2000000L) != 0) {
                FileItem thirdItem = null;
                if ((Items2) != null) {
                    thirdItem = (FileItem) p_2.f(2, Items2);
                }


                if ((thirdItem) != null) {
                    isVideo3 = thirdItem.isVideo();
                }
        }

        boolean isVideo2 = false;
        if ((dirtyFlags & 0x8000000020L) != 0) {
                FileItem secondItem = null;
                if ((Items2) != null) {
                    secondItem = (FileItem) p_2.f(1, Items2);
                }


                if ((secondItem) != null) {
                    isVideo2 = secondItem.isVideo();
                }
        }

        boolean isVideo1 = false;
        if ((dirtyFlags & 0x20000a00L) != 0) {
                FileItem firstItem = null;
                if ((Items2) != null) {
                    firstItem = (FileItem) p_2.f(0, Items2);
                }


                if ((firstItem) != null) {
                    isVideo1 = firstItem.isVideo();
                }
        }

        int circleImage1Visibility = 0;
        int circleImage2Visibility = 0;
        int circleImage3Visibility = 0;
        int circleImage4Visibility = 0;
        int circleImage5Visibility = 0;
        int circleImage6Visibility = 0;
        // Each marker is VISIBLE only when its layout is chosen and its slot's item is a video.
        // For example, a two-item list whose second item is a video shows circleImage6, a
        // three-or-more list whose first item is a video shows circleImage1, and circleImage4
        // serves the single-item layout.
        if ((dirtyFlags & 0xcL) != 0) {
                // each circle image belongs to one photo slot of the current layout
                boolean showSecondOfTwo = (twoItems) ? isVideo2 : false;
                boolean showFirstOfMany = (moreThanTwo) ? isVideo1 : false;
                boolean showFirstOfTwo = (twoItems) ? isVideo1 : false;
                boolean showThirdOfMany = (moreThanTwo) ? isVideo3 : false;
                boolean showSingle = (singleItem) ? isVideo1 : false;
                boolean showSecondOfMany = (moreThanTwo) ? isVideo2 : false;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showSecondOfTwo) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showFirstOfMany) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showFirstOfTwo) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showThirdOfMany) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showSingle) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showSecondOfMany) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                circleImage6Visibility = ((showSecondOfTwo) ? View.VISIBLE : View.GONE);
                circleImage1Visibility = ((showFirstOfMany) ? View.VISIBLE : View.GONE);
                circleImage5Visibility = ((showFirstOfTwo) ? View.VISIBLE : View.GONE);
                circleImage3Visibility = ((showThirdOfMany) ? View.VISIBLE : View.GONE);
                circleImage4Visibility = ((showSingle) ? View.VISIBLE : View.GONE);
                circleImage2Visibility = ((showSecondOfMany) ? View.VISIBLE : View.GONE);
        }
        // Visibilities, the label and the recycler list are written only on 0xc passes, so a
        // loader change alone leaves them as they were.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindItems(this.photoList, photoListItems);
            this.photoList.setVisibility(photoListVisibility);
            this.constraintRoot.setVisibility(constraintRootVisibility);
            this.circleImage1.setVisibility(circleImage1Visibility);
            this.circleImage2.setVisibility(circleImage2Visibility);
            this.circleImage3.setVisibility(circleImage3Visibility);
            kotlinx.coroutines.b0_2.T(this.titleText, labelCountText);
            this.titleText.setVisibility(labelCountVisiblity);
            this.circleImage4.setVisibility(circleImage4Visibility);
            this.circleImage5.setVisibility(circleImage5Visibility);
            this.circleImage6.setVisibility(circleImage6Visibility);
            this.flowTop.setVisibility(flowTopVisibility);
            this.overflowIcon.setVisibility(overflowIconVisibility);
            this.flowBottom.setVisibility(flowBottomVisibility);
        }
        // Listeners are attached only on a full rebind. They read this.callback and this.items
        // when clicked, so later setter calls take effect without attaching them again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.photo1.setOnClickListener(this.mCallback5);
            this.photo2.setOnClickListener(this.mCallback6);
            this.overflowIcon.setOnClickListener(this.mCallback1);
            this.photo3.setOnClickListener(this.mCallback3);
            this.photo4.setOnClickListener(this.mCallback2);
            this.photo5.setOnClickListener(this.mCallback4);
        }
        // Every slot view loads an image on each 0xe pass, whether it is shown or not, with the
        // systemgrey2 color and the album_detail_place_empty drawable. photo1, overflowIcon and
        // photo3 use the first item's URL, photo2 and photo4 the second's, and photo5 the third's,
        // which matches the one-, two- and three-slot layouts.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageLoader.loadImage(this.photo1, avatarURL1, imageLoader, p_2.e(R.color.systemgrey2, this.photo1),
                    ExtensionsKt.getDrawable(this.photo1.getContext(), R.drawable.album_detail_place_empty));
            ImageLoader.loadImage(this.photo2, avatarURL2, imageLoader, p_2.e(R.color.systemgrey2, this.photo2),
                    ExtensionsKt.getDrawable(this.photo2.getContext(), R.drawable.album_detail_place_empty));
            // overflowIcon is the one view loaded through ImageLoaderHelper.loadImage instead of
            // ImageLoader.loadImage; its color and placeholder are built first with the same
            // values the other slots use.
            int overflowColor = p_2.e(R.color.systemgrey2, this.overflowIcon);
            Drawable overflowPlaceholder = ExtensionsKt.getDrawable(this.overflowIcon.getContext(),
                    R.drawable.album_detail_place_empty);
            ImageLoaderHelper helper = ImageLoader.helper;
            ImageLoaderHelper.loadImage(this.overflowIcon, avatarURL1, imageLoader, overflowColor, overflowPlaceholder);
            ImageLoader.loadImage(this.photo3, avatarURL1, imageLoader, p_2.e(R.color.systemgrey2, this.photo3),
                    ExtensionsKt.getDrawable(this.photo3.getContext(), R.drawable.album_detail_place_empty));
            ImageLoader.loadImage(this.photo4, avatarURL2, imageLoader, p_2.e(R.color.systemgrey2, this.photo4),
                    ExtensionsKt.getDrawable(this.photo4.getContext(), R.drawable.album_detail_place_empty));
            ImageLoader.loadImage(this.photo5, avatarURL3, imageLoader, p_2.e(R.color.systemgrey2, this.photo5),
                    ExtensionsKt.getDrawable(this.photo5.getContext(), R.drawable.album_detail_place_empty));
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        java.util.ArrayList Items2 = this.items;
        boolean callbackJavaLangObjectNull = false;
        IQuestionDetailPageCallback callback = this.callback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.imageClicked(ExtensionsKt.orEmpty(Items2), 0);
        }
        break;
      }
      case 5: {
        java.util.ArrayList Items2 = this.items;
        boolean callbackJavaLangObjectNull = false;
        IQuestionDetailPageCallback callback = this.callback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.imageClicked(ExtensionsKt.orEmpty(Items2), 1);
        }
        break;
      }
      case 4: {
        java.util.ArrayList Items2 = this.items;
        boolean callbackJavaLangObjectNull = false;
        IQuestionDetailPageCallback callback = this.callback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.imageClicked(ExtensionsKt.orEmpty(Items2), 0);
        }
        break;
      }
      case 6: {
        java.util.ArrayList Items2 = this.items;
        boolean callbackJavaLangObjectNull = false;
        IQuestionDetailPageCallback callback = this.callback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.imageClicked(ExtensionsKt.orEmpty(Items2), 2);
        }
        break;
      }
      case 2: {
        java.util.ArrayList Items2 = this.items;
        boolean callbackJavaLangObjectNull = false;
        IQuestionDetailPageCallback callback = this.callback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.imageClicked(ExtensionsKt.orEmpty(Items2), 0);
        }
        break;
      }
      case 3: {
        java.util.ArrayList Items2 = this.items;
        boolean callbackJavaLangObjectNull = false;
        IQuestionDetailPageCallback callback = this.callback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.imageClicked(ExtensionsKt.orEmpty(Items2), 1);
        }
        break;
      }
      default:
        break;
    }
  }
}
