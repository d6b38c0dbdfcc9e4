/*
 * Presents a single pose in the pager as an image, a title and a collapsible description, paired
 * with a one-minute countdown that can be paused and resumed. onCreateView binds the views, fills
 * them with Hindi or English resources according to Constant.language, and registers the fragment
 * as the click listener for the timer and the two navigation buttons. onClick hands timer taps to
 * StartTimer or PauseTimer depending on timerrunning. A CountDownTimer always starts from
 * timeleft, and its ticks store the remainder and refresh the seconds shown in tv_count. Before
 * moving the shared pager TypesOfYpogaContent2Activity.vp_vastuvat one page back or forward,
 * either navigation button cancels any timer and restores the start icon and a count of 0.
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

/**
 * Because the fragment is its own listener, one onClick serves the timer, back and forward
 * buttons.
 */
public class Vastuvat_Asana_3 extends Fragment implements View.OnClickListener {

    TextView tv_content, tv_count, tv_exetitle;
    ImageView iv_backactivity, iv_forwardactivity, iv_mcount, iv_mcount_stop, iv_poseimg;
    /**
     * Reassigned on each start; the null checks skip the reset when no timer has been created yet.
     */
    CountDownTimer countDownTimer;
    /**
     * Length of a fresh countdown: 60000 ms, one minute.
     */
    private long START_TIME = 60000;
    /**
     * The remaining time in milliseconds carries over between pause and start. A finish, a page
     * change or a view rebuild sets it back to START_TIME.
     */
    private long timeleft = START_TIME;
    /**
     * Chooses between pause and start on the next timer-button tap. Only StartTimer sets it, and
     * every pause, finish and navigation reset clears it.
     */
    private boolean timerrunning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_layout, container, false);
        iv_backactivity = root.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = root.findViewById(R.id.iv_forwardactivity);
        tv_count = root.findViewById(R.id.tv_count);
        tv_exetitle = root.findViewById(R.id.tv_exetitle);
        iv_poseimg = root.findViewById(R.id.iv);
        iv_mcount = root.findViewById(R.id.iv_mcount);
        iv_mcount_stop = root.findViewById(R.id.iv_mcount_stop);
        tv_content = root.findViewById(R.id.tv_content);


        // Content is set only for "hindi" or "english". With null or another value the views keep
        // what the layout gives them, but the click listeners are still attached.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            // The fragment can survive a view rebuild with a timer still attached, so that timer
            // is stopped and the display reset before the new view is filled.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Shows the first six lines of the description, with underlined red Hindi labels that
            // expand and collapse the rest with an animation.
            final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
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
            iv_poseimg.setImageResource(R.drawable.akarnadhan);
            tv_exetitle.setText(R.string.vastuvat3);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvat_3));
        } else if (Constant.language != null && Constant.language.equals("english")) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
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
            iv_mcount.setImageResource(R.drawable.start_e);
            iv_backactivity.setImageResource(R.drawable.previous_eng);
            iv_forwardactivity.setImageResource(R.drawable.next_eng);
            iv_poseimg.setImageResource(R.drawable.akarnadhan);
            tv_exetitle.setText(R.string.vastuvate3);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvate_3));
        }

        // Set after all fields are bound, so onClick can use them without checks.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return root;
    }

    /**
     * Leaves timeleft untouched so a later start resumes. Assumes countDownTimer is set, which
     * holds whenever timerrunning is true.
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
        // Begins at the stored remainder, ticking each second: a pause at 12400 ms leads to a new
        // 12400 ms countdown.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The saved remainder is what lets a pause and restart continue rather than start
                // over.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // PauseTimer restores the start icon and clears the flag; then a full minute is
                // rearmed and 0 is shown for the next run.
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
        // Integer division truncates: 12400 ms displays as 12, and under 1000 ms as 0.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other id match no case and do nothing.
        switch (view.getId()) {
            case R.id.iv_backactivity:
                // Stops and resets the display before switching pages, so no timer keeps running
                // off screen. timeleft is set back to START_TIME.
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
                // Moves the shared pager to the index before the current one.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem() - 1);
                break;
            case R.id.iv_forwardactivity:
                // Mirrors the back button's reset so no timer outlives the page switch.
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
                // Moves the shared pager to the index after the current one.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem() + 1);
                break;
            case R.id.iv_mcount:
                // One button toggles: pausing keeps timeleft, starting resumes from it.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
        }
    }
}
