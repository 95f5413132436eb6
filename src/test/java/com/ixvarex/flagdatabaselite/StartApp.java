/*
 * Starts MainActivity under Robolectric and prints its title, the flag count and each row's name
 * and priority. It shows the first screen without a device.
 */
package com.ixvarex.flagdatabaselite;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what the first screen shows:
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(android.R.id.list);
        ListAdapter rows = list.getAdapter();
        // The count comes from the adapter, so it is the number of lines in the data file.
        System.out.println(activity.getTitle() + ": " + rows.getCount() + " flags (name, priority)");
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built from the adapter, so every flag prints no matter how many children
            // the list has laid out.
            View row = rows.getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.name)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.pri)).getText());
        }
    }
}
