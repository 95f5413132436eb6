/*
 * Orders flags by sortPriority, highest first, breaking ties by case-sensitive ascending name.
 */
package com.ixvarex.flagdatabaselite;

import java.util.Comparator;

public class FlagComparator implements Comparator<ItemDetails> {

    @Override
    public int compare(ItemDetails A, ItemDetails B)
    {
    	return B.getSortPriority() > A.getSortPriority() ? 1 : B.getSortPriority() == A.getSortPriority() ? A.getName().compareTo(B.getName()) :  -1;
    }
}
