/*
 * Abstract holder for a result section: a result RecyclerView, a title, three further texts and a
 * divider, plus five layout variables. Subclasses set the variables through abstract setters;
 * getters read them back, and the list is exposed under two names.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.p_2;

import app.home.model.HomeSectionModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class SearchResultBinding extends p_2 {

  public final RecyclerView resultList;

  public final CustomTextView_Semibold titleText;

  public final CustomTextView_Regular firstText;

  public final CustomTextView_Regular secondText;

  public final CustomTextView_Semibold thirdText;

  public final View dividerView;

  public HomeSectionModel mResultModel;

  /**
   * mCount and mColor are boxed Integers, null until their setters run, so code that unboxes the
   * getter results must handle null.
   */
  public Integer mCount;

  public Integer mColor;

  public String mQuery;

  public IRecyclerViewClickListener mListener;

  public SearchResultBinding(Object bindingComponent, View root,
      RecyclerView resultList, CustomTextView_Semibold titleText,
      CustomTextView_Regular firstText, CustomTextView_Regular secondText,
      CustomTextView_Semibold thirdText, View dividerView) {
    // Only the views are stored here; all five variables start null.
    super(root, 0, bindingComponent);
    this.resultList = resultList;
    this.titleText = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.dividerView = dividerView;
  }

  public abstract void setResultModel(HomeSectionModel resultModel);

  public abstract void setCount(Integer count);

  public abstract void setColor(Integer color);

  public abstract void setQuery(String query);

  public abstract void setListener(IRecyclerViewClickListener listener);

    /** The section's only list, under the name the home tile holders use for it. */
    public RecyclerView getRecyclerView() {
        // getRecyclerView and getList both return resultList, so either name reaches the same
        // list.
        return resultList;
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public Integer getColor() {
        // Each getter returns the field as last written, with no copy or default.
        return mColor;
    }

    public Integer getCount() {
        return mCount;
    }

    public IRecyclerViewClickListener getListener() {
        return mListener;
    }

    public String getQuery() {
        return mQuery;
    }

    public HomeSectionModel getResultModel() {
        return mResultModel;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public RecyclerView getList() {
        return resultList;
    }
}
