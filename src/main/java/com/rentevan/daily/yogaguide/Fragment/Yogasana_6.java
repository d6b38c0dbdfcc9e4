/*
 * Shows one pose page in the yoga pager and runs a one-minute countdown for it that can be paused
 * and resumed. onCreateView chooses the button icons, title and collapsible description by
 * Constant.language, sets the vaayu image, and registers this fragment as the click listener for
 * three buttons. onClick sends the start/stop button to StartTimer or PauseTimer according to
 * timerrunning; previous and next first reset the countdown, then move the activity's static pager
 * by one page. The timer callbacks and the click handlers share timeleft: onTick writes it,
 * StartTimer reads it to size the next timer, and every reset writes START_TIME back.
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
import com.rentevan.daily.yogaguide.Activity.Yog_Asana_Content_Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Yogasana_6 extends Fragment implements View.OnClickListener {

    /**
     * iv_mcount is the start/stop button, and its icon switches between the start and stop
     * drawables of the current language.
     */
    ImageView iv_backactivity, iv_forwardactivity, iv_mcount, iv_mcount_stop, iv_poseimg;
    TextView tv_count, tv_exetitle, tv_content;
    /**
     * Stays null until the first start and afterwards holds the most recent timer, so each cancel
     * path checks it for null first.
     */
    CountDownTimer countDownTimer;
    /**
     * One full countdown in milliseconds: 60,000 ms is one minute, and every reset copies this
     * value back into timeleft.
     */
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds, which keep the last tick's value while paused: pausing at 42,800 ms
     * makes the next StartTimer build a 42,800 ms timer.
     */
    private long timeleft = START_TIME;
    /**
     * True from StartTimer until a pause, a cancel on navigation or view rebuild, or onFinish.
     * The start/stop button reads it to choose which action to take.
     */
    private boolean timerrunning;


    @Nullable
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

        // If Constant.language is null or matches neither value, no image, title, text or icon is
        // set and the layout defaults stay, but the listeners below are still attached.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            // This is non-null only when this fragment instance kept a timer from an earlier view;
            // cancelling it stops ticks from writing to the old views and restores a full minute.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Collapses the description to 6 lines and adds red, underlined Hindi more/less labels
            // with an animated expand.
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
            iv_poseimg.setImageResource(R.drawable.vaayu);
            tv_exetitle.setText(R.string.yogaasan6);
            // Adding the string through ReadMoreOption, rather than with setText, is what applies
            // the 6-line collapse.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasan_6));
        } else if (Constant.language != null && Constant.language.equals("english")) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            // Same collapse settings as the Hindi branch, but with English labels.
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
            iv_poseimg.setImageResource(R.drawable.vaayu);
            tv_exetitle.setText(R.string.yogaasane6);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasane_6));
        }
        // These run after either branch, so the three buttons respond even when no language
        // matched.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }

    /**
     * Cancels without touching timeleft, so a later start resumes from the last tick's remainder;
     * callers reach it only after StartTimer has set countDownTimer.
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

        // Every start builds a new timer sized by timeleft with 1,000 ms ticks, so a resumed run
        // counts down from the saved remainder, not from a full minute.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving the remainder on each tick is what lets a pause followed by a start
                // resume where it stopped.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // The page returns to its start state here. timeleft goes back to START_TIME.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Set after start() so the next press on the same button takes the pause branch.
        timerrunning = true;

        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Integer division truncates to whole seconds: 59,400 ms shows 59, and anything under
        // 1,000 ms shows 0.
        int second = (int) (timeleft / 1000);
        tv_count.setText("" + second);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_forwardactivity:
                // Stops the countdown before leaving the page so it no longer ticks off screen.
                // timeleft goes back to START_TIME, so the next start runs a full minute.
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
                Yog_Asana_Content_Activity.vp_yogasana.setCurrentItem(Yog_Asana_Content_Activity.vp_yogasana.getCurrentItem() + 1);
                break;

            case R.id.iv_mcount:
                // One button toggles: it pauses a running countdown and starts or resumes a
                // stopped one.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;

            case R.id.iv_backactivity:
                // Same reset as the forward button: the start icon, a count of 0 and a full minute
                // for the next run, all before the page changes.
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
                // Reads and writes the activity's static pager directly, so vp_yogasana must
                // already be set when this is clicked.
                Yog_Asana_Content_Activity.vp_yogasana.setCurrentItem(Yog_Asana_Content_Activity.vp_yogasana.getCurrentItem() - 1);
                break;
        }
    }
}
