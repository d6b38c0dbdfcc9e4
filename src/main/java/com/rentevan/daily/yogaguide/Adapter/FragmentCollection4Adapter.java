/*
 * Backs a thirteen-page ViewPager with Ang_Mudravat fragments, one new instance per position. The
 * pager reads getCount for its page total. It calls getItem only for indexes below that total
 * whose fragment its manager does not yet hold. NUM_PAGES must therefore match the thirteen switch
 * cases.
 */
package com.rentevan.daily.yogaguide.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_1;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_11;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_12;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_13;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_2;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_3;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_4;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_5;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_6;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_7;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_8;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravat_9;
import com.rentevan.daily.yogaguide.Fragment.Ang_Mudravt_10;

public class FragmentCollection4Adapter extends FragmentPagerAdapter {
    /**
     * Thirteen pages cover positions 0 to 12. A larger value would reach the default branch and
     * hand the pager a null fragment.
     */
    private static final int NUM_PAGES = 13;

    public FragmentCollection4Adapter(FragmentManager fm)
    {super(fm);}

    @Override
    public Fragment getItem(int position) {

        // Each position n yields the class numbered n+1. Position 9 returns Ang_Mudravt_10,
        // spelled as in its import, and position 12 returns Ang_Mudravat_13.
        switch (position) {

            case 0:
                return new Ang_Mudravat_1();

            case 1:
                return new Ang_Mudravat_2();

            case 2:
                return new Ang_Mudravat_3();

            case 3:
                return new Ang_Mudravat_4();

            case 4:
                return new Ang_Mudravat_5();

            case 5:
                return new Ang_Mudravat_6();

            case 6:
                return new Ang_Mudravat_7();

            case 7:
                return new Ang_Mudravat_8();

            case 8:
                return new Ang_Mudravat_9();

            case 9:
                return new Ang_Mudravt_10();

            case 10:
                return new Ang_Mudravat_11();

            case 11:
                return new Ang_Mudravat_12();

            case 12:
                return new Ang_Mudravat_13();

            default:
                return null;
        }
    }
    @Override
    public int getCount()
    { return NUM_PAGES;
    }
}
