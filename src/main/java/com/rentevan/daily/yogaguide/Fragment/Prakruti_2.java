/*
 * Displays the second pose page of the pager in TypesOfYpogaContent3Activity, with a pose image, a
 * title, a folded description, a one-minute countdown and previous/next arrows. onCreateView fills
 * the views in Hindi or English according to Constant.language and registers onClick for the three
 * buttons. StartTimer and PauseTimer share timeleft and timerrunning, so the count button pauses
 * and resumes the same minute. Either arrow cancels any countdown, resets time and label, and
 * moves the shared pager one page.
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

public class Prakruti_2 extends Fragment implements View.OnClickListener {

    /**
     * tv_count displays remaining seconds; iv_mcount is the toggle button whose icon flips between
     * start and stop images.
     */
    TextView tv_content,tv_exetitle, tv_count;
    ImageView iv_poseimg, iv_mcount, iv_backactivity, iv_forwardactivity, iv_mcount_stop;
    /**
     * One minute in milliseconds; every reset restores timeleft to it.
     */
    private long START_TIME = 60000;
    /**
     * Time still to count. It is updated per tick and kept on pause, so StartTimer resumes from
     * it.
     */
    private long timeleft = START_TIME;
    /**
     * Tells onClick whether the count button should pause or start; set in StartTimer, cleared in
     * PauseTimer.
     */
    private boolean timerrunning;
    /**
     * Null means no countdown was ever created, so the reset blocks skip the cancel.
     */
    CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = rootview.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootview.findViewById(R.id.iv_forwardactivity);
        tv_count = rootview.findViewById(R.id.tv_count);
        tv_exetitle = rootview.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootview.findViewById(R.id.iv);
        iv_mcount = rootview.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootview.findViewById(R.id.iv_mcount_stop);
        tv_content = rootview.findViewById(R.id.tv_content);

        // With a language other than "hindi" or "english", neither branch fills the views and the
        // layout defaults remain.
        if (Constant.language!=null && Constant.language.equals("hindi"))
        {

            // Cancels a timer left over from an earlier view of this fragment instance, so the
            // recreated page starts at a full minute showing 0.
            if(countDownTimer!=null)
            {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // Folds the description to 6 lines, with red underlined Hindi labels and an animated
            // expansion.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6,ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // Start icon set regardless, since the reset block only ran if a timer existed.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.padmasana);
            tv_exetitle.setText(R.string.prakruti2);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakruti_2));


        }else if(Constant.language!=null && Constant.language.equals("english")){
            if(countDownTimer!=null)
            {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            // Same fold settings as the Hindi branch, with English labels.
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
            iv_poseimg.setImageResource(R.drawable.padmasana);
            tv_exetitle.setText(R.string.prakrutie2);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakrutie_2));
        }




        // The fragment handles all three taps itself and switches on view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootview;
    }

    private void PauseTimer() {

        // Icon returns to the language's start image; the cancel below needs countDownTimer to be
        // non-null, which holds because timerrunning is only true after StartTimer.
        if (Constant.language!=null && Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }

        countDownTimer.cancel();
        timerrunning = false;
    }

    private void StartTimer() {
        // Each start makes a new timer for timeleft milliseconds, ticking every second. After a
        // pause at 15,200 ms it runs 15,200 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                // Finish path: clears the running state via PauseTimer, then restores a full
                // minute and shows 0.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // The flag is raised after the timer is built and started.
        timerrunning = true;

        if (Constant.language!=null && Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Seconds are truncated: 44,700 ms shows 44.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.iv_mcount:

                // Pause keeps the remaining time; start resumes from it, or from the full minute
                // after a reset.
                if (timerrunning) {

                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;

            case R.id.iv_forwardactivity:
                // Cancels the countdown before leaving and shows 0; timeleft is reset too.
                if(countDownTimer!=null)
                {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }

                // Next page, computed from the static pager's current item.
                TypesOfYpogaContent3Activity.vp_prakruti.setCurrentItem(TypesOfYpogaContent3Activity.vp_prakruti.getCurrentItem()+1);
                break;


            case R.id.iv_backactivity:

                // Same cancel and reset as the forward arrow, so a paused position is discarded
                // before leaving.
                if(countDownTimer!=null)
                {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }

                // Previous page through the activity's static pager.
                TypesOfYpogaContent3Activity.vp_prakruti.setCurrentItem(TypesOfYpogaContent3Activity.vp_prakruti.getCurrentItem()-1);
                break;
        }
    }
}
