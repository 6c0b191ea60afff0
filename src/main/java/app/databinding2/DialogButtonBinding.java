/*
 * Abstract binding holding two RelativeLayout sections and a Button, all fixed at construction. It
 * also has a ContentDetailViewModel handler field that subclasses set through setHandler.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;

public abstract class DialogButtonBinding extends p_2 {
	public ContentDetailViewModel mHandler;
	public final RelativeLayout mFirstLayout;
	public final RelativeLayout mSecondLayout;
	public final Button mButton;

	public DialogButtonBinding(Object _bindingComponent, View _root,
		RelativeLayout firstLayout, RelativeLayout secondLayout, Button button) {
		super(_root, 5, _bindingComponent);
		this.mFirstLayout = firstLayout;
		this.mSecondLayout = secondLayout;
		this.mButton = button;
	}

	/**
	 * Subclasses decide how the handler is stored; nothing in this class reads it.
	 */
	public abstract void setHandler(@Nullable ContentDetailViewModel handler);
}
