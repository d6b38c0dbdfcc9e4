/*
 * Provides twelve Yogasana fragment pages to a ViewPager, one new fragment per position. The pager
 * asks getCount for the total. It calls getItem for the positions it needs that its
 * FragmentManager does not yet hold, so NUM_PAGES has to equal the number of cases.
 */
package com.rentevan.daily.yogaguide.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rentevan.daily.yogaguide.Fragment.Yogasana_1;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_10;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_11;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_12;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_2;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_3;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_4;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_5;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_6;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_7;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_8;
import com.rentevan.daily.yogaguide.Fragment.Yogasana_9;

public class FragmentCollectionYogasanaAdapter extends FragmentPagerAdapter {
    /**
     * Twelve pages cover positions 0 to 11. Changing this without changing the switch either hides
     * pages or yields null fragments.
     */
    private static final int NUM_PAGES = 12;

    public FragmentCollectionYogasanaAdapter(FragmentManager fm)
    {super(fm);}

    @Override
    public Fragment getItem(int position) {

        // Position n returns Yogasana_(n+1): 0 gives Yogasana_1 and 11 gives Yogasana_12. Any
        // other index falls to the null default.
        switch (position) {

            case 0:
                return new Yogasana_1();

            case 1:
                return new Yogasana_2();

            case 2:
                return new Yogasana_3();

            case 3:
                return new Yogasana_4();

            case 4:
                return new Yogasana_5();

            case 5:
                return new Yogasana_6();

            case 6:
                return new Yogasana_7();

            case 7:
                return new Yogasana_8();

            case 8:
                return new Yogasana_9();

            case 9:
                return new Yogasana_10();

            case 10:
                return new Yogasana_11();

            case 11:
                return new Yogasana_12();


            default:
                return null;
        }

    }
    @Override
    public int getCount()
    { return NUM_PAGES;
    }
}
