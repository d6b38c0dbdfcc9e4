/*
 * Renders one pose page of the pager, with an image, a title and a description collapsed to six
 * lines, along with a one-minute timer that can be paused and resumed. onCreateView binds the
 * views and chooses Hindi or English drawables and strings from Constant.language, then registers
 * this fragment for clicks on the timer and navigation buttons. A tap on the timer button calls
 * StartTimer or PauseTimer depending on timerrunning. Each started CountDownTimer runs from
 * timeleft and writes every tick back into it, and updateCountDownText shows that value as whole
 * seconds. Both navigation buttons cancel any timer, restore the start state and then move
 * TypesOfYpogaContent2Activity.vp_vastuvat one page back or forward.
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
 * One onClick handles all three buttons because the fragment itself is the listener.
 */
public class Vastuvat_Asana_2 extends Fragment implements View.OnClickListener {

    TextView tv_content, tv_count, tv_exetitle;
    ImageView iv_backactivity, iv_forwardactivity, iv_mcount, iv_mcount_stop, iv_poseimg;
    /**
     * A new timer object is created on every start; it is null only before the first one.
     */
    CountDownTimer countDownTimer;
    /**
     * One minute in milliseconds; the starting point of every fresh countdown.
     */
    private long START_TIME = 60000;
    /**
     * Milliseconds still to count. START_TIME sets it at first and again after a finish, a page
     * change or a view rebuild; otherwise only onTick updates it.
     */
    private long timeleft = START_TIME;
    /**
     * Set true only in StartTimer and cleared by every pause, finish and navigation reset; it
     * decides what the next timer-button tap does.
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


        // Only "hindi" and "english" fill the page. Null or any other value leaves the image,
        // title and text at their layout defaults, while the listeners below are still set.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            // The fragment instance may keep a timer from an earlier view, so that timer is
            // stopped here before the rebuilt view is filled.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Collapses the text to six lines with underlined red Hindi labels to expand and
            // collapse it, animated.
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
            iv_poseimg.setImageResource(R.drawable.dhanurasana);
            tv_exetitle.setText(R.string.vastuvat2);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvat_2));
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
            iv_poseimg.setImageResource(R.drawable.dhanurasana);
            tv_exetitle.setText(R.string.vastuvate2);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvate_2));
        }

        // Wired only after every view is bound and filled, so onClick finds them ready.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return root;
    }

    /**
     * Only cancels and clears the flag; timeleft keeps the remaining time for a resume. Relies on
     * countDownTimer being set, which timerrunning being true guarantees.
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
        // Starts from the saved remainder with one-second ticks: a timer paused at 30800 ms
        // restarts for 30800 ms, not 60000.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeping the remainder here is what a later pause and restart rely on.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Restores the start icon and clears the flag via PauseTimer, then rearms a full
                // minute and shows 0.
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
        // Whole seconds by integer division: 30800 ms displays as 30, and the last partial second
        // as 0.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View view) {
        // Any other id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.iv_backactivity:
                // Cancelled before the page changes so the timer stops updating this page.
                // timeleft is reset to START_TIME.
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
                // Selects the page before the current one in the shared pager.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem() - 1);
                break;
            case R.id.iv_forwardactivity:
                // Same reset as the back button, so the timer stops before the page changes.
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
                // Selects the page after the current one in the shared pager.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem() + 1);
                break;
            case R.id.iv_mcount:
                // Toggles the timer: a pause keeps timeleft and a start resumes from it.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
        }
    }
}
