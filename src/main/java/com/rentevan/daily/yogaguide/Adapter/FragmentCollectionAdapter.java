/*
 * Drives a 25-page ViewPager whose pages are Pashuvat_Asana fragments, built one at a time in
 * getItem. The pager takes its page total from getCount. It calls getItem for positions 0 to 24
 * when it needs a page its FragmentManager does not already hold. FragmentPagerAdapter then
 * attaches or detaches that stored fragment rather than asking for it again. The constant and the
 * switch together fix the page order, so inserting a page means renumbering every later case.
 */
package com.rentevan.daily.yogaguide.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_1;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_10;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_11;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_12;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_13;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_14;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_15;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_16;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_17;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_18;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_19;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_2;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_20;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_21;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_22;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_23;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_24;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_25;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_3;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_4;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_5;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_6;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_7;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_8;
import com.rentevan.daily.yogaguide.Fragment.Pashuvat_Asana_9;

public class FragmentCollectionAdapter extends FragmentPagerAdapter {
    /**
     * The page total. Each of positions 0 to 24 has its own case, and this value must rise and
     * fall with them.
     */
    private static final int NUM_PAGES = 25;

    /**
     * The given FragmentManager stores the fragments that getItem creates. The base class looks
     * pages up there before it calls getItem again.
     */
    public FragmentCollectionAdapter(FragmentManager fm)
    {super(fm);}

    @Override
    public Fragment getItem(int position) {

        // Position n returns Pashuvat_Asana_(n+1). Position 0 gives Pashuvat_Asana_1, position 13
        // gives Pashuvat_Asana_14, and position 24 gives the last, Pashuvat_Asana_25.
        switch (position) {

            case 0:
                return new Pashuvat_Asana_1();

            case 1:
                return new Pashuvat_Asana_2();

            case 2:
                return new Pashuvat_Asana_3();

            case 3:
                return new Pashuvat_Asana_4();

            case 4:
                return new Pashuvat_Asana_5();

            case 5:
                return new Pashuvat_Asana_6();

            case 6:
                return new Pashuvat_Asana_7();

            case 7:
                return new Pashuvat_Asana_8();

            case 8:
                return new Pashuvat_Asana_9();

            case 9:
                return new Pashuvat_Asana_10();

            case 10:
                return new Pashuvat_Asana_11();

            case 11:
                return new Pashuvat_Asana_12();

            case 12:
                return new Pashuvat_Asana_13();

            case 13:
                return new Pashuvat_Asana_14();

            case 14:
                return new Pashuvat_Asana_15();

            case 15:
                return new Pashuvat_Asana_16();

            case 16:
                return new Pashuvat_Asana_17();

            case 17:
                return new Pashuvat_Asana_18();

            case 18:
                return new Pashuvat_Asana_19();

            case 19:
                return new Pashuvat_Asana_20();

            case 20:
                return new Pashuvat_Asana_21();

            case 21:
                return new Pashuvat_Asana_22();

            case 22:
                return new Pashuvat_Asana_23();

            case 23:
                return new Pashuvat_Asana_24();

            case 24:
                return new Pashuvat_Asana_25();

            default:
                // Only reached for an index below 0 or of 25 and above, which the pager does not
                // ask for while getCount returns 25.
                return null;
        }

    }
    /**
     * The pager treats this as the number of pages it can show, and it asks getItem only for
     * positions below it.
     */
    @Override
    public int getCount()
    { return NUM_PAGES;
    }
}
