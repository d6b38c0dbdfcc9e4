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

public class BenefitYoga_1 extends Fragment {




    TextView tv_exetitle,tv_content;




    public BenefitYoga_1() {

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


        // Only the exact strings "hindi" and "english" select text. For null or any other value
        // both views keep the layout's own content. Unlike the pose pages, this page has no timer,
        // collapsible text or navigation.
        if (Constant.language!=null && Constant.language.equals("hindi")) {



            tv_exetitle.setText(R.string.yogabenefits1);

            tv_content.setText(R.string.yogabenifits_1);


        } else if (Constant.language!=null && Constant.language.equals("english")) {
            tv_exetitle.setText(R.string.yogabenefitse1);
            tv_content.setText(R.string.yogabenifitse_1);

        }


        return rootView;
    }


}
