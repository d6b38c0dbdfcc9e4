/*
 * Supplies an eleven-page ViewPager with Vastuvat_Asana fragments, creating a new fragment each
 * time getItem runs. The pager reads getCount for its page total. It then calls getItem only for
 * indexes below that total whose fragment its FragmentManager does not already hold. The constant
 * and the switch cases therefore have to stay in step.
 */
package com.rentevan.daily.yogaguide.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_1;
import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_10;
import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_11;
import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_2;
import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_3;
import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_4;
import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_5;
import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_6;
import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_7;
import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_8;
import com.rentevan.daily.yogaguide.Fragment.Vastuvat_Asana_9;

public class FragmentCollection2Adapter extends FragmentPagerAdapter {
    /**
     * Positions 0 to 10 each have a case below. Raising this value without adding a case makes
     * getItem return null for the new index.
     */
    private static final int NUM_PAGES = 11;

    public FragmentCollection2Adapter(FragmentManager fm)
    {super(fm);}

    @Override
    public Fragment getItem(int position) {

        // Position n maps to the class ending in n+1, so position 0 shows Vastuvat_Asana_1 and
        // position 9 shows Vastuvat_Asana_10.
        switch (position) {

            case 0:
                return new Vastuvat_Asana_1();

            case 1:
                return new Vastuvat_Asana_2();

            case 2:
                return new Vastuvat_Asana_3();

            case 3:
                return new Vastuvat_Asana_4();

            case 4:
                return new Vastuvat_Asana_5();

            case 5:
                return new Vastuvat_Asana_6();

            case 6:
                return new Vastuvat_Asana_7();

            case 7:
                return new Vastuvat_Asana_8();

            case 8:
                return new Vastuvat_Asana_9();

            case 9:
                return new Vastuvat_Asana_10();

            case 10:
                return new Vastuvat_Asana_11();

            default:
                return null;
        }

    }
    @Override
    public int getCount()
    { return NUM_PAGES;
    }
}
