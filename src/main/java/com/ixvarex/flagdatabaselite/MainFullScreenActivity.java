/*
 * Shows each flag's hi-res asset picture full screen, one BrowserFragment per flag, paged in the
 * same order as MainActivity.flagDatabase. The pager opens at the list position it was started
 * with. The adapter adds every page to mPageReferenceMap when it is instantiated and removes it
 * when destroyed, so code that toggles the name overlay can reach all live pages.
 * FragmentStatePagerAdapter destroys pages away from the current one, so the map holds only the
 * current page and its neighbours.
 */
package com.ixvarex.flagdatabaselite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Swipeable full-screen pages of the flags in the list's current order, opened at the tapped flag.
 */
public class MainFullScreenActivity extends FragmentActivity {

    public static final String EXTRA_POSITION = "position";

    /**
     * The pages that exist now, by position; ClickableWebView toggles the name on each.
     */
    HashMap<Integer, BrowserFragment> mPageReferenceMap = new HashMap<Integer, BrowserFragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hi_res_fullscreen_flag_viewpager);

        ViewPager pager = findViewById(R.id.my_pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Indexes the shared list directly, so a list that shrinks while this activity is
                // open would leave the page count stale.
                ItemDetails flag = MainActivity.flagDatabase.get(position);
                // Page HTML: the asset file from the flag's hi-res name, with no margin and scaled
                // to the page width.
                return BrowserFragment.newInstance("<html><body style=\"margin:0\"><img src=\"file:///android_asset/"
                        + flag.getHiresFilename() + "\" width=\"100%\"/></body></html>", flag.getName());
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BrowserFragment page = (BrowserFragment) super.instantiateItem(container, position);
                // Registered after super, so a fragment that the adapter restores rather than
                // creates is also recorded.
                mPageReferenceMap.put(position, page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                mPageReferenceMap.remove(position);
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return MainActivity.flagDatabase.size();
            }
        });
        // Without the extra, the pager starts at the first flag.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
