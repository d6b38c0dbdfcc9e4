/*
 * Shows one yoga pose page with a one-minute practice countdown inside the pager that
 * TypesOfYpogaContent5Activity holds. onCreateView inflates the shared layout and fills the pose
 * image, title and a collapsible description in Hindi or English according to Constant.language,
 * then sends all three buttons to onClick. onClick either moves the activity's static vp_yoginaam
 * one page back or forward, cancelling and resetting any countdown first, or toggles the countdown
 * through StartTimer and PauseTimer. The fields timeleft and timerrunning carry the countdown
 * state between these calls, so a pause keeps the remaining time and a later start resumes from
 * it.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent5Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Yoginame_12 extends Fragment implements View.OnClickListener {

    ImageView
                iv_backactivity,
                iv_forwardactivity,
                iv_mcount,
                iv_mcount_stop,
                iv_poseimg;

    TextView tv_count,tv_exetitle,tv_content;

    /**
     * Null until the first start; StartTimer assigns a fresh timer on each call, so this refers to
     * the most recent countdown.
     */
    CountDownTimer countDownTimer;


    /**
     * Length of a full countdown in milliseconds (60000 = one minute); each reset copies it back
     * into timeleft.
     */
    private long START_TIME=60000;
    /**
     * Remaining milliseconds, updated on every tick; StartTimer builds its timer from this value,
     * which is why a pause followed by a start resumes instead of restarting.
     */
    private long timeleft=START_TIME;
    /**
     * True from StartTimer until the next pause, finish or page change; onClick reads it to decide
     * whether the count button pauses or starts.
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


        // Only "hindi" and "english" are handled; for any other value, including null, no image,
        // title or description is set and the button icons stay as the layout defines them.
        if (Constant.language !=null &&(Constant.language.equals("hindi"))) {
            // The timer field outlives a rebuilt view on the same fragment instance, so a
            // countdown left from an earlier view is stopped and the state returned to a full,
            // stopped minute.
            if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Collapses the description to six lines behind a red, underlined Hindi label that
            // expands it with an animation.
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
            iv_poseimg.setImageResource(R.drawable.veerbhadrasana);
            tv_exetitle.setText(R.string.yoginaam12);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yoginaam_12));

        }else if (Constant.language !=null && Constant.language.equals("english")){
            if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            // Same collapsed layout as the Hindi branch, with English labels.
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
            iv_poseimg.setImageResource(R.drawable.veerbhadrasana);
            tv_exetitle.setText(R.string.yoginaame12);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yoginaame_12));

        }


        // All three buttons share onClick, which tells them apart by view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);








        return rootview;
    }
    /**
     * Expects countDownTimer to be non-null, which holds because it is only reached while
     * timerrunning is true or from the timer's own onFinish, both after StartTimer. timeleft is
     * left untouched so the next start resumes from it.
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

        // Example: paused with 42500 ms left, the new timer runs 42.5 s with a one-second tick,
        // and its first tick shows 42.
        countDownTimer =new CountDownTimer(timeleft,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();

            }

            @Override
            public void onFinish() {
                // PauseTimer restores the start icon and clears the flag; timeleft is then reset
                // so the next start runs a full minute rather than from near zero.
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
     * Integer division drops the fraction: 59800 ms shows 59, and anything under 1000 ms shows 0.
     */
    private void updateCountDownText() { int second = (int) (timeleft / 1000);
        tv_count.setText(""+second);

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backactivity:


                // The countdown is cancelled before leaving the page. The display returns to 0, the
                // flag is cleared and timeleft is reset to START_TIME.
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

                // Reads and sets the activity's static pager directly to go one page back.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem() - 1);

                break;
            case R.id.iv_forwardactivity:


                // Resets the countdown exactly as the back button does, so it does not carry on
                // after paging forward.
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

                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem() + 1);

                break;
            case R.id.iv_mcount:

                // The one button toggles: while running it pauses and keeps timeleft, otherwise it
                // starts from timeleft.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }

                break;

        }
    }


}
