/*
 * Colors a flag can list and the color spinner filters by.
 */
package com.ixvarex.flagdatabaselite;

public enum ColorEnum {RED, GREEN, BLUE, WHITE, ORANGE, YELLOW, BLACK, BROWN}
