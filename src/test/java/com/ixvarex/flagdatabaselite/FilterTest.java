/*
 * Drives the filter page under Robolectric and checks how check boxes and colour spinners change
 * sort priorities and the list order. Rows are read through the list's adapter, and priorities
 * straight from the static flagDatabase. Each test sets up a fresh MainActivity, which reloads the
 * data file and so starts every flag at priority 0 and the filter count at 0.
 */
package com.ixvarex.flagdatabaselite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    private MainActivity activity;
    private ListView list;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(android.R.id.list);
    }

    /**
     * Builds a fresh row, with no view to recycle, and returns name and priority, for example
     * "France 0".
     */
    private String row(int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.name)).getText() + " "
                + ((TextView) row.findViewById(R.id.pri)).getText();
    }

    private void select(int spinnerId, String color) {
        Spinner spinner = activity.findViewById(spinnerId);
        List<String> colors = Arrays.asList(activity.getResources().getStringArray(R.array.color_list));
        // Looks the label up in color_list, so the tests do not depend on the array's order.
        spinner.setSelection(colors.indexOf(color));
        // The spinner's selection callback is posted to the main looper, so idling runs the
        // listener before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ItemDetails flag(String name) {
        for (ItemDetails flag : MainActivity.flagDatabase) {
            if (flag.getName().equals(name)) {
                return flag;
            }
        }
        // Fails with the missing flag's name as the message.
        throw new AssertionError(name);
    }

    @Test
    public void checkingAFeatureLiftsItsFlagsAndUncheckingRestores() {
        // Turkey goes to priority 1 and so sorts above France, which starts the list at 0, and the
        // fast-scroll index starts with T.
        activity.findViewById(R.id.crescent_checkbox).performClick();
        assertEquals("Turkey 1", row(0));
        assertEquals("France 0", row(1));
        assertEquals("T", MainActivity.FlagListSectionFragment.listAdapter.getSections()[0]);

        // A second click unchecks, Turkey falls back to 0 and returns to its place by name, the
        // tenth row.
        activity.findViewById(R.id.crescent_checkbox).performClick();
        assertEquals("France 0", row(0));
        assertEquals("Turkey 0", row(9));
    }

    @Test
    public void choosingAColourLiftsItsFlagsAndNoneRestores() {
        // Sri Lanka is raised to 1 for orange and becomes the first row.
        select(R.id.color_1_spinner, "Orange");
        assertEquals("Sri Lanka 1", row(0));

        // None undoes the raise, so Sri Lanka returns to row 6 by name.
        select(R.id.color_1_spinner, "None");
        assertEquals("France 0", row(0));
        assertEquals("Sri Lanka 0", row(6));
    }

    @Test
    public void choosingAColourWorksUnderTurkishUpperCasing() {
        Locale locale = Locale.getDefault();
        // Under tr-TR, default-locale upper-casing turns i into a dotted capital İ. The White
        // choice must still raise Japan.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            select(R.id.color_1_spinner, "White");
            assertEquals(1, flag("Japan").getSortPriority());
        } finally {
            // The default locale is JVM-wide, so it is restored even when the assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void comparatorOrdersByPriorityThenName() {
        ItemDetails a = new ItemDetails();
        a.setName("A");
        ItemDetails b = new ItemDetails();
        b.setName("B");
        ItemDetails c = new ItemDetails();
        c.setName("C");
        // Only C has a priority (2), so it sorts first, and A and B tie at 0 and sort by name.
        c.setSortPriority(2);
        ArrayList<ItemDetails> flags = new ArrayList<ItemDetails>(Arrays.asList(b, a, c));
        Collections.sort(flags, new FlagComparator());
        assertEquals(Arrays.asList(c, a, b), flags);
    }

    @Test
    public void priorityNeverDropsBelowZero() {
        CheckBox stars = activity.findViewById(R.id.stars_checkBox);
        stars.setChecked(true);
        // The box starts checked, so this click unchecks it without any earlier raise, and Turkey
        // must stay at 0, not -1.
        stars.performClick();
        assertEquals(0, flag("Turkey").getSortPriority());

        select(R.id.color_1_spinner, "Red");
        // Forcing Japan back to 0 after Red raised it, so that switching to None tries to lower a
        // flag already at 0.
        flag("Japan").setSortPriority(0);
        select(R.id.color_1_spinner, "None");
        assertEquals(0, flag("Japan").getSortPriority());
    }

    @Test
    public void filterCountIgnoresNoneWithoutColourAndColourSwitches() {
        // Each spinner reports None once as it is laid out.
        assertEquals(0, MainActivity.numFiltersSelected);

        // Red then Blue on one spinner is a switch: the count stays at one, Japan loses its raise,
        // and France ends at 1.
        select(R.id.color_2_spinner, "Red");
        select(R.id.color_2_spinner, "Blue");
        assertEquals(1, MainActivity.numFiltersSelected);
        assertEquals(0, flag("Japan").getSortPriority());
        assertEquals(1, flag("France").getSortPriority());
    }
}
