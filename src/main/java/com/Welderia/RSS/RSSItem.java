/*
 * Mutable holder of four public strings; it has no methods.
 */
package com.Welderia.RSS;

public class RSSItem {
public String title;
public String date;
public String description;
public String link;
}
