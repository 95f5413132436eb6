/*
 * Applies the single-choice color filter. Selecting a color first takes back the sortPriority
 * point granted for the previously chosen color, then gives every flag containing the new color
 * one extra point. Choosing None only takes that point back. MainActivity.numFiltersSelected
 * counts the color filter once while any color is chosen, and the list is then re-sorted and the
 * adapter refreshed.
 */
package com.ixvarex.flagdatabaselite;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class ColorSpinnerListener implements AdapterView.OnItemSelectedListener {

	/**
	 * Color whose point is currently applied, or null when None is selected; it lets a switch undo
	 * exactly what the last selection added.
	 */
	private ColorEnum oldSelectedColor;
	private ArrayList<ItemDetails> flagDatabase;

    public ColorSpinnerListener(ArrayList<ItemDetails> flagDatabase)
    {
    	this.flagDatabase = flagDatabase;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
    {
    	int currentPriority;
    	String selectedText = parentView.getSelectedItem().toString();
    	
    	if (!selectedText.equalsIgnoreCase(parentView.getResources().getString(R.string.None))) {
            if (oldSelectedColor == null) 
                MainActivity.numFiltersSelected++;
            
        	// Spinner text other than None must match a ColorEnum name, or valueOf throws
        	// IllegalArgumentException. Locale.ROOT keeps the upper-casing independent of the
        	// device language.
        	ColorEnum selectedColor = ColorEnum.valueOf(selectedText.toUpperCase(Locale.ROOT));
        	
            for (int i=0; i < flagDatabase.size(); i++) {
            	// Example: a red-and-blue flag at 0 gets 1 after Red is chosen; switching to Blue
            	// removes the red point and then adds the blue one, leaving 1.
            	if (oldSelectedColor != null) {
	                if (flagDatabase.get(i).getColorList().contains(oldSelectedColor)) {	
	                	currentPriority = flagDatabase.get(i).getSortPriority();
	                	flagDatabase.get(i).setSortPriority(Math.max(currentPriority - 1,0));
	                }
            	}
                if (flagDatabase.get(i).getColorList().contains(selectedColor)) {
                	currentPriority = flagDatabase.get(i).getSortPriority();
                	flagDatabase.get(i).setSortPriority(currentPriority + 1);
                }
            }
            oldSelectedColor = selectedColor;
        } else {
        
         	// Only a color filter that was counted is taken off the count.
         	if (oldSelectedColor != null)
         	    MainActivity.numFiltersSelected = Math.max(MainActivity.numFiltersSelected - 1,0);
            
        	for (int i=0; i < flagDatabase.size(); i++) {
        		if (oldSelectedColor != null) {
	                if (flagDatabase.get(i).getColorList().contains(oldSelectedColor)) {
	                	currentPriority = flagDatabase.get(i).getSortPriority();
	                	flagDatabase.get(i).setSortPriority(Math.max(currentPriority - 1,0));
	                }
        		}
            }
        	oldSelectedColor = null;
        }
        	
    	FlagComparator flagComparator = new FlagComparator();
    	Collections.sort(flagDatabase,flagComparator);
        
    	MainActivity.FlagListSectionFragment.listAdapter.notifyDataSetChanged();
    	MainActivity.FlagListSectionFragment.listAdapter.UpdateSections();
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // do nothing
    }
}
