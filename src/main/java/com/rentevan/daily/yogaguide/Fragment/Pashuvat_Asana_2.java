/*
 * Renders one pose entry of a paged list. onCreateView inflates the common layout and uses the
 * static Constant.language to choose Hindi or English images, title and a description that
 * ReadMoreOption collapses to six lines. A one-minute countdown, toggled by iv_mcount, is driven
 * by StartTimer and PauseTimer, which share timeleft and timerrunning. Pausing preserves the
 * remaining time. The back and forward buttons cancel the countdown, restore a full minute and
 * then move the static vp_pashuvat pager one item.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContentActivity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

/**
 * Handles its own clicks. onClick switches on the tapped view's id.
 */
public class Pashuvat_Asana_2 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity, iv_forwardactivity, iv_mcount, iv_poseimg, iv_mcount_stop;
    TextView tv_count, tv_exetitle, tv_content;
    CountDownTimer countDownTimer;

    /**
     * One minute in milliseconds, the length of a fresh countdown and the value every reset
     * restores.
     */
    private long START_TIME = 60000;
    /**
     * Time still to count in milliseconds. Lowered on each tick and kept across a pause, so
     * resuming after a pause at 51200 ms starts a 51200 ms timer.
     */
    private long timeleft = START_TIME;
    /**
     * True from StartTimer until PauseTimer, onFinish, a page change or a view rebuild. It chooses
     * between pausing and starting when iv_mcount is tapped.
     */
    private boolean timerrunning;

    /**
     * Empty public constructor, needed by the framework to recreate the fragment.
     */
    public Pashuvat_Asana_2() {
    }

    /**
     * Runs for each new view of the fragment and rebinds every widget field to that view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);
        tv_content = rootView.findViewById(R.id.tv_content);

        // Checking for null first avoids a NullPointerException. Only "hindi" and "english" fill
        // the page, and for other values the listeners are still attached.
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            // The same fragment object can get a new view while an old timer still exists. That
            // timer is cancelled and the count reset to a full minute before the page is filled.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                this.iv_mcount.setImageResource(R.drawable.start_h);
                this.tv_count.setText("0");
            }

            // Hindi labels, six-line collapse, red underlined labels and an animated expand.
            final ReadMoreOption readMoreOption= new ReadMoreOption.Builder(getActivity())
                    // collapse to 6 lines
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")                   .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            this.iv_mcount.setImageResource(R.drawable.start_h);
            this.iv_backactivity.setImageResource(R.drawable.previous_h);
            this.iv_forwardactivity.setImageResource(R.drawable.next_h);
            this.iv_poseimg.setImageResource(R.drawable.bhujangasana);
            this.tv_exetitle.setText(R.string.pashuvat2);

            // ReadMoreOption places the description into tv_content and handles the more and less
            // taps.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvat_2));
        }
        else if(Constant.language!=null && Constant.language.equals("english")){

            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                this.iv_mcount.setImageResource(R.drawable.start_e);
                this.tv_count.setText("0");

            }

            final ReadMoreOption readMoreOption= new ReadMoreOption.Builder(getActivity())
                    // collapse to 6 lines
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("Read More")
                    .lessLabel("Read Less")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            this.iv_mcount.setImageResource(R.drawable.start_e);
            this.iv_backactivity.setImageResource(R.drawable.previous_eng);
            this.iv_forwardactivity.setImageResource(R.drawable.next_eng);
            this.iv_poseimg.setImageResource(R.drawable.bhujangasana);
            this.tv_exetitle.setText(R.string.pashuvate2);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvate_2));
        }

        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;

    }

    /**
     * Stops counting but leaves timeleft alone, so a later start continues. cancel has no null
     * check; it runs only from the pause branch (timerrunning true) or from onFinish, after
     * StartTimer has set countDownTimer.
     */
    private void PauseTimer() {
        if(Constant.language!=null && Constant.language.equals("hindi")){
            this.iv_mcount.setImageResource(R.drawable.start_h);
        }else if(Constant.language!=null && Constant.language.equals("english")) {
            this.iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;
    }

    private void StartTimer() {
        // Every start creates a new timer lasting the remaining time, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeping the latest remaining time is what allows a pause to resume accurately.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Back to the start state: PauseTimer resets the button image and flag, and
                // timeleft goes back to START_TIME.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Marked running after start so the next tap pauses. The button switches to the stop image
        // for the current language.
        timerrunning = true;
        if(Constant.language!=null && Constant.language.equals("hindi")){
            this.iv_mcount.setImageResource(R.drawable.stop_h);
        }else if(Constant.language!=null && Constant.language.equals("english")) {
            this.iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Whole seconds by truncation: 8750 ms shows 8.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backactivity:
                // Moving away stops a running count and resets the button and display; timeleft
                // goes back to START_TIME.
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language!=null && Constant.language.equals("hindi")){
                        this.iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")) {
                        this.iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    this.tv_count.setText("0");
                }
                // Steps the shared pager back by one from its current item.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() - 1);
                return;
            case R.id.iv_forwardactivity:
                // Same reset as the back button, followed by a step forward.
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language!=null && Constant.language.equals("hindi")){
                        this.iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")) {
                        this.iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    this.tv_count.setText("0");
                }
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() + 1);

                return;
            case R.id.iv_mcount:
                // Running means pause; stopped means start, resuming from timeleft.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
            default:
                return;
        }
    }
}
