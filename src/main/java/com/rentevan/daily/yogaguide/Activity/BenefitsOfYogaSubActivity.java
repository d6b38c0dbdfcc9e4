/*
 * Shows one benefits page inside the fl_benefit container, choosing among three fragments by the
 * integer "benefit_of_yoga" extra, with a back arrow that does what the system back does. The
 * chosen fragment is only put in place on a fresh start; after a re-creation the fragment manager
 * restores the page that was already shown.
 */
package com.rentevan.daily.yogaguide.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rentevan.daily.yogaguide.Fragment.BenefitYoga_1;
import com.rentevan.daily.yogaguide.Fragment.BenefitYoga_2;
import com.rentevan.daily.yogaguide.Fragment.BenefitYoga_3;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.ConstantMethod;

/**
 * One benefits page, picked by the "benefit_of_yoga" extra: 0 general benefits, 1 ten benefits,
 * 2 physical and mental benefits.
 */
public class BenefitsOfYogaSubActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefits_of_yoga_sub);
        ConstantMethod.BottomNavigationColor(BenefitsOfYogaSubActivity.this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Fragment fragment;
        // A missing extra reads as 0, and any value other than 1 or 2 also lands on BenefitYoga_1;
        // for example, an extra of 5 shows the first page.
        switch (getIntent().getIntExtra("benefit_of_yoga", 0)) {
            case 1:
                fragment = new BenefitYoga_2();
                break;
            case 2:
                fragment = new BenefitYoga_3();
                break;
            default:
                fragment = new BenefitYoga_1();
                break;
        }
        // Skipped when state is being restored, because the fragment manager then puts back the
        // fragment that was in fl_benefit, and replacing it again would discard that page's saved
        // state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_benefit, fragment).commit();
        }
    }
}
