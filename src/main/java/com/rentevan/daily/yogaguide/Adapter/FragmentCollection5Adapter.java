/*
 * Feeds a thirteen-page ViewPager with Yoginame fragments, creating a new one each time getItem is
 * asked for a position. FragmentPagerAdapter keeps created fragments in its FragmentManager, so
 * getItem runs only for pages not already held there. getCount bounds which positions are ever
 * requested.
 */
package com.rentevan.daily.yogaguide.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rentevan.daily.yogaguide.Fragment.Yoginame_1;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_10;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_11;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_12;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_13;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_2;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_3;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_4;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_5;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_6;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_7;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_8;
import com.rentevan.daily.yogaguide.Fragment.Yoginame_9;

public class FragmentCollection5Adapter extends FragmentPagerAdapter {
    /**
     * Matches the thirteen cases 0 to 12 in getItem. If this value grows on its own, the extra
     * positions fall through to the null default.
     */
    private static final int NUM_PAGES = 13;

    public FragmentCollection5Adapter(FragmentManager fm)
    {super(fm);}

    @Override
    public Fragment getItem(int position) {

        // Position n returns Yoginame_(n+1): position 0 gives Yoginame_1 and position 12 gives
        // Yoginame_13.
        switch (position) {

            case 0:
                return new Yoginame_1();

            case 1:
                return new Yoginame_2();

            case 2:
                return new Yoginame_3();

            case 3:
                return new Yoginame_4();

            case 4:
                return new Yoginame_5();

            case 5:
                return new Yoginame_6();

            case 6:
                return new Yoginame_7();

            case 7:
                return new Yoginame_8();

            case 8:
                return new Yoginame_9();

            case 9:
                return new Yoginame_10();

            case 10:
                return new Yoginame_11();

            case 11:
                return new Yoginame_12();

            case 12:
                return new Yoginame_13();

            default:
                // Reached only for a position outside 0 to 12, which the pager does not request
                // while getCount returns 13.
                return null;
        }

    }
    @Override
    public int getCount()
    { return NUM_PAGES;
    }
}
