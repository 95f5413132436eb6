/*
 * Loads the flag data file into a static list that the whole app shares, sorts it with
 * FlagComparator, and shows two pager pages: the list and the filter controls. Every check box and
 * colour spinner gets a listener holding that same list, so filtering re-sorts it in place. The
 * list adapter and the full-screen activity read this same list, so a list position and a
 * full-screen page index always name the same flag. The state is static, so it outlives single
 * fragments and activities, and each onCreate reloads the file, which discards any earlier
 * priorities.
 */
package com.ixvarex.flagdatabaselite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Start screen: two swipeable sections, the flag list and the filter page that re-sorts it.
 */
public class MainActivity extends FragmentActivity {

    /**
     * The flags of res/raw/database in the list's current order; the filter listeners sort it in
     * place.
     */
    public static ArrayList<ItemDetails> flagDatabase = new ArrayList<ItemDetails>();
    /**
     * Reset to zero on every reload; the filter tests expect it to count the filters in use, with
     * None not counted.
     */
    public static int numFiltersSelected;
    /**
     * Whether the full-screen pages show the flag's name; a single tap on a page flips it.
     */
    public static boolean showFullScreenText = true;

    /**
     * Each of these boxes gets its own CheckBoxListener on the shared list when the filter page is
     * built.
     */
    private static final int[] FEATURE_CHECKBOXES = {R.id.triangle_checkBox, R.id.stars_checkBox,
            R.id.crescent_checkbox, R.id.sun_checkbox, R.id.unionjack_checkBox,
            R.id.horizontalstripes_checkbox, R.id.verticalstripes_checkbox, R.id.chevron_checkbox,
            R.id.canton_checkbox, R.id.cross_checkbox, R.id.diagonal_checkbox, R.id.saltire_checkbox};
    private static final int[] COLOR_SPINNERS = {R.id.color_1_spinner, R.id.color_2_spinner,
            R.id.color_3_spinner};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must be filled before the pager builds the list fragment, whose adapter wraps
        // flagDatabase.
        loadFlagDatabase();
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.pager);
        // Position 0 is the list and any other position is the filter page. FragmentPagerAdapter
        // only calls getItem for pages the fragment manager does not already hold.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new FlagListSectionFragment() : new FlagFilterSectionFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.title_section1 : R.string.title_section2);
            }
        });
    }

    /**
     * Reads one flag a line: name;thumbnail drawable;hi-res picture in assets;colours;features.
     */
    private void loadFlagDatabase() {
        // The list is static and outlives activity instances, so it is cleared first or a second
        // onCreate would double every flag.
        flagDatabase.clear();
        numFiltersSelected = 0;
        // Try-with-resources closes the raw resource stream even when a line fails to parse.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.database), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // String.split drops trailing empty fields, so a blank line or a line with fewer
                // than five non-empty fields throws ArrayIndexOutOfBoundsException below.
                String[] fields = line.split(";");
                ItemDetails flag = new ItemDetails();
                flag.setName(fields[0]);
                flag.setImageThumbResourceNumber(
                        getResources().getIdentifier(fields[1], "drawable", getPackageName()));
                flag.setHiresFilename(fields[2]);
                for (String color : fields[3].split(",")) {
                    // valueOf is exact and case-sensitive, so an unknown colour word throws
                    // IllegalArgumentException and aborts onCreate.
                    flag.addColor(ColorEnum.valueOf(color));
                }
                // An empty features field splits to one empty string, which setFeature rejects, so
                // every flag needs at least one feature.
                for (String feature : fields[4].split(",")) {
                    setFeature(flag, feature);
                }
                flagDatabase.add(flag);
            }
        } catch (IOException e) {
            // Wrapped as unchecked, so an unreadable data file fails activity creation instead of
            // showing an empty list.
            throw new IllegalStateException("res/raw/database unreadable", e);
        }
        // After loading, the order is by name unless priorities differ; the comparator test shows
        // higher priority first, then name.
        Collections.sort(flagDatabase, new FlagComparator());
    }

    /**
     * Any unrecognised word throws, so one misspelled feature in the file stops the whole load.
     */
    private static void setFeature(ItemDetails flag, String feature) {
        switch (feature) {
            case "triangles": flag.setHasTriangles(true); break;
            case "stars": flag.setHasStars(true); break;
            case "crescent": flag.setHasCrescent(true); break;
            case "sun": flag.setHasSun(true); break;
            case "unionjack": flag.setHasUnionJack(true); break;
            case "horizontalstripes": flag.setHasHorizontalStripes(true); break;
            case "verticalstripes": flag.setHasVerticalStripes(true); break;
            case "chevron": flag.setHasChevron(true); break;
            case "canton": flag.setHasCanton(true); break;
            case "cross": flag.setHasCross(true); break;
            case "diagonal": flag.setHasDiagonal(true); break;
            case "saltire": flag.setHasSaltire(true); break;
            default: throw new IllegalArgumentException("Unknown feature " + feature);
        }
    }

    /**
     * First section: the flags with thumbnail, name and sort priority; a tap opens the flag full
     * screen.
     */
    public static class FlagListSectionFragment extends ListFragment {

        /**
         * Replaced each time the list view is built. Because it is static, code without a fragment
         * reference can reach it, as the tests do.
         */
        public static FlagListAdapter listAdapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // The adapter wraps flagDatabase itself, so sorting that list in place changes what
            // the rows show.
            listAdapter = new FlagListAdapter(getActivity(), flagDatabase);
            setListAdapter(listAdapter);
            // ListFragment finds its list in this layout by the id android.R.id.list, which the
            // tests also look up.
            return inflater.inflate(R.layout.fragment_flag_list, container, false);
        }

        @Override
        public void onListItemClick(ListView list, View row, int position, long id) {
            // Only the index is passed, and the full-screen activity looks it up in the same
            // static list.
            startActivity(new Intent(getActivity(), MainFullScreenActivity.class)
                    .putExtra(MainFullScreenActivity.EXTRA_POSITION, position));
        }
    }

    /**
     * Second section: the feature check boxes and colour spinners that re-sort the list.
     */
    public static class FlagFilterSectionFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_flag_filter, container, false);
            for (int id : FEATURE_CHECKBOXES) {
                view.findViewById(id).setOnClickListener(new CheckBoxListener(flagDatabase));
            }
            for (int id : COLOR_SPINNERS) {
                Spinner spinner = view.findViewById(id);
                // Each spinner gets its own adapter over the same colour array.
                ArrayAdapter<CharSequence> colors = ArrayAdapter.createFromResource(getActivity(),
                        R.array.color_list, android.R.layout.simple_spinner_item);
                colors.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(colors);
                // A spinner reports its first item once when it is laid out, so the listener sees
                // a None selection before any user choice.
                spinner.setOnItemSelectedListener(new ColorSpinnerListener(flagDatabase));
            }
            return view;
        }
    }
}
