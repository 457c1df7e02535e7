/*
 * Holds three static tables shared across screens; the results table rt has the 26 by 3 shape that
 * Resultat produces. The getters return the held array itself, so writes through it are seen by
 * every reader.
 */
package com.Welderia.main_layouts;

import android.app.Activity;

public class Varstatic extends Activity
{
private static String[][] st =new String[26][2];
private static String[][]rt = new String[26][3];
private static String[][]pt = new String[13][3];
public static String[][] getSt()
{
return st;
}
public static void setSt(String[][] st)
{
Varstatic.st = st;
}
public static String[][] getRt() {
return rt;
}
public static void setRt(String[][] rt) {
	Varstatic.rt = rt;
}
public static String[][] getPt() {
	return pt;
}
public static void setPt(String[][] pt) {
	
	Varstatic.pt = pt;
}
}
