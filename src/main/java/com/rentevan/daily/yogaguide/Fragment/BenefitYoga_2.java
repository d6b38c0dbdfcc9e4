/*
 * Shows a static page whose title and body text come from Hindi or English string resources,
 * chosen by Constant.language, inside fragment_benefityoga.
 */
package com.rentevan.daily.yogaguide.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class BenefitYoga_2 extends Fragment {


    TextView tv_exetitle,tv_content;



    public BenefitYoga_2() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater
                .inflate(
                        R.layout.fragment_benefityoga,
                        container, false);

        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        tv_content=rootView.findViewById(R.id.tv_content);


        // Text is set only when the language is exactly "hindi" or "english"; with null or another
        // value the layout content stays. This page has no timer, collapsible text or navigation
        // of its own.
        if (Constant.language!=null && Constant.language.equals("hindi")) {

            tv_exetitle.setText(R.string.yogabenefits2);

            tv_content.setText(R.string.yogabenifits_2);



        } else if (Constant.language!=null && Constant.language.equals("english")) {
            tv_exetitle.setText(R.string.yogabenefitse2);
            tv_content.setText(R.string.yogabenifitse_2);


        }


        return rootView;
    }


}
