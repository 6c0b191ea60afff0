package adapters2;

import androidx.recyclerview.widget.r0_2;

/**
 * Declares no members, so subclasses inherit only what r0_2 provides.
 */
public abstract class BaseListAdapter extends r0_2 {

}
