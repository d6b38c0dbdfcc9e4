/*
 * Presents a single yoga pose with a one-minute countdown that can be paused and resumed.
 * onCreateView inflates the shared layout, chooses Hindi or English images, title and a
 * collapsible description from Constant.language, and registers onClick for the three buttons. The
 * back button cancels and resets any countdown, then moves the activity's static vp_yoginaam one
 * page back. The forward button does the same reset but shows a short toast and stays on this
 * page. The count button alternates StartTimer and PauseTimer, with timeleft and timerrunning
 * holding the state between taps.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.devs.readmoreoption.ReadMoreOption;
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent5Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Yoginame_13 extends Fragment implements View.OnClickListener {

    ImageView
                iv_backactivity,
                iv_forwardactivity,
                iv_mcount,
                iv_mcount_stop,
                iv_poseimg;

    TextView tv_count,
            tv_exetitle,
            tv_content;

    /**
     * Replaced by a new instance on every StartTimer; it stays null until the count button is
     * first pressed.
     */
    CountDownTimer countDownTimer;


    /**
     * One full countdown, 60000 ms; every reset writes this back into timeleft.
     */
    private long START_TIME=60000;
    /**
     * Milliseconds still to run; kept across a pause so the next StartTimer continues from it.
     */
    private long timeleft=START_TIME;
    /**
     * Decides in onClick whether a tap on the count button pauses or starts.
     */
    private boolean timerrunning;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview= inflater.inflate(R.layout.fragment_layout,container,false);

        iv_backactivity=rootview.findViewById(R.id.iv_backactivity);
        iv_forwardactivity=rootview.findViewById(R.id.iv_forwardactivity);
        tv_count=rootview.findViewById(R.id.tv_count);
        tv_exetitle=rootview.findViewById(R.id.tv_exetitle);
        iv_poseimg=rootview.findViewById(R.id.iv);
        iv_mcount=rootview.findViewById(R.id.iv_mcount);
        iv_mcount_stop=rootview.findViewById(R.id.iv_mcount_stop);
        tv_content=rootview.findViewById(R.id.tv_content);


        // Any language value other than "hindi" or "english", null included, leaves the image,
        // title and description unset.
        if (Constant.language !=null &&(Constant.language.equals("hindi"))) {
            // If this instance's view is created again while a timer from the earlier view exists,
            // that timer is cancelled and the display reset to a stopped full minute.
            if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Description is cut to six lines with a red, underlined Hindi label that expands and
            // collapses it with animation.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.vashistasan);
            tv_exetitle.setText(R.string.yoginaam13);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yoginaam_13));

        }else if (Constant.language !=null && Constant.language.equals("english")){
            if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            // English labels, same six-line limit.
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
            iv_poseimg.setImageResource(R.drawable.vashistasan);
            tv_exetitle.setText(R.string.yoginaame13);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yoginaame_13));

        }


        // One listener for all buttons; onClick switches on the view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);








        return rootview;
    }
    /**
     * Needs countDownTimer set; this holds because it is only called while timerrunning is true or
     * from onFinish, both after StartTimer has run.
     */
    private void PauseTimer() {

        if (Constant.language !=null &&(Constant.language.equals("hindi"))) {
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;


    }



    private void StartTimer() {

        // A fresh timer counts down from the current timeleft with one-second ticks; with 30000 ms
        // left after a pause, it runs 30 s and first shows 29 or 30 depending on the tick's
        // remaining value.
        countDownTimer =new CountDownTimer(timeleft,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();

            }

            @Override
            public void onFinish() {
                // After pausing, timeleft is reset so the next start is a full minute instead of
                // the near-zero value the last tick left.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");



            }
        }.start();
        timerrunning = true;

        if (Constant.language !=null &&(Constant.language.equals("hindi"))) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }

    }

    /**
     * Whole seconds by truncating division: 1999 ms shows 1, 999 ms shows 0.
     */
    private void updateCountDownText() { int second = (int) (timeleft / 1000);
        tv_count.setText(""+second);

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backactivity:


                // The countdown stops before the page changes. The display resets to 0, the flag is
                // cleared and timeleft goes back to START_TIME.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language !=null &&(Constant.language.equals("hindi"))) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if (Constant.language != null && Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }

                // Goes one page back through the activity's static pager field.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem() - 1);

                break;
            case R.id.iv_forwardactivity:


                // Same countdown reset as the back button before reacting to the tap.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language !=null &&(Constant.language.equals("hindi"))) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if (Constant.language != null && Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }

                // No page change here: the forward tap only shows a short toast.
                Toast.makeText(getActivity(), "There is no content available", Toast.LENGTH_SHORT).show();


                break;
            case R.id.iv_mcount:

                // Toggle: a running countdown is paused with its remaining time kept; otherwise
                // one is started from timeleft.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }

                break;












        }
    }


}
