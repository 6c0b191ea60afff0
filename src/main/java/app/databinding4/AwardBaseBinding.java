/*
 * Abstract base for award item bindings; it adds nothing beyond passing root and component upward.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.p_2;

public abstract class AwardBaseBinding extends p_2 {
	public AwardBaseBinding(Object _bindingComponent, View _root) {
		super(_root, 0, _bindingComponent);
	}
}
