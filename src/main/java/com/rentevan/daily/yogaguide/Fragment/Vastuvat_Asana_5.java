/*
 * Renders the vajrasana pose page of the pager in TypesOfYpogaContent2Activity, with its title,
 * image and a six-line collapsible description in the language held in Constant.language. A single
 * button runs a one-minute countdown: StartTimer builds a CountDownTimer from timeleft, each tick
 * writes timeleft and refreshes tv_count, and PauseTimer cancels while keeping timeleft for a
 * resume. The back and forward buttons reset the timer to the full minute and then step the shared
 * static pager. The timer fields belong to the fragment instance, not the view, so onCreateView
 * clears any timer left from an earlier view.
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

public class Vastuvat_Asana_5 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity,iv_forwardactivity,iv_poseimg,iv_mcount_stop,iv_mcount;
    TextView tv_count,tv_exetitle,tv_content;
    /**
     * Created only in StartTimer; stays null until the first start, which is why the reset blocks
     * check it before cancelling.
     */
    CountDownTimer countDownTimer;
    /**
     * Length of one run: 60000 ms, shown as 60 seconds.
     */
    private long START_TIME = 60000;
    private boolean timerrunning;
    /**
     * Remaining milliseconds, shared by the tick callback that lowers it, PauseTimer that keeps
     * it, and StartTimer that reads it.
     */
    private long timeleft = START_TIME;//60000

    public Vastuvat_Asana_5() {
        // Required empty public constructor

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);
        iv_backactivity=rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity=rootView.findViewById(R.id.iv_forwardactivity);
        tv_count=rootView.findViewById(R.id.tv_count);
        tv_exetitle=rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg=rootView.findViewById(R.id.iv);
        iv_mcount=rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop=rootView.findViewById(R.id.iv_mcount_stop);
        tv_content=rootView.findViewById(R.id.tv_content);

        // Only the exact strings "hindi" and "english" fill the page; null or any other value
        // leaves images and text at the layout defaults.
        if (Constant.language!=null &&Constant.language.equals("hindi"))
        {
            //----------------- Stop Timer   ------------------------------------------------
            if (countDownTimer!=null)
            {
                // The fields were rebound to the new views just above, so this leftover timer
                // would otherwise keep counting into the fresh tv_count; cancelling and resetting
                // gives the new view a stopped, zeroed state.
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);//Start Button
                tv_count.setText("0");
            }

            // Six-line cut of the description, with red underlined labels for this language and an
            // animated expand.
            final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("\u0905\u0927\u093f\u0915 \u092a\u0922\u093c\u0947\u0902")
                    .lessLabel("\u0915\u092e \u092a\u0922\u093c\u0947\u0902")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // Shows the start image on every fresh view, whether or not an old timer was cleared.
            iv_mcount.setImageResource(R.drawable.start_h);//Start Button
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.vajrasana);
            tv_exetitle.setText(R.string.vastuvat5);
            readMoreOption.addReadMoreTo(tv_content,getString(R.string.vastuvat_5));
        }else if (Constant.language!=null &&Constant.language.equals("english"))
        {
            //----------------- Stop Timer   ------------------------------------------------
            if (countDownTimer!=null)
            {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);//Start Button
                tv_count.setText("0");
            }

            final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("Read More")
                    .lessLabel("Read Less")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            iv_mcount.setImageResource(R.drawable.start_e);//start Button
            iv_backactivity.setImageResource(R.drawable.previous_eng);
            iv_forwardactivity.setImageResource(R.drawable.next_eng);
            iv_poseimg.setImageResource(R.drawable.vajrasana);
            tv_exetitle.setText(R.string.vastuvate5);
            readMoreOption.addReadMoreTo(tv_content,getString(R.string.vastuvate_5));
        }
        // Done after both branches, so clicks reach onClick for every language value.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }

    /**
     * Pause the timer while active
     * and set timerrunning false
     */
    private void PauseTimer() {
        if (Constant.language!=null &&Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.start_h);//Start Button
        }
        else if (Constant.language!=null &&Constant.language.equals("english"))
        {
            iv_mcount.setImageResource(R.drawable.start_e);//Start Button
        }
        // Cancel drops pending ticks but leaves timeleft, so a pause at 15000 ms resumes as a
        // 15-second count.
        countDownTimer.cancel();
        timerrunning = false;
    }

    /**
     * Start initial Timer
     * and set timerrunning true
     */
    private void StartTimer() {
        // A new timer for whatever is left in timeleft, ticking once a second.
        countDownTimer = new CountDownTimer(timeleft,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stored before the label refresh so the text and any later pause agree.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Runs the pause path for its button image and flag, then restores START_TIME so
                // the next run is a full minute.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Marks the timer live after start(), sending the next iv_mcount press to PauseTimer.
        timerrunning = true;
        if (Constant.language!=null &&Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.stop_h);//Stop Button
        }
        else if (Constant.language!=null &&Constant.language.equals("english"))
        {
            iv_mcount.setImageResource(R.drawable.stop_e);//Stop Button
        }
    }

    /**
     * Show the remaining time in whole seconds
     */

    private void updateCountDownText(){
        // Truncates to whole seconds: 9999 ms shows "9".
        int seconds = (int) (timeleft/1000);
        tv_count.setText(""+seconds);


    }
    @Override
    public void onClick(View v) {

        // Dispatches by id; only the three buttons given this listener reach here.
        switch (v.getId()) {

            // timerrunning alone picks pause or start, so repeated presses alternate.
            case R.id.iv_mcount: {
                //-------------Start and Stop Timer------------------------------------------------------
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
            }
            case R.id.iv_backactivity: {

                //----------------- Stop Timer   ------------------------------------------------
                if (countDownTimer != null) {
                    // Resets to the full minute, dropping a paused remainder, before leaving the
                    // page.
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null &&Constant.language.equals("hindi"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_h);//Start Button
                    }
                    else if (Constant.language!=null &&Constant.language.equals("english"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_e);//Start Button
                    }
                    tv_count.setText("0");
                }
                // One page back in the activity's static pager.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem() - 1);
                break;
            }
            case R.id.iv_forwardactivity: {
                //----------------- Stop Timer   ------------------------------------------------
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null &&Constant.language.equals("hindi"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_h);//Start Button
                    }
                    else if (Constant.language!=null &&Constant.language.equals("english"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_e);//Start Button
                    }
                    tv_count.setText("0");
                }
                // One page forward, after the same reset as the back button.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem() + 1);

                break;
            }

        }
    }
}
