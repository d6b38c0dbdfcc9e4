/*
 * Shows one exercise page inside a pager: a pose image, a title and a collapsible description,
 * with a one-minute countdown that the user can start, pause and resume. onCreateView binds the
 * views and fills them from the Hindi or English resources that Constant.language selects. It then
 * makes this fragment the click handler for the timer button and both navigation buttons. onClick
 * sends timer taps to StartTimer or PauseTimer depending on timerrunning, and each new
 * CountDownTimer begins from timeleft, which its ticks keep current. The back button cancels any
 * timer, resets the counter and moves TypesOfYpogaContent2Activity.vp_vastuvat one page back,
 * while the forward button resets the timer and only shows a toast.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent2Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

/**
 * Acts as its own click listener, so one onClick serves all three buttons by switching on the view
 * id.
 */
public class Vastuvat_Asana_11 extends Fragment implements View.OnClickListener {
    TextView tv_content, tv_count, tv_exetitle;
    ImageView iv_backactivity, iv_forwardactivity, iv_mcount, iv_mcount_stop, iv_poseimg;
    /**
     * Stays null until the first start, and each start replaces it with a new timer, so the null
     * checks below skip the reset only when no timer has existed yet.
     */
    CountDownTimer countDownTimer;
    /**
     * Full countdown length in milliseconds: 60000 ms is one minute.
     */
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds, kept across a pause. Pausing and starting again resumes from this
     * value, not from START_TIME.
     */
    private long timeleft = START_TIME;
    /**
     * True from StartTimer until a pause, a finish or a page change; onClick reads it to decide
     * whether a tap on the timer button pauses or starts.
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


        // The page is filled only for the values "hindi" and "english". For null or any other
        // value no image, title or text is set and the views keep their layout defaults, though
        // the buttons still get their listeners.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            // The fragment object can outlive its view, so a timer left from an earlier view is
            // cancelled and the counter reset before the new view is filled.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Trims the description to six lines and adds underlined red Hindi labels that expand
            // and collapse it with an animation.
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
            iv_poseimg.setImageResource(R.drawable.tolasana);
            tv_exetitle.setText(R.string.vastuvat11);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvat_11));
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
            iv_poseimg.setImageResource(R.drawable.tolasana);
            tv_exetitle.setText(R.string.vastuvate11);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvate_11));
        }

        // Registered after every field above is bound, so onClick can use those views directly.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return root;
    }

    /**
     * Keeps timeleft as it is so the next start resumes from there. Needs countDownTimer to be
     * non-null, which holds because timerrunning only becomes true after StartTimer has assigned
     * it.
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
        // Counts down from timeleft rather than START_TIME, ticking once a second: after a pause
        // at 45300 ms the new timer runs for 45300 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Storing every tick is what lets a later pause resume from the same point.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Goes through PauseTimer to restore the start icon and clear the flag, then
                // rearms a full minute and shows 0, so the next tap begins a fresh countdown.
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
        // Integer division drops the fraction: 45300 ms shows as 45, and anything below 1000 ms
        // shows as 0.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View view) {
        // Ids other than these three match no case, so such clicks do nothing.
        switch (view.getId()) {
            case R.id.iv_backactivity:
                // Stops the timer before leaving so it does not keep updating this page while it
                // is off screen. timeleft is reset to START_TIME.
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
                // Reads the shared pager's current index and selects the one before it.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem() - 1);
                break;
            // Applies the same timer reset as the back button.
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
                // Instead of advancing the pager, this button only resets the timer and shows a
                // short toast.
                Toast.makeText(getActivity(), "There is no content available", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_mcount:
                // The same button toggles: a pause keeps timeleft and a start picks it up.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
        }
    }
}
