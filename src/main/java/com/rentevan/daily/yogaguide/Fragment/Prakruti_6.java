/*
 * Shows one exercise page: a pose image, a title, a collapsible description and a one-minute
 * countdown that a single image button starts, pauses and resumes. onCreateView binds the views
 * from the shared layout and picks drawables, strings and read-more labels from the static
 * Constant.language value, then sends all three buttons to onClick. The fields timeleft,
 * timerrunning and countDownTimer carry the countdown state shared by StartTimer, PauseTimer, the
 * timer callbacks and onClick. Back resets the countdown and moves the static vp_prakruti pager of
 * TypesOfYpogaContent3Activity one page back, while forward resets it and only shows a toast.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.devs.readmoreoption.ReadMoreOption;
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent3Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Prakruti_6 extends Fragment implements View.OnClickListener {


    /**
     * These hold views of the most recently inflated layout and are reassigned every time
     * onCreateView runs.
     */
    TextView tv_count, tv_exetitle, tv_content;
    ImageView iv_mcount, iv_poseimg,iv_backactivity,iv_forwardactivity,iv_mcount_stop;

    /**
     * True from StartTimer until PauseTimer runs (directly or from onFinish) or onClick resets;
     * onClick reads it to choose between pausing and starting.
     */
    private boolean timerrunning;
    /**
     * In milliseconds; timeleft starts at it and is reset to it, so 60000 gives a 60 s count.
     */
    private long START_TIME = 60000;
    /**
     * Milliseconds still to count; each new timer starts from this, so a paused count resumes
     * where it stopped instead of from the full minute.
     */
    private long timeleft = START_TIME;

    /**
     * Null until the first StartTimer; the null checks in onCreateView and onClick skip the reset
     * when no countdown was ever made.
     */
    CountDownTimer countDownTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = view.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = view.findViewById(R.id.iv_forwardactivity);
        tv_count = view.findViewById(R.id.tv_count);
        tv_exetitle = view.findViewById(R.id.tv_exetitle);
        iv_poseimg = view.findViewById(R.id.iv);
        iv_mcount = view.findViewById(R.id.iv_mcount);
        iv_mcount_stop = view.findViewById(R.id.iv_mcount_stop);
        tv_content = view.findViewById(R.id.tv_content);


        // Only "hindi" and "english" are handled; for a null or other value no drawable or text is
        // set here, so the layout defaults show, though the buttons still get listeners.
        if (Constant.language != null && Constant.language.equals("hindi")) {

            // countDownTimer can be non-null here only when onCreateView runs again on the same
            // instance after a countdown began; cancelling stops it writing to views of the old
            // layout, and the count goes back to a full minute.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // Collapses the description to six lines behind red, underlined, animated expand and
            // collapse labels; this branch uses the Hindi labels.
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
            iv_poseimg.setImageResource(R.drawable.ardhachandrasan);
            tv_exetitle.setText(R.string.prakruti6);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakruti_6));
        } else if (Constant.language != null && Constant.language.equals("english")) {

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
            iv_poseimg.setImageResource(R.drawable.ardhachandrasan);
            tv_exetitle.setText(R.string.prakrutie6);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakrutie_6));
        }

        // All three buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return view;
    }

    /**
     * Restores the start icon, cancels the timer and clears the flag but leaves timeleft at its
     * last tick, so StartTimer can resume from there. countDownTimer is non-null here because
     * timerrunning only turns true after StartTimer assigns it, and onFinish only runs on a timer
     * StartTimer made.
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

        // A new timer is built on each start because CountDownTimer has no resume; it counts the
        // remaining timeleft in 1000 ms steps, so pausing with 42350 ms left and pressing again
        // runs 42350 ms more.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Saving each remaining value is what gives PauseTimer a position to resume from.
                timeleft = millisUntilFinished;
                updateCountDownText();


            }

            @Override
            public void onFinish() {
                // PauseTimer is reused to restore the start icon and clear timerrunning; timeleft
                // is then reset so the next press counts a full minute.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");


            }
        }.start();
        timerrunning = true;

        if (Constant.language != null && Constant.language.equals("hindi")) {

            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {

            iv_mcount.setImageResource(R.drawable.stop_e);
        }

    }


    private void updateCountDownText() {

        // Integer division truncates: 42350 ms shows 42, and anything under 1000 ms shows 0.
        int seconds = (int) (timeleft / 1000);

        tv_count.setText("" + seconds);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_mcount:
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
            case R.id.iv_backactivity:
                // The reset runs only if a countdown was ever created; cancelling first stops
                // later onTick calls from overwriting timeleft and tv_count after the reset.
                if (countDownTimer!=null){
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
                // The pager is reached through a static field of TypesOfYpogaContent3Activity
                // rather than through getActivity(), and the new index is the current one minus
                // one.
                TypesOfYpogaContent3Activity.vp_prakruti.setCurrentItem(TypesOfYpogaContent3Activity.vp_prakruti.getCurrentItem() - 1);
                break;
            case R.id.iv_forwardactivity:
                if (countDownTimer!=null){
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
               // Forward does not change the page here; after the same reset as back it only shows
               // a toast.
               Toast.makeText(getActivity(),"There is no content available",Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
