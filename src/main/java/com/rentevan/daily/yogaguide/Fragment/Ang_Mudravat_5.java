/*
 * Shows one page of a paged sequence: a pose image, a title, a six-line collapsible description,
 * back and next buttons, and a 60-second countdown that one button starts and pauses. onCreateView
 * picks Hindi or English images and strings from Constant.language and registers this fragment as
 * listener for the three buttons. Countdown state sits in countDownTimer, timerrunning and
 * timeleft, and StartTimer, PauseTimer, the tick callbacks and onClick keep it matched to the
 * button icon and the seconds label. Moving back or forward first cancels and resets any
 * countdown, then changes the activity's shared pager page.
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

public class Ang_Mudravat_5 extends Fragment implements View.OnClickListener {
    TextView tv_exetitle, tv_count, tv_content;
    ImageView iv_poseimg, iv_backactivity, iv_forwardactivity, iv_mcount, iv_mcount_stop;

    /**
     * Null until the first start; the checks in onCreateView and on back and next use it to decide
     * whether anything must be cancelled.
     */
    CountDownTimer countDownTimer;

    /**
     * True while a timer from StartTimer counts; pause, finish and navigation clear it, and
     * onClick reads it to toggle.
     */
    private boolean timerrunning;

    /**
     * Length of a full countdown in milliseconds: 60000, or 60 seconds.
     */
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds; a pause keeps the value, so the next start resumes, e.g. paused at
     * 30000 restarts with 30 seconds.
     */
    private long timeleft = START_TIME;

    public Ang_Mudravat_5() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Not attached here; the fragment framework adds the returned view to the container.
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);

        iv_poseimg = rootView.findViewById(R.id.iv);

        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);

        tv_content = rootView.findViewById(R.id.tv_content);

        // Only "hindi" and "english" populate the views; null or another value leaves the layout
        // defaults, but the listeners are still set below.
        if (Constant.language != null && Constant.language.equals("hindi")) {

            // When the view is rebuilt on the same instance, the old timer in the field is
            // cancelled and the display reset.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // Shows 6 lines of the description, with red, underlined labels to expand or collapse
            // it, and an animated expand.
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

            iv_poseimg.setImageResource(R.drawable.paadangushtasan);

            tv_exetitle.setText(R.string.angamudravart5);

            // Assigned through readMoreOption so the 6-line collapse is applied to the text.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravart_5));

        } else if (Constant.language != null && Constant.language.equals("english")) {

            // English version of the reset above, with the English start icon.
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

            iv_poseimg.setImageResource(R.drawable.paadangushtasan);

            tv_exetitle.setText(R.string.angamudravarte5);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravarte_5));
        }

        // The three buttons share this fragment as listener and are told apart by id in onClick.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }

    /**
     * Needs countDownTimer to exist; it is only called while timerrunning is true or from
     * onFinish, after StartTimer has made one. timeleft is not reset, so the next start continues.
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
        // A new timer per start, counting down the current timeleft in 1000 ms steps; any earlier
        // timer was cancelled before this runs.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Keeps timeleft current so a pause captures the latest value.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                // Sets the start icon and timerrunning to false, then restores the full 60 seconds
                // and shows 0.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");

            }
        }.start();

        // Set only after start() so a second tap on the button pauses rather than starting another
        // timer.
        timerrunning = true;

        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Integer division drops the fraction, e.g. 5500 ms shows 5.
        int seconds = (int) (timeleft / 1000);

        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backactivity:
                // Applies only if a timer was ever made: stop it and restore the full time, the
                // start icon and 0 so the countdown does not carry on after the page change.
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

                // Steps the activity's static pager one page back, whether or not a timer existed.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() - 1);
                break;
            case R.id.iv_mcount:
                // Pauses when running, otherwise starts or resumes from timeleft.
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
                // After the same reset as back, steps the shared pager one page forward.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() + 1);
                break;
        }
    }
}
