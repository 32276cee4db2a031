package com.lanvedor.contact;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.components.SelectionCheckView;
import com.lanvedor.contact.picker.PhoneContactsSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneContactsSelectorTest {
    /** Tapping a phone-book row checks it and counts it in the subtitle. */
    @Test
    public void selectPhoneBookContacts() {
        PhoneBook.install(new Object[]{1L, "Ada", "+1 555 0101"}, new Object[]{2L, "Bo", "+1 555 0102"});
        PhoneContactsSelector selector = Robolectric.buildActivity(PhoneContactsSelector.class).setup().get();
        ListView list = selector.findViewById(R.id.phone_contacts_list);
        // Populated so getChildAt returns bound row views.
        shadowOf(list).populateItems();
        View row = list.getChildAt(1);
        assertEquals("+1 555 0102", ((TextView) row.findViewById(R.id.phone_number)).getText().toString());

        shadowOf(list).performItemClick(1);

        // Repopulated so the row's check state is read as it is after the click.
        shadowOf(list).populateItems();
        assertTrue(((SelectionCheckView) list.getChildAt(1).findViewById(R.id.selection_check)).isChecked());
        assertEquals("1 selected", selector.getSupportActionBar().getSubtitle().toString());
    }
}
