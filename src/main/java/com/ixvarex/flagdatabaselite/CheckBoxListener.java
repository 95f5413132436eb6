/*
 * Reacts to a feature checkbox tap by raising or lowering the sortPriority of every flag that has
 * that feature and updating the shared MainActivity.numFiltersSelected count. It then re-sorts the
 * shared list with FlagComparator and refreshes the list adapter, so the best matches rise to the
 * top.
 */
package com.ixvarex.flagdatabaselite;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Collections;

public class CheckBoxListener implements View.OnClickListener {

	private ArrayList<ItemDetails> flagDatabase;
	
	public CheckBoxListener(ArrayList<ItemDetails> flagDatabase)
    {
    	this.flagDatabase = flagDatabase;
    }

    @Override
    public void onClick(View parentView)
    {
    	CheckBox checkBox = (CheckBox) parentView;

    	if (checkBox.isChecked()) {
            flagSort(checkBox, 1);
    		MainActivity.numFiltersSelected++;
    	} else {
    		flagSort(checkBox, -1);
    		MainActivity.numFiltersSelected--;
    	}
    	
    	FlagComparator flagComparator = new FlagComparator();
    	Collections.sort(flagDatabase,flagComparator);
    	
    	MainActivity.FlagListSectionFragment.listAdapter.notifyDataSetChanged();
    	MainActivity.FlagListSectionFragment.listAdapter.UpdateSections();
    }
    
    /**
     * A checkbox id unknown to getFeatureForCheckbox matches no flag. The clamp keeps priorities
     * at zero or above, so a flag at 2 drops to 1 on uncheck and a flag at 0 stays at 0.
     */
    private void flagSort(CheckBox checkBox, int inc) {
    	int sortPriority;
    	
    	for (int i=0; i < flagDatabase.size(); i++) {
    		    
			if (flagDatabase.get(i).getFeatureForCheckbox(checkBox.getId())) {
    				
    				sortPriority = flagDatabase.get(i).getSortPriority();
    				flagDatabase.get(i).setSortPriority(Math.max(sortPriority + inc, 0));
				}
    			
    		}	    	
    }
}
