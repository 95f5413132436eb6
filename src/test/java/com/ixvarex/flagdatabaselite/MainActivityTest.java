/*
 * Checks the first screen: the ten flags of the data file in comparator order, which with all
 * priorities at 0 is by name. It also checks the first row's thumbnail drawable and the
 * fast-scroll index built from first letters.
 */
package com.ixvarex.flagdatabaselite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listShowsTheDataFileInComparatorOrder() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(android.R.id.list);

        // Germany and Guyana share G, Jamaica and Japan share J, and so on, which gives the six
        // sections below.
        String[] expected = {"France", "Germany", "Guyana", "Jamaica", "Japan", "New Zealand",
                "Sri Lanka", "Switzerland", "Tanzania", "Turkey"};
        assertEquals(expected.length, list.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(expected[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals("0", ((TextView) row.findViewById(R.id.pri)).getText().toString());
        }
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(R.drawable.flag_of_france_thumb,
                shadowOf(((ImageView) first.findViewById(R.id.photo)).getDrawable()).getCreatedFromResId());
        assertArrayEquals(new Object[] {"F", "G", "J", "N", "S", "T"},
                MainActivity.FlagListSectionFragment.listAdapter.getSections());
        // Section 2 is J, which starts at row 3 with Jamaica.
        assertEquals(3, MainActivity.FlagListSectionFragment.listAdapter.getPositionForSection(2));
        // Row 4 is Japan, after J starts at 3 and before N starts at 5, so it lies in section 2.
        assertEquals(2, MainActivity.FlagListSectionFragment.listAdapter.getSectionForPosition(4));
    }
}
