/*
 * Shows the malasana pose page in a pager with a title and a collapsible description in Hindi or
 * English, picked by Constant.language. The page also has a one-minute countdown that the
 * iv_mcount button toggles between running and paused. countDownTimer, timerrunning and timeleft
 * are shared by StartTimer, PauseTimer and onClick: starting builds a new timer from timeleft, and
 * pausing keeps timeleft for the next start. Both the back and forward buttons reset the
 * countdown, then move TypesOfYpogaContent4Activity.vp_aangmudravat one page back or forward.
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

public class Ang_Mudravat_11 extends Fragment implements View.OnClickListener {

    ImageView  iv_backactivity,iv_forwardactivity,iv_poseimg,iv_mcount,iv_mcount_stop;
    TextView tv_count,tv_exetitle,tv_content;
    CountDownTimer countDownTimer;

    /**
     * Read by onClick to choose between pause and start; StartTimer sets it and PauseTimer clears
     * it.
     */
    private boolean timerrunning;
    /**
     * 60,000 ms (1 × 60 × 1000): the countdown length and the value timeleft is reset to.
     */
    private long START_TIME =  1*60*1000;
    /**
     * Remaining milliseconds; it seeds each new timer, so a paused countdown resumes rather than
     * restarting.
     */
    private long timeleft = START_TIME;


    public Ang_Mudravat_11() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false since the fragment system attaches the returned view to parent.
        View rootView = inflater.inflate(R.layout.fragment_layout, parent, false);

        iv_backactivity=rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity=rootView.findViewById(R.id.iv_forwardactivity);
        tv_count=rootView.findViewById(R.id.tv_count);
        tv_exetitle=rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg=rootView.findViewById(R.id.iv);
        iv_mcount=rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop=rootView.findViewById(R.id.iv_mcount_stop);
        tv_content=rootView.findViewById(R.id.tv_content);

        // When language matches neither value, no text, pose image or button image is set, yet the
        // listeners are still attached below.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            // Fields outlive a recreated view, so a timer from an earlier view is cancelled.
            // timeleft is reset, so the next start runs a full minute.
            if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning=false;
                timeleft=START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Collapses the description past six lines behind red, underlined Hindi labels,
            // expanding with animation.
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
            iv_poseimg.setImageResource(R.drawable.malasana);
            tv_exetitle.setText(R.string.angamudravart11);
            readMoreOption.addReadMoreTo(tv_content,getString(R.string.angamudravart_11));
        }
        else if (Constant.language !=null && Constant.language.equals("english"))
        {
            if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning=false;
                timeleft=START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            // Same six-line collapse rule, with English labels.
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
            iv_poseimg.setImageResource(R.drawable.malasana);
            tv_exetitle.setText(R.string.angamudravarte11);
            readMoreOption.addReadMoreTo(tv_content,getString(R.string.angamudravarte_11));
        }
        // onClick separates the three buttons by view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }

    /**
     * Only called once a timer exists: from onClick when timerrunning is true, which StartTimer
     * sets after creating one, or from that timer's onFinish. Cancelling leaves timeleft
     * untouched, so the countdown later resumes from its last tick.
     */
    private void PauseTimer() {
        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.start_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning=false;
    }
    private void StartTimer(){
        // Builds a new timer of timeleft ms with a tick every second; after a pause with 15,800 ms
        // left, the next start counts down those 15,800 ms.
        countDownTimer=new CountDownTimer(timeleft,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving each tick's remaining time lets a start after a pause pick up from here.
                timeleft=millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // PauseTimer restores the start image and clears the flag; timeleft is reset.
                PauseTimer();
                timeleft=START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Set after the timer starts so the next tap pauses; the button then shows the stop image
        // for the current language.
        timerrunning=true;
        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }

    }

    private void updateCountDownText(){
        // Truncating division: 15,800 ms is shown as 15.
        int second= (int) (timeleft/1000) ;
        tv_count.setText(""+second);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mcount:
                if (timerrunning == true) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;

            case R.id.iv_backactivity:
                // Before changing pages, any existing timer is cancelled and the countdown reset
                // to a full minute showing 0, so it does not keep counting after the user moves
                // away. A fragment whose timer was never started has nothing to reset.
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                    timerrunning=false;
                    timeleft=START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    } else if (Constant.language != null && Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Steps the activity's static pager back one page; the static field must already
                // hold the pager.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem()-1);
                break;


            case R.id.iv_forwardactivity:

                // Same reset as for back, so the countdown never carries over to the next page.
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                    timerrunning=false;
                    timeleft=START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    } else if (Constant.language != null && Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Moves the pager forward by one page index.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem()+1);
                break;


        }
    }



    }
