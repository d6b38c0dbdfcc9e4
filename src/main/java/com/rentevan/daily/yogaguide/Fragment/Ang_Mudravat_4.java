/*
 * Shows one page of a paged sequence with a pose image, a title, a description that collapses to
 * six lines, back and next buttons, and a start/pause 60-second countdown. onCreateView fills
 * these from Hindi or English resources chosen by the shared Constant.language string and makes
 * this fragment the click listener for the three buttons. countDownTimer, timerrunning and
 * timeleft hold the countdown state, which StartTimer, PauseTimer, the tick callbacks and the
 * navigation clicks keep in step with the button icon and the seconds label. Back and next reset
 * the countdown before changing the activity's shared pager page.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent4Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Ang_Mudravat_4 extends Fragment implements View.OnClickListener {

    TextView tv_exetitle, tv_count, tv_content;
    ImageView iv_poseimg, iv_backactivity, iv_forwardactivity, iv_mcount, iv_mcount_stop;

    /**
     * Stays null until the first start; the null checks below use it to tell whether there is a
     * countdown to cancel.
     */
    CountDownTimer countDownTimer;

    /**
     * Selects start versus pause in onClick; true only while a timer made by StartTimer is
     * counting.
     */
    private boolean timerrunning;

    /**
     * Countdown length in milliseconds: 60000, one minute. Finish and page changes reset timeleft
     * to this.
     */
    private long START_TIME = 60000;
    /**
     * Milliseconds still to count; kept across a pause so that restarting continues, e.g. a pause
     * at 15000 restarts with 15 seconds.
     */
    private long timeleft = START_TIME;

    public Ang_Mudravat_4() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the framework places the returned view in the container.
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);

        iv_poseimg = rootView.findViewById(R.id.iv);

        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);

        tv_content = rootView.findViewById(R.id.tv_content);

        // Only "hindi" or "english" fills the views; any other value, or null, leaves the layout
        // defaults while the listeners below are still attached.
        if (Constant.language != null && Constant.language.equals("hindi")) {

            // The fragment's fields survive a view rebuild, so a timer from an earlier view is
            // cancelled here and the label reset to 0.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // Builds the collapser: 6 visible lines, red underlined more and less labels, with an
            // animated expand.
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

            iv_poseimg.setImageResource(R.drawable.merudandasan);
            tv_exetitle.setText(R.string.angamudravart4);

            // Passing the text through readMoreOption, not setText, is what applies the 6-line
            // limit.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravart_4));

        } else if (Constant.language != null && Constant.language.equals("english")) {

            // English counterpart of the reset above, using the English start icon.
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

            iv_poseimg.setImageResource(R.drawable.merudandasan);
            tv_exetitle.setText(R.string.angamudravarte4);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravarte_4));
        }

        // One shared listener; onClick switches on the view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }

    /**
     * Assumes countDownTimer is non-null, which holds because it is reached only while
     * timerrunning is true or from onFinish. timeleft is kept for resuming.
     */
    private void PauseTimer() {

        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.start_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.start_e);
        }

        countDownTimer.cancel();
        timerrunning = false;
    }

    private void StartTimer() {
        // Each start creates a fresh timer from the current timeleft ticking every 1000 ms; the
        // old reference is simply replaced.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Saving the remaining time on each tick is what lets a pause resume rather than
                // restart.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                // Puts the start icon back and clears timerrunning, then restores the full minute
                // and shows 0.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");

            }
        }.start();

        // Marked running only after start(), so the next tap on the button pauses.
        timerrunning = true;

        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Whole seconds by truncation, e.g. 8999 ms shows 8.
        int seconds = (int) (timeleft / 1000);

        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backactivity:
                // If a timer was ever made, cancel it and restore the full time, the start icon
                // and 0 before leaving the page.
                if (countDownTimer != null) {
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

                // Steps the activity's static pager back by one; this happens even when no timer
                // was made.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() - 1);
                break;
            case R.id.iv_mcount:
                // One button toggles: a running timer is paused, otherwise a timer is started from
                // timeleft.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
            case R.id.iv_forwardactivity:
                if (countDownTimer != null) {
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
                // Same reset as back, then steps the shared pager forward by one.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() + 1);
                break;
        }
    }
}
