/*
 * Abstract binding for a bar of three included AwardBaseBinding children, buttonOne to
 * buttonThree, plus the root ConstraintLayout, all set once in the constructor.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ThreeButtonBarBinding extends androidx.databinding.p_2 {
    public final AwardBaseBinding buttonOne;
    public final AwardBaseBinding buttonTwo;
    public final AwardBaseBinding buttonThree;
      public final ConstraintLayout root;

  public ThreeButtonBarBinding(Object _bindingComponent, View _root, AwardBaseBinding buttonOne, AwardBaseBinding buttonTwo, AwardBaseBinding buttonThree, ConstraintLayout root) {
    // Passes 3 to super along with the root and the component, where the single-layout bindings
    // here pass 0.
    super(_root, 3, _bindingComponent);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.root = root;
  }

}
