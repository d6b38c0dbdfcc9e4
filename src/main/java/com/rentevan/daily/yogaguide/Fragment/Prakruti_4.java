/*
 * Shows one pose page inside a pager. When the view is built it uses Constant.language to choose
 * Hindi or English buttons, title and body text. The body is wrapped so it collapses to six lines
 * with a red, underlined expand label. A single button starts or pauses a 60-second countdown
 * whose remaining milliseconds stay in timeleft between runs. Back and forward first cancel and
 * reset that countdown, then step the pager, held statically by TypesOfYpogaContent3Activity, one
 * page back or ahead. Neither branch runs if language is null or another value.
 */
package com.rentevan.daily.yogaguide.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.devs.readmoreoption.ReadMoreOption;
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent3Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

/**
 * Each instance keeps its own countdown fields, so pages do not share timer state.
 */
public class Prakruti_4 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity, iv_forwardactivity,iv_mcount_stop, iv_mcount,iv_poseimg;
    TextView tv_count,tv_exetitle,tv_content;
    CountDownTimer countDownTimer;
    /**
     * START_TIME = 60000 ms is one full minute; timerrunning lets onClick decide whether the
     * button pauses or starts.
     */
    private boolean timerrunning;private long START_TIME = 60000;
    /**
     * Milliseconds still to count: onTick updates it and StartTimer reads it, so pausing at 15800
     * ms and restarting runs a 15800 ms timer.
     */
    private long timeleft = START_TIME;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);


        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg  = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop  = rootView.findViewById(R.id.iv_mcount_stop);
        tv_content  = rootView.findViewById(R.id.tv_content);


        if(Constant.language!=null && Constant.language.equals("hindi")){
            // countDownTimer is null the first time; it is non-null only when the view is rebuilt
            // for an instance that kept its fields, and the reset then uses the newly found views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // textLength(6, TYPE_LINE) limits the collapsed text to six lines; the activity is
            // passed as the builder's context.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // The start image is set even when no reset happened, so a new view always begins
            // idle.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.mandukasan);
            tv_exetitle.setText(R.string.prakruti4);
            // Text passes through readMoreOption, not setText, so tv_content gets the collapse and
            // labels.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakruti_4));
        }else if(Constant.language!=null && Constant.language.equals("english")){
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("Read More")
                    .lessLabel("Read Less")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();
            iv_mcount.setImageResource(R.drawable.start_e);
            iv_backactivity.setImageResource(R.drawable.previous_eng);
            iv_forwardactivity.setImageResource(R.drawable.next_eng);
            iv_poseimg.setImageResource(R.drawable.mandukasan);
            tv_exetitle.setText(R.string.prakrutie4);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakrutie_4));
        }


        // The three buttons share one listener; onClick separates them by view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }


    /**
     * Requires countDownTimer to be non-null; callers are onClick while timerrunning is true and
     * onFinish, both after StartTimer set it. timeleft is kept so the next start resumes.
     */
    private void PauseTimer() {
        if(Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }

        countDownTimer.cancel();

        timerrunning = false;
    }
    private void StartTimer() {
        // Each start creates a new timer for the current timeleft, ticking once per 1000 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();

            }

            // timerrunning and the start image are reset, timeleft goes back to START_TIME and the
            // displayed number to 0.
            @Override
            public void onFinish() {
                PauseTimer();
                // Without this the next start would run only the milliseconds left at the last
                // tick instead of a full minute.
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Flag set after starting, so the next button press pauses.
        timerrunning = true;
        if(Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }
    private void updateCountDownText() {
        // Integer division drops the fraction: 15800 ms displays as 15.
        int second = (int) (timeleft / 1000);

        tv_count.setText("" + second);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_backactivity:
                // Skipped when no timer was ever made, since timeleft is then still START_TIME and
                // the flag false.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // The static pager field on the activity must be set before this runs; the current
                // index is lowered by one.
                TypesOfYpogaContent3Activity.vp_prakruti.setCurrentItem(TypesOfYpogaContent3Activity.vp_prakruti.getCurrentItem() - 1);
                break;
            case R.id.iv_forwardactivity:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                TypesOfYpogaContent3Activity.vp_prakruti.setCurrentItem(TypesOfYpogaContent3Activity.vp_prakruti.getCurrentItem() + 1);
                break;
            case R.id.iv_mcount:
                // Pauses a running countdown; otherwise starts one from timeleft.
                if(timerrunning) PauseTimer();
                else StartTimer();
                break;
        }
    }


}
