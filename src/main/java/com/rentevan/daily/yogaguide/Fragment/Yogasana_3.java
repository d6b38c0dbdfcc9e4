/*
 * Shows one yoga pose with a one-minute countdown. onCreateView fills the shared layout with
 * images, a title and a collapsible description selected by the static Constant.language, and
 * makes this fragment the click listener. Taps on the count image alternate StartTimer and
 * PauseTimer, which share countDownTimer, timeleft and timerrunning. The back and forward buttons
 * reset the countdown first, then move the shared pager one item back or ahead.
 */
package com.rentevan.daily.yogaguide.Fragment;

import android.annotation.SuppressLint;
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
import com.rentevan.daily.yogaguide.Activity.Yog_Asana_Content_Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Yogasana_3 extends Fragment implements View.OnClickListener {
    /**
     * Null until the first start. Each StartTimer replaces it, so every reset path checks for null
     * before cancelling.
     */
    CountDownTimer countDownTimer;
    ImageView iv_backactivity, iv_mcount_stop, iv_poseimg, iv_forwardactivity, iv_mcount;
    TextView tv_content, tv_exetitle, tv_count;

    /**
     * Full countdown length: 60000 ms, or 60 seconds, which is the value every reset puts back
     * into timeleft.
     */
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds, rewritten each tick. StartTimer builds from this value, so a pause
     * at 15000 ms followed by another tap runs a 15-second countdown.
     */
    private long timeleft = START_TIME;
    /**
     * Selects whether a tap on iv_mcount pauses or starts the countdown.
     */
    private boolean timerrunning;

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);
        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);
        tv_content = rootView.findViewById(R.id.tv_content);

        // Only the exact values hindi and english set images and text. For null or any other value
        // the layout defaults remain, while the listeners below are still registered.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            // Fields outlive the view, so an earlier timer is cancelled and the display set back
            // to idle.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Collapses the description after 6 lines behind red, underlined Hindi labels that
            // expand or collapse it with an animation.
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
            iv_poseimg.setImageResource(R.drawable.swastikasana);
            tv_exetitle.setText(R.string.yogaasan3);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasan_3));
        }else if (Constant.language != null && Constant.language.equals("english")) {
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
            iv_poseimg.setImageResource(R.drawable.swastikasana);
            tv_exetitle.setText(R.string.yogaasane3);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasane_3));
        }

        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }

    /**
     * Does not touch timeleft, so the next StartTimer resumes from there. The icon returns to the
     * start image for the current language.
     */
    private void PauseTimer() {
        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;
    }

    private void StartTimer() {
        // Starts from the remaining time rather than START_TIME, firing onTick about every 1000
        // ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // At the end the icon and flag return to idle, and the full minute is restored so
                // the next tap starts afresh from a display of 0.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();
        timerrunning = true;
        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Integer division truncates: 59500 ms shows 59, and anything below 1000 ms shows 0.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaving the page cancels any countdown and resets it to an idle full minute, so no
            // timer keeps updating this page.
            case R.id.iv_backactivity:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if (Constant.language != null && Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Moves the shared pager one item to the left of its current position.
                Yog_Asana_Content_Activity.vp_yogasana.setCurrentItem(Yog_Asana_Content_Activity.vp_yogasana.getCurrentItem() - 1);
                break;
            case R.id.iv_forwardactivity:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if (Constant.language != null && Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Moves the shared pager one item right, after the same reset the back button
                // performs.
                Yog_Asana_Content_Activity.vp_yogasana.setCurrentItem(Yog_Asana_Content_Activity.vp_yogasana.getCurrentItem() + 1);
                break;
            case R.id.iv_mcount:
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
        }
    }
}
