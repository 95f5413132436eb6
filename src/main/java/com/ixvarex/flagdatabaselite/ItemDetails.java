/*
 * Holds one flag's data for the list and the filters: display strings, image resource numbers, its
 * colors, a yes/no field per design feature, and a mutable sortPriority. The listeners read
 * features through getFeatureForCheckbox or getColorList and move sortPriority up or down.
 * FlagComparator then orders the shared list by that priority.
 */
package com.ixvarex.flagdatabaselite;

import java.util.ArrayList;

public class ItemDetails {
	
    private String itemDescription;
    private String     name;
    private String     price;
    /**
     * Boxed Integer, so this and imageHiresResourceNumber stay null until set, unlike the int
     * fields, which start at 0.
     */
    private Integer    imageThumbResourceNumber;
    private String     hiresFilename;
    private Integer    imageHiresResourceNumber;
    /**
     * Colors may repeat, since addColor does not check. The filters only test contains, so a
     * repeated color still earns one point.
     */
    private ArrayList<ColorEnum> colorList = new ArrayList<ColorEnum>();
    private int		   imageNumber;
    private boolean    hasCrescent;
    private boolean    hasSun;
    private boolean    hasTriangles;
    private boolean    hasUnionJack;
    private boolean    hasStars;
    private boolean    hasHorizontalStripes;
    private boolean	   hasVerticalStripes;
    /**
     * hasChevron through hasSaltire have no individual getters; getFeatureForCheckbox is the only
     * read path for them.
     */
    private boolean	   hasChevron;
    private boolean	   hasCanton;
    private boolean    hasCross;
    private boolean    hasDiagonal;
    private boolean    hasSaltire;
    private String     wikipediaLink;
    private String	   latLong;
    /**
     * Filter score starting at 0: each checked feature and the chosen color add 1, and the
     * listeners clamp their decreases at 0.
     */
    private int sortPriority;
    
    /**
     * Returns the latLong string stored by setLatLong.
     */
    public String getMapName() {
    	return latLong;
    }

    public void setLatLong(String latLong) {
    	this.latLong = latLong;
    }
    
    /**
     * Maps a feature checkbox view id to that feature's field. Any other id yields false, and a
     * null id throws NullPointerException when unboxed for the switch.
     */
    public boolean getFeatureForCheckbox(Integer id) {
    	
    	boolean flag;
    	
    	switch (id)
		{
		case R.id.triangle_checkBox:
			flag = hasTriangles;
			break;
		case R.id.stars_checkBox:
			flag = hasStars;
			break;	
		case R.id.crescent_checkbox:
			flag = hasCrescent;
			break;
		case R.id.sun_checkbox:
			flag = hasSun;
			break;
		case R.id.unionjack_checkBox:
			flag = hasUnionJack;
			break;
		case R.id.horizontalstripes_checkbox:
			flag = hasHorizontalStripes;
			break;
		case R.id.verticalstripes_checkbox:
			flag = hasVerticalStripes;
			break;
		case R.id.chevron_checkbox:
			flag = hasChevron;
			break;
		case R.id.canton_checkbox:
			flag = hasCanton;
			break;
		case R.id.cross_checkbox:
			flag = hasCross;
			break;
		case R.id.diagonal_checkbox:
			flag = hasDiagonal;
			break;
		case R.id.saltire_checkbox:
			flag = hasSaltire;
			break;
		default:
			flag = false;
		}    	
    	
    	return flag;
    }
    
	public boolean getHasCrescent() {
		return hasCrescent;
	}


	public boolean getHasSun() {
		return hasSun;
	}
	

	public boolean getHasTriangles() {
		return hasTriangles;
	}
	

	public boolean getHasUnionJack() {
		return hasUnionJack;
	}
	

	public boolean getHasStars() {
		return hasStars;
	}	

	
	public boolean getHasHorizontalStripes() {
		return hasHorizontalStripes;
	}

	public boolean getHasVerticalStripes() {
		return hasVerticalStripes;
	}

	public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(final String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getPrice() {
        return price;
    }

    public Integer getImageThumbResourceNumber() {
        return imageThumbResourceNumber;
    }
    
    public Integer getImageHiresResourceNumber() {
        return imageHiresResourceNumber;
    }

    public String getHiresFilename() {
        return hiresFilename;
    }
    
    /**
     * Returns a shallow copy, so callers can change the returned list without touching this flag's
     * colors; addColor is the only way to extend it.
     */
    public ArrayList<ColorEnum> getColorList() {
        return (ArrayList<ColorEnum>) colorList.clone();
    }
    public int getSortPriority() {
    	return sortPriority;
    }

    public int getImageNumber() {
        return imageNumber;
    }
    
    public String getWikipediaLink() {
        return wikipediaLink;
    }
    public void setHasCrescent(boolean hasCrescent) {
		this.hasCrescent = hasCrescent;
	}


	public void setHasSun(boolean hasSun) {
		this.hasSun = hasSun;
	}
	

	public void setHasTriangles(boolean hasTriangles) {
		this.hasTriangles = hasTriangles;
	}
	

	public void setHasUnionJack(boolean hasUnionJack) {
		this.hasUnionJack = hasUnionJack;
	}
	

	public void setHasStars(boolean hasStars) {
		this.hasStars = hasStars;
	}

	public void setHasVerticalStripes(boolean hasVerticalStripes) {
		this.hasVerticalStripes = hasVerticalStripes;
	}
	
	public void setHasHorizontalStripes(boolean hasHorizontalStripes) {
		this.hasHorizontalStripes = hasHorizontalStripes;
	}

	public void setHasChevron(boolean hasChevron) {
		this.hasChevron = hasChevron;
	}

	public void setHasCanton(boolean hasCanton) {
		this.hasCanton = hasCanton;
	}

	public void setHasCross(boolean hasCross) {
		this.hasCross = hasCross;
	}
	
	public void setHasDiagonal(boolean hasDiagonal) {
		this.hasDiagonal = hasDiagonal;
	}
	
	public void setHasSaltire(boolean hasSaltire) {
		this.hasSaltire = hasSaltire;
	}
	
	/**
	 * Price is kept as text and is not parsed or checked.
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	public void setImageNumber(int number) {
        imageNumber = number;
    }
	
	public void setImageThumbResourceNumber(Integer imageResourceNumber) {
        this.imageThumbResourceNumber = imageResourceNumber;
    }

	public void setImageHiresResourceNumber(Integer imageResourceNumber) {
        this.imageHiresResourceNumber = imageResourceNumber;
    }

	public void setHiresFilename(String filename) {
        this.hiresFilename = filename;
    }

    /**
     * Appends in call order, which is the order getColorList returns.
     */
    public void addColor(ColorEnum color) {
        colorList.add(color);
    }
    
    /**
     * Accepts any int, including negatives; keeping the score at 0 or above is up to the callers.
     */
    public void setSortPriority(int sortNumber) {
    	sortPriority = sortNumber;
    }
    
    public void setWikipediaLink(String wikipediaLink) {
    	this.wikipediaLink = wikipediaLink;
    }
}
