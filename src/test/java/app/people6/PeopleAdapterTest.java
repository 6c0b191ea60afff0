/*
 * Checks how PeopleAdapter lays out site member rows and the loading row after them. Rows are
 * PeopleItem2 entries, with a null entry as the loading row, and each is created and bound through
 * the adapter's public RecyclerView methods. The bound PeopleItemHolder then shows the name, the
 * role tag and the line made from the title and department.
 */
package app.people6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ralvonix.PeopleItem2;

/**
 * A US English locale, so the role label and the joining word in the expected text come out in
 * English.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class PeopleAdapterTest {

    private static PeopleItem2 person(String name, String title, String department, String role) {
        PeopleItem2 p = new PeopleItem2();
        p.setName(name);
        p.setTitle(title);
        p.setDepartment(department);
        p.setOwner_member(role);
        return p;
    }

    @Test
    public void siteMembersShowTheirRoleAndWhereTheyWorkAndALoadingRowFollows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Applies the app theme before any row is inflated from this activity.
        activity.setTheme(R.style.AppTheme);
        ArrayList<Object> rows = new ArrayList<>();
        rows.add(person("Ada", "Engineer", "R&D", "owner"));
        rows.add(person("Bob", null, "Sales", "member"));
        // The null entry is the loading row, which takes a view type of its own.
        rows.add(null);
        PeopleAdapter adapter = new PeopleAdapter(0, activity, rows);
        // The count is set explicitly here rather than read from the list.
        adapter.setItemCount(rows.size());
        assertEquals(3, adapter.getItemCount());
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));

        FrameLayout parent = new FrameLayout(activity);
        // createViewHolder and bindViewHolder call through to the adapter's own create and bind
        // code.
        RecyclerView.ViewHolder owner = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(owner, 0);
        PeopleItemHolder ownerRow = (PeopleItemHolder) owner;
        assertEquals("Ada", ownerRow.getNameText().getText().toString());
        assertEquals("Owner", ownerRow.getTagText().getText().toString());
        assertEquals(View.VISIBLE, ownerRow.getTagText().getVisibility());
        // With both title and department present, the line reads as the title in the department.
        assertEquals("Engineer in R&D", ownerRow.getDesignationText().getText().toString());

        RecyclerView.ViewHolder member = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(member, 1);
        PeopleItemHolder memberRow = (PeopleItemHolder) member;
        assertEquals(View.GONE, memberRow.getTagText().getVisibility());
        // A member gets no tag, and with no title only the department is shown.
        assertEquals("Sales", memberRow.getDesignationText().getText().toString());
    }
}
