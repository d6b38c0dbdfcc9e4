/*
 * Shows one page of a pager-based pose sequence: a pose image, a title, a collapsible description
 * and a 60-second countdown that one image button starts and pauses. The static Constant.language
 * picks the Hindi or English drawables and strings, both when the view is built and whenever the
 * button icon changes. StartTimer, the timer callbacks and PauseTimer share timeleft and
 * timerrunning, so a pause keeps the remaining milliseconds and the next start resumes from them.
 * The previous and next buttons reset the countdown, then move the activity's static pager one
 * page.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent4Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Ang_Mudravat_7 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity,iv_forwardactivity,iv_poseimg,iv_mcount,iv_mcount_stop;
    TextView tv_count,tv_exetitle,tv_content;
    CountDownTimer countDownTimer;
    /**
     * Full countdown length, 60000 ms = 60 s; timeleft returns to it when the timer finishes and
     * when the page is left.
     */
    private long START_TIME=60000;
    private boolean timerrunning;
    /**
     * Milliseconds still to count, written by every tick and read by StartTimer as the length of
     * the next timer.
     */
    private long timeleft=START_TIME;
    public Ang_Mudravat_7() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview=inflater.inflate(R.layout.fragment_layout, container, false);
        iv_backactivity=rootview.findViewById(R.id.iv_backactivity);
        iv_forwardactivity=rootview.findViewById(R.id.iv_forwardactivity);
        tv_count=rootview.findViewById(R.id.tv_count);
        tv_exetitle=rootview.findViewById(R.id.tv_exetitle);
        iv_poseimg=rootview.findViewById(R.id.iv);
        iv_mcount=rootview.findViewById(R.id.iv_mcount);
        iv_mcount_stop=rootview.findViewById(R.id.iv_mcount_stop);
        tv_content=rootview.findViewById(R.id.tv_content);
        // Only the exact values "hindi" and "english" style the page; for null or any other value
        // the layout's own images and text stay, yet the listeners below are still attached.
        if(Constant.language!=null&&Constant.language.equals("hindi"))
        {
            // The timer field outlives the view when this same instance inflates again, so a
            // leftover countdown is cancelled and the display reset; on first creation it is null
            // and this is skipped.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");



            }
            // The description starts collapsed to 6 lines, with red underlined expand and collapse
            // labels in the page's language.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("\u0905\u0927\u093f\u0915 \u092a\u0922\u093c\u0947\u0902")
                    .lessLabel("\u0915\u092e \u092a\u0922\u093c\u0947\u0902")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.janu);
            tv_exetitle.setText(R.string.angamudravart7);
            readMoreOption.addReadMoreTo (tv_content, getString(R.string.angamudravart_7));


        }
        else if(Constant.language!=null&&Constant.language.equals("english")) {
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
            iv_poseimg.setImageResource(R.drawable.janu);
            tv_exetitle.setText(R.string.angamudravarte7);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravarte_7));


        }
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootview;

    }

    /**
     * Precondition: countDownTimer is non-null; its callers, onClick with timerrunning true and
     * onFinish, run only after StartTimer assigned it.
     */
    private void PauseTimer() {
        if(Constant.language!=null&&Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.start_h);
        }
        else if(Constant.language!=null&&Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.start_e);
        }

        // timeleft is left as is, so after a button pause the next StartTimer resumes from it.
        countDownTimer.cancel();
        timerrunning = false;


    }

    private void StartTimer() {


        // A new timer is built on each start because a CountDownTimer's length is fixed when it is
        // created; after a pause at 42300 ms it runs 42300 ms, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();

            }

            @Override
            public void onFinish() {
                // The timer has already ended, so this only restores the start icon and clears
                // timerrunning; then the full 60000 ms is restored and the display shows 0 instead
                // of the last tick.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");

            }
        }.start();
        timerrunning = true;
        if(Constant.language!=null&&Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }
        else if(Constant.language!=null&&Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }

    }

    private void updateCountDownText() {
        // Integer division truncates: 59999 ms shows 59 and 999 ms shows 0.
        int sec = (int) (timeleft / 1000);
        tv_count.setText("" + sec);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_mcount:
                // One button toggles: while counting it pauses, while idle it starts or resumes
                // from timeleft.
                if(timerrunning)
                {
                    PauseTimer();
                }
                else
                {
                    StartTimer();
                }

                break;

            case R.id.iv_forwardactivity:
                // Cancelling stops the countdown ticking while this page is off screen; resetting
                // timeleft also drops paused progress, so coming back starts at 60 s.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language!=null&&Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }
                    else if(Constant.language!=null&&Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }

                    tv_count.setText("0");



                }


                // The pager is a static field of the activity, so it must already be set when this
                // is pressed.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() + 1);
                break;
            case R.id.iv_backactivity:
                // Same reset as the forward branch, so leaving in either direction behaves alike.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language!=null&&Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }
                    else if(Constant.language!=null&&Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }

                    tv_count.setText("0");


                }

                // Steps the shared pager back one page.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() - 1);
                break;


        }

    }
}
