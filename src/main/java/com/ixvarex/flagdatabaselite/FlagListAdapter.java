/*
 * Adapts the shared flag list to rows showing thumbnail, name and sort priority, and keeps a
 * first-letter index for fast scrolling. The index is two parallel lists: the letters, and the row
 * where each run of that letter starts. They are built from the adapter's items in the order they
 * have when UpdateSections runs. After the backing list is re-sorted, the index stays stale until
 * UpdateSections is called again. getPositionForSection and getSectionForPosition only read those
 * two lists.
 */
package com.ixvarex.flagdatabaselite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the flag list, with a fast-scroll index of first letters in the list's current order.
 */
public class FlagListAdapter extends ArrayAdapter<ItemDetails> implements SectionIndexer {

    /**
     * Parallel to sectionPositions: entry i is a letter, and sectionPositions entry i is the row
     * where that letter's run begins.
     */
    private ArrayList<String> sections = new ArrayList<String>();
    private ArrayList<Integer> sectionPositions = new ArrayList<Integer>();

    public FlagListAdapter(Context context, ArrayList<ItemDetails> flags) {
        super(context, R.layout.item_details_view, flags);
        UpdateSections();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, which is safe only because all three child views are
        // overwritten below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_details_view, parent, false);
        ItemDetails flag = getItem(position);
        ((ImageView) row.findViewById(R.id.photo)).setImageResource(flag.getImageThumbResourceNumber());
        ((TextView) row.findViewById(R.id.name)).setText(flag.getName());
        ((TextView) row.findViewById(R.id.pri)).setText(String.valueOf(flag.getSortPriority()));
        return row;
    }

    /**
     * Rebuilds the index after a re-sort: a new section starts wherever the first letter changes.
     */
    public void UpdateSections() {
        sections.clear();
        sectionPositions.clear();
        for (int i = 0; i < getCount(); i++) {
            // A name that is empty throws here, because substring(0, 1) needs at least one
            // character.
            String letter = getItem(i).getName().substring(0, 1).toUpperCase();
            // Only the previous letter is compared, so a letter that comes back after another one
            // opens a second section. With France, Germany, Guyana, Jamaica, Japan, New Zealand
            // this gives F at 0, G at 1, J at 3 and N at 5.
            if (sections.isEmpty() || !letter.equals(sections.get(sections.size() - 1))) {
                sections.add(letter);
                sectionPositions.add(i);
            }
        }
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped to the first or last one, and an empty index maps
        // everything to row 0. With starts 0, 1, 3, 5, section 2 gives 3.
        return sectionPositions.isEmpty() ? 0
                : sectionPositions.get(Math.max(0, Math.min(section, sectionPositions.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // Walks forward while the next section starts at or before the position. With starts 0, 1,
        // 3, 5, position 4 stops at section 2.
        while (section + 1 < sectionPositions.size() && sectionPositions.get(section + 1) <= position) {
            section++;
        }
        return section;
    }
}
