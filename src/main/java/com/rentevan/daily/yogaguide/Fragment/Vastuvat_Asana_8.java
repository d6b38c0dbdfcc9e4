/*
 * Presents one pose page in the pager owned by TypesOfYpogaContent2Activity. The page shows a
 * picture, a title and a six-line collapsible text, chosen by Constant.language, plus a countdown
 * and previous/next buttons. Pressing the count button alternates StartTimer and PauseTimer
 * through the shared timerrunning flag. timeleft carries the remaining milliseconds between them.
 * Finishing, or moving to another page, resets the countdown to one minute with "0" shown.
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

import androidx.fragment.app.Fragment;

import com.devs.readmoreoption.ReadMoreOption;
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent2Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Vastuvat_Asana_8 extends Fragment implements View.OnClickListener {

    ImageView iv_backactivity,iv_forwardactivity;
    /**
     * One minute in milliseconds; both finishing and leaving the page copy it back into timeleft.
     */
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds; pausing keeps it, so starting again continues rather than
     * restarting.
     */
    private long timeleft = START_TIME;
    ImageView iv_mcount, iv_mcount_stop;
    CountDownTimer countDownTimer;
    TextView tv_count;
    /**
     * Becomes true only after StartTimer has created countDownTimer, which lets PauseTimer cancel
     * it without a null check.
     */
    private boolean timerrunning;
    ImageView iv_poseimg;
    TextView tv_content,tv_exetitle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the other pose pages; the resources set below pick this page's content.
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity=rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity=rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle=rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);
        tv_content = rootView.findViewById(R.id.tv_content);




        // Content is filled only when the language is exactly "hindi" or "english"; a null or
        // other value leaves the layout untouched apart from the listeners attached below.
        if (Constant.language != null && Constant.language.equals("hindi"))
        {
            // A timer left over from an earlier view of this same fragment instance is cancelled
            // and reset so the new view starts from a full minute.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);

                tv_count.setText("0");
            }

            // Builds the collapse helper: six visible lines, red underlined labels, animated
            // expansion.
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
            iv_poseimg.setImageResource(R.drawable.vipritnaukasana);
            tv_exetitle.setText(R.string.vastuvat8);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvat_8));

        }
        else if (Constant.language != null && Constant.language.equals("english"))
        {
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
            iv_poseimg.setImageResource(R.drawable.vipritnaukasana);
            tv_exetitle.setText(R.string.vastuvate8);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvate_8));

        }


        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }


    /**
     * Only cancels and shows the start icon; timeleft keeps the last tick's value so the countdown
     * can resume.
     */
    private void PauseTimer() {
        if (Constant.language != null && Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.start_h);
        }
        else if (Constant.language != null && Constant.language.equals("english"))
        {
            iv_mcount.setImageResource(R.drawable.start_e);
        }


        countDownTimer.cancel();
        timerrunning = false;
    }

    private void StartTimer() {

        // A new timer is built on every start from the current timeleft, ticking each 1000 ms;
        // after a pause at 41200 ms it runs about 41.2 s.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                PauseTimer();
                // PauseTimer has already stopped the timer and shown the start icon; the minute is
                // restored for the next run.
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Marks the timer as running, so the next press on the count button pauses instead of
        // starting a second timer.
        timerrunning = true;
        if (Constant.language != null && Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }
        else if (Constant.language != null && Constant.language.equals("english"))
        {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }



    }


    private void updateCountDownText() {
        // Whole seconds by truncation: 30999 ms shows 30, and under 1000 ms shows 0.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backactivity:

                // Any started timer is stopped and reset to the full minute before the page
                // changes; if none was started there is nothing to reset.
                if (countDownTimer != null)
                {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")) {
                         iv_mcount.setImageResource(R.drawable.start_h);

                    } else if (Constant.language != null && Constant.language.equals("english")) {
                         iv_mcount.setImageResource(R.drawable.start_e);

                    }
                    tv_count.setText("0");
                }
                // Steps the pager back by one through the activity's static reference.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem()-1);

                break;

            case R.id.iv_forwardactivity:

                if (countDownTimer != null)
                {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")) {
                         iv_mcount.setImageResource(R.drawable.start_h);

                    } else if (Constant.language != null && Constant.language.equals("english")) {
                         iv_mcount.setImageResource(R.drawable.start_e);

                    }
                    tv_count.setText("0");
                }
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem()+1);

                break;


            case R.id.iv_mcount:

                // With a running timer this press pauses; otherwise it starts a timer from
                // whatever timeleft holds.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();//resume timer
                }

                break;


        }
    }


}
