/*
 * Abstract binding that holds one LinearLayout, layoutContainer, assigned once in its constructor
 * after the root and component go to the superclass.
 */
package app.databinding3;

public abstract class ContainerItemBinding extends androidx.databinding.p_2 {

    public final android.widget.LinearLayout layoutContainer;

    public ContainerItemBinding(Object _bindingComponent, android.view.View _root
        , android.widget.LinearLayout layoutContainer
    ) {
        super(_root, 0, _bindingComponent);
        this.layoutContainer = layoutContainer;
    }

}
