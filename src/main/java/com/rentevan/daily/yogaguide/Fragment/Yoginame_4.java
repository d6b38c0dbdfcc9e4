/*
 * Shows one pose page inside a pager, with its image, its title and a description that folds to
 * six lines, picked in Hindi or English from Constant.language. A one-minute countdown is toggled
 * by tapping iv_mcount: StartTimer creates a timer from timeleft and sets timerrunning, and
 * PauseTimer cancels it and clears the flag. Each tick writes the remaining time into timeleft, so
 * a later start continues from there. Back and forward taps discard any countdown, reset it to a
 * full minute, and then step the static vp_yoginaam pager of the activity by one page.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.devs.readmoreoption.ReadMoreOption;
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent5Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Yoginame_4 extends Fragment implements View.OnClickListener{
    ImageView iv_backactivity,iv_forwardactivity,iv_poseimg,iv_mcount,iv_mcount_stop;
    TextView tv_count, tv_content,tv_exetitle;
    CountDownTimer countDownTimer;
    /**
     * Length of a full countdown in milliseconds; reset paths write it back to timeleft.
     */
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds, updated on every tick and left untouched by a pause, so resuming
     * after a pause at 15,800 ms runs a 15,800 ms timer.
     */
    private long timeleft = START_TIME;
    /**
     * Decides in onClick whether a tap pauses or starts; true only while a started timer has not
     * been paused, finished or reset.
     */
    private boolean timerrunning;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);

        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);

        tv_content = rootView.findViewById(R.id.tv_content);

        // Only "hindi" and "english" are matched; any other value, including null, leaves the
        // layout's default images and texts.
        if (Constant.language != null && Constant.language.equals("hindi")) {

            // Non-null only when this fragment instance recreates its view after a timer was
            // started; the old timer is cancelled and the count returned to a full minute.
            if (countDownTimer != null) {
                countDownTimer.cancel(); //cancel the timer
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }


            // Folds the description to 6 lines behind a red underlined label, with an animated
            // expand and a label to fold it back.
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
            iv_poseimg.setImageResource(R.drawable.matsyo);



            tv_exetitle.setText(R.string.yoginaam4);
            // tv_content gets the full string, and the read-more options truncate what is shown.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yoginaam_4));

        } else if (Constant.language != null && Constant.language.equals("english")) {


            if (countDownTimer != null) {
                countDownTimer.cancel(); //cancel the timer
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
            iv_poseimg.setImageResource(R.drawable.matsyo);


            tv_exetitle.setText(R.string.yoginaame4);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yoginaame_4));
        }



        // Each of the three views uses this fragment as its listener, and onClick separates them
        // by id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }

    /**
     * Cancels the timer and swaps to the start icon while keeping timeleft. It is reached only
     * when timerrunning is true, which guarantees countDownTimer has been assigned.
     */
    private void PauseTimer() {
        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.start_h);
        } else if (Constant.language != null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;

    }

    private void StartTimer() {
        // A fresh timer of length timeleft is created each time, since a CountDownTimer runs the
        // length it was built with. It ticks every 1000 ms, saving the remaining time and updating
        // the shown count.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millis) {
                timeleft = millis;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Icon, flag, count and timeleft are reset, so the next tap on the icon starts a
                // full timer again.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();
        timerrunning = true;

        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }

    }

    private void updateCountDownText() {

        // The seconds shown are truncated, not rounded: 30,999 ms shows 30.
        int seconds = (int) (timeleft / 1000);

        tv_count.setText("" + seconds);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backactivity:
                // Even a paused timer is non-null, so going back drops its progress and resets
                // timeleft, icon and count.
                if (countDownTimer != null) {
                    countDownTimer.cancel(); //cancel the timer
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    } else if (Constant.language != null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Steps the shared pager one page back; it depends on the activity having set its
                // static vp_yoginaam.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem() - 1);
                break;

            case R.id.iv_forwardactivity:

                if (countDownTimer != null) {
                    countDownTimer.cancel(); //cancel the timer
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    } else if (Constant.language != null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // After the same reset as the back tap, steps the pager one page forward.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem() + 1);
                break;



            case R.id.iv_mcount:
                // Pause if running, otherwise start from timeleft: a full 60,000 ms unless a pause
                // left a smaller value.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
        }

    }
}
