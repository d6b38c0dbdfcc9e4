/*
 * Shows a single page with an image, a title and a read-more description whose resources depend on
 * the shared Constant.language string, together with a one-minute countdown and previous and next
 * arrows. onCreateView binds the views and registers this fragment as the listener of the count
 * and arrow buttons, so clicks only work after it has run. onClick toggles the countdown through
 * StartTimer and PauseTimer, or resets it and moves the activity's static pager. The countdown
 * state lives in timeleft, timerrunning and countDownTimer, shared by those methods and the timer
 * callbacks, which lets a paused countdown continue later.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent5Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Yoginame_7 extends Fragment implements View.OnClickListener {

    ImageView iv_forwardactivity, iv_backactivity,iv_mcount_stop,iv_mcount,iv_poseimg;
    TextView tv_exetitle,tv_count,tv_content;

    /**
     * 60000 ms, or one minute: the length of a fresh countdown and the value restored on every
     * reset.
     */
    private long START_TIME = 60000;
    CountDownTimer countDownTimer;
    private boolean timerrunning;
    /**
     * Milliseconds still to count; onTick updates it, so a pause keeps the remainder and
     * StartTimer resumes from it.
     */
    private long timeleft = START_TIME;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);
        tv_content = rootView.findViewById(R.id.tv_content);
        // Only the values "hindi" and "english" select content; with null or anything else both
        // branches are skipped, leaving the layout's defaults, though the click listeners are
        // still set.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            // The timer field may survive from an earlier view of this fragment instance; stopping
            // it and resetting the state gives the new view an idle 60-second countdown showing 0.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Description shrinks to 6 lines, with red underlined labels to expand and collapse it
            // and an animated expand.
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
            iv_poseimg.setImageResource(R.drawable.bharadwajasana);
            tv_exetitle.setText(R.string.yoginaam7);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yoginaam_7));
        }else if (Constant.language != null && Constant.language.equals("english")){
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
            iv_poseimg.setImageResource(R.drawable.bharadwajasana);
            tv_exetitle.setText(R.string.yoginaame7);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yoginaame_7));
        }

        iv_mcount.setOnClickListener(this);

        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }
    /**
     * Relies on countDownTimer being set: onClick reaches it only while timerrunning is true,
     * which StartTimer sets after creating the timer, and the timer's onFinish also calls it.
     * timeleft is kept so a restart continues.
     */
    private void PauseTimer(){
        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if (Constant.language != null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;
    }
    private void StartTimer(){
        // The length of a CountDownTimer is fixed at construction, so every start builds a new
        // timer from timeleft ticking each second; pausing at 12,900 ms means the next timer runs
        // 12,900 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Puts the start icon back and clears timerrunning; the remainder is then reset so
                // another start counts a whole minute.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();
        timerrunning = true;
        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if (Constant.language != null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }
    private void updateCountDownText() {

        // Division truncates toward zero: 9,999 ms shows 9, and under 1,000 ms shows 0.
        int second = (int) (timeleft/1000);

        // The "" concatenation gives setText a String; a plain int would be read as a string
        // resource id.
        tv_count.setText("" + second);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mcount:
                if (timerrunning){
                    PauseTimer();
                }else {
                    StartTimer();
                }
                break;
            // The timer is cancelled and reset before changing page, so it stops updating this
            // page's counter once the user moves on.
            case R.id.iv_backactivity:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if (Constant.language != null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Steps the activity's static pager back one page from its current one.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem()-1);
                break;
            case R.id.iv_forwardactivity:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if (Constant.language != null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Resets the countdown as the back button does, then steps one page forward.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem()+1);
                break;
        }
    }


}
