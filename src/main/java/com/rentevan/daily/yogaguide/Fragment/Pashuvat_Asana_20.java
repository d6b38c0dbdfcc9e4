/*
 * Shows one pose page in either of two languages and runs a one-minute countdown that the user can
 * start, pause and resume. onCreateView picks the button icons, title and a collapsible
 * description from the shared Constant.language value, then routes taps on three views to onClick.
 * The fields timeleft and timerrunning are shared by StartTimer, PauseTimer and the navigation
 * cases, so pausing keeps the remaining milliseconds and a later start resumes from them. Moving
 * to the previous or next page first cancels any timer and restores a full minute.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContentActivity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Pashuvat_Asana_20 extends Fragment implements View.OnClickListener{
    /**
     * Views found in onCreateView; iv_mcount is the start/stop toggle, and its icon follows
     * timerrunning.
     */
    ImageView iv_backactivity,iv_forwardactivity,iv_mcount,iv_mcount_stop,iv_poseimg;
    TextView tv_count,tv_exetitle,tv_content;
    /**
     * True while a countdown is ticking; onClick reads it to choose between PauseTimer and
     * StartTimer.
     */
    private boolean timerrunning;
    /**
     * Length of one session in milliseconds: 60000 ms is 60 s.
     */
    private long START_TIME = 60000;
    /**
     * Milliseconds still to count; each tick overwrites it, so a paused timer restarts from this
     * value rather than from a full minute.
     */
    private long timeleft = START_TIME;
    /**
     * Null until the first start; every reset block tests it before cancelling.
     */
    CountDownTimer countDownTimer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview=inflater.inflate(R.layout.fragment_layout, container, false);
        iv_backactivity=rootview.findViewById(R.id.iv_backactivity);
        iv_forwardactivity=rootview.findViewById(R.id.iv_forwardactivity);
        tv_count=rootview.findViewById(R.id.tv_count);
        tv_exetitle=rootview.findViewById(R.id.tv_exetitle);
        iv_poseimg=rootview.findViewById(R.id.iv);
        iv_mcount=rootview.findViewById(R.id.iv_mcount);
        iv_mcount_stop=rootview.findViewById(R.id.iv_mcount_stop);
        tv_content=rootview.findViewById(R.id.tv_content);
        // Only the exact strings "hindi" and "english" pick a branch; any other value, or null,
        // leaves the icons, title and text as the layout defines them, while the listeners below
        // are still attached.
        if (Constant.language!=null && Constant.language.equals("hindi"))
        {
            // If this fragment instance already built a timer, it is cancelled and the counter,
            // flag and icon are reset, so the new view starts at "0" with a full minute.
            if(countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            ReadMoreOption readMoreOption= null;
            // Collapses the description to six lines and adds a red, underlined label that expands
            // it with an animation; this branch uses the labels written as escaped characters.
            readMoreOption = new ReadMoreOption.Builder(getActivity())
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
            iv_poseimg.setImageResource(R.drawable.garudasan);
            tv_exetitle.setText(R.string.pashuvat20);
            readMoreOption.addReadMoreTo(tv_content,getString(R.string.pashuvat_20));
        }
        else if (Constant.language!=null && Constant.language.equals("english"))
        {
            if(countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            ReadMoreOption readMoreOption= null;
            // Same collapse settings as the other branch, with English labels.
            readMoreOption = new ReadMoreOption.Builder(getActivity())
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
            // The pose image is the same in both branches; only the title, text and button icons
            // change with language.
            iv_poseimg.setImageResource(R.drawable.garudasan);
            tv_exetitle.setText(R.string.pashuvate20);
            readMoreOption.addReadMoreTo(tv_content,getString(R.string.pashuvate_20));
        }

        // Registered here, every tap on these three views reaches onClick, which tells them apart
        // by id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootview;
    }

    /**
     * Stops ticking and shows the start icon for the current language; timeleft keeps the last
     * tick value so StartTimer resumes from it. Needs countDownTimer to exist, which holds when
     * reached from the toggle while running or from onFinish.
     */
    private void PauseTimer() {
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.start_h);
        }
        else if (Constant.language!=null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;
    }

    private void StartTimer() {
        // Counts down from timeleft, not START_TIME, ticking every 1000 ms; after a pause at 42300
        // ms the new timer runs for 42.3 s.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Storing each remaining value is what lets a pause keep the progress.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            // The flag, icon, timeleft and count are reset, so the next tap starts a full minute.
            @Override
            public void onFinish() {
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();
        // Set after start so the next tap on the toggle pauses; the icon then switches to the stop
        // image of the current language.
        timerrunning = true;
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }
        else if (Constant.language!=null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Integer division drops the fraction: 59400 ms shows "59", and anything under 1000 ms
        // shows "0".
        int seconds = (int) (timeleft / 1000);
        tv_count.setText(seconds + "");
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; ids other than the three cases do nothing.
        int id=view.getId();
        switch(id){
            case R.id.iv_mcount:
                // A tap while counting pauses; a tap while stopped starts or resumes.
                if (timerrunning) {
                    PauseTimer();
                }
                else
                {
                    StartTimer();
                }
                break;
            case R.id.iv_backactivity:
                // Leaving the page stops the countdown and restores a full minute, so a later
                // visit shows no stale progress; skipped when no timer was ever started.
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }
                    else if (Constant.language!=null && Constant.language.equals("english"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Moves the pager held as a static field on the content activity one page back.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem()-1);
                break;

            case R.id.iv_forwardactivity:
                // Same reset as for the back button, before moving forward.
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }
                    else if (Constant.language!=null && Constant.language.equals("english"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Moves the shared pager one page forward.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem()+1);
                break;
        }
    }
}
