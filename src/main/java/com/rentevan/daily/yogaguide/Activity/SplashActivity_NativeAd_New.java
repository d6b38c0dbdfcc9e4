/*
 * Start screen where two language buttons set the shared Constant.language string and reveal the
 * ll_sections group, whose three buttons each start one section activity. All five buttons route
 * to the single onClick, which first plays a bounce on the tapped view and then dispatches on its
 * id. Section screens opened later read the language value at that time.
 */
package com.rentevan.daily.yogaguide.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.rentevan.daily.yogaguide.Animation.MyBounceInterpolator;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;
import com.rentevan.daily.yogaguide.Utils.ConstantMethod;

/**
 * Start screen: the user picks हिंदी or English, which every other screen reads from
 * Constant.language; only then are the three sections shown to open. Each tapped button bounces.
 */
public class SplashActivity_NativeAd_New extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_native_ad_new);
        ConstantMethod.BottomNavigationColor(this);

        findViewById(R.id.btn_hindi).setOnClickListener(this);
        findViewById(R.id.btn_english).setOnClickListener(this);
        findViewById(R.id.btn_types_of_yoga).setOnClickListener(this);
        findViewById(R.id.btn_yoga_asana).setOnClickListener(this);
        findViewById(R.id.btn_benefits_of_yoga).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Scales from 70% to full size around the view's own centre, since both pivots are 0.5
        // relative to itself. The interpolator overshoots 1, so at input π/20 it gives about 1.456
        // and the scale is 0.7 + 0.3 × 1.456 ≈ 1.14 before it settles at full size.
        Animation bounce = new ScaleAnimation(0.7f, 1f, 0.7f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(600);
        bounce.setInterpolator(new MyBounceInterpolator(0.2, 20));
        v.startAnimation(bounce);

        switch (v.getId()) {
            case R.id.btn_hindi:
                // Stored as a lowercase code, not as the button's text; a second language tap just
                // overwrites it, and the section group stays visible.
                Constant.language = "hindi";
                findViewById(R.id.ll_sections).setVisibility(View.VISIBLE);
                break;
            case R.id.btn_english:
                Constant.language = "english";
                findViewById(R.id.ll_sections).setVisibility(View.VISIBLE);
                break;
            case R.id.btn_types_of_yoga:
                // Each section is started on top of this screen, so back returns here with the
                // chosen language still in Constant.language.
                startActivity(new Intent(this, TypesOfYogaActivity.class));
                break;
            case R.id.btn_yoga_asana:
                startActivity(new Intent(this, Yog_Asana_Activity.class));
                break;
            case R.id.btn_benefits_of_yoga:
                startActivity(new Intent(this, BenefitsOfYogaActivity.class));
                break;
        }
    }
}
