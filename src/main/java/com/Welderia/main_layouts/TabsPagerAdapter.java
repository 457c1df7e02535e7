/*
 * Supplies the five fragments of a tabbed pager, creating a new instance for positions 0 to 4 in
 * the fixed order PronosticFrag, Page1, Page2, Page3, Page4; any other index returns null.
 */
package com.Welderia.main_layouts;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabsPagerAdapter extends FragmentPagerAdapter {
	 
    TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }
 
    @Override
    public Fragment getItem(int index) {
 
        switch (index) {
        case 0:
        	return new PronosticFrag();	
        case 1:
        	return new Page1();	
        case 2:
            return new Page2();	
        case 3:
            return new Page3();
        case 4:
            return new Page4();
        }
 
        return null;
    }
 
    @Override
    public int getCount() {
        // Must stay in step with the cases handled in getItem.
        return 5;}}
