package com.rentevan.daily.yogaguide.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rentevan.daily.yogaguide.Fragment.Prakruti_1;
import com.rentevan.daily.yogaguide.Fragment.Prakruti_2;
import com.rentevan.daily.yogaguide.Fragment.Prakruti_3;
import com.rentevan.daily.yogaguide.Fragment.Prakruti_4;
import com.rentevan.daily.yogaguide.Fragment.Prakruti_5;
import com.rentevan.daily.yogaguide.Fragment.Prakruti_6;

/**
 * Pager adapter for the Prakruti pages. Swipe order follows the case order in getItem.
 */
public class FragmentCollection3Adapter extends FragmentPagerAdapter {
    /**
     * Must equal the number of cases in getItem. With 6, positions 0 to 5 map to Prakruti_1 to
     * Prakruti_6.
     */
    private static final int NUM_PAGES = 6;

    public FragmentCollection3Adapter(FragmentManager fm)
    {super(fm);}

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                return new Prakruti_1();

            case 1:
                return new Prakruti_2();

            case 2:
                return new Prakruti_3();

            case 3:
                return new Prakruti_4();

            case 4:
                return new Prakruti_5();

            case 5:
                return new Prakruti_6();

            // Reached for any position outside 0 to 5.
            default:
                return null;
        }

    }
    @Override
    public int getCount()
    { return NUM_PAGES;
    }
}
