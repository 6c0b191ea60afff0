/*
 * Binds one person and then another to a recognition user row, the way a recycled row is rebound,
 * and checks that the name follows the second person.
 */
package app.databinding3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeopleItemBinding3Test {
    /** A bound row given another person, as a recycled row is, shows that person's name. */
    @Test
    public void aRowGivenAnotherPersonShowsThatPerson() {
        // Robolectric starts no content providers by itself, so this registers the image library's
        // provider to give Picasso.get() a context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PeopleItemBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.recognize_user_list_item, null, false);
        // The row's image target is Picasso's shared instance.
        binding.setPicassoTarget(Picasso.get());
        PeopleItem ann = new PeopleItem();
        ann.setName("Ann Lee");
        binding.setPeopleItem(ann);
        // The first pass binds Ann, so setting Bo afterwards is a real rebind of an already bound
        // row.
        binding.executePendingBindings();
        PeopleItem bo = new PeopleItem();
        bo.setName("Bo Kim");
        binding.setPeopleItem(bo);
        binding.executePendingBindings();
        // Only the name is checked, and it must show Bo, not the earlier Ann.
        assertEquals("Bo Kim", binding.nameText.getText().toString());
    }
}
