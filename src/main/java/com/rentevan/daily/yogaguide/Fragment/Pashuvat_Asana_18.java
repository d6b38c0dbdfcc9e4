/*
 * Shows one pose page inside a pager. onCreateView fills the shared layout with a pose image, a
 * title and a collapsible description in Hindi or English, as chosen by the static
 * Constant.language, and wires three buttons to onClick. The iv_mcount button toggles a one-minute
 * countdown through StartTimer and PauseTimer. These share timeleft and timerrunning, so a pause
 * keeps the remaining time and the next start resumes from it. The back and forward buttons reset
 * the countdown to a full minute before moving the static vp_pashuvat pager by one page.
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
 * The fragment is its own click listener, and onClick dispatches on the id of the tapped view.
 */
public class Pashuvat_Asana_18 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity, iv_forwardactivity, iv_mcount, iv_poseimg, iv_mcount_stop;
    TextView tv_count, tv_exetitle, tv_content;
    CountDownTimer countDownTimer;

    /**
     * Full run length in milliseconds: 60000 ms is 60 seconds. Every reset copies it back into
     * timeleft.
     */
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds. onTick lowers it and a pause leaves it unchanged, so if the count is
     * paused at 42300 ms, the next StartTimer builds a timer of 42300 ms.
     */
    private long timeleft = START_TIME;
    /**
     * True from StartTimer until PauseTimer, onFinish, a page change or a view rebuild; it decides
     * whether a tap on iv_mcount pauses or starts.
     */
    private boolean timerrunning;

    /**
     * Fragments need an empty public constructor so the framework can recreate them.
     */
    public Pashuvat_Asana_18() {
    }

    /**
     * Runs each time the fragment's view is built and reassigns every widget field, so the fields
     * always point at the newest view.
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

        // Only "hindi" and "english" are handled, and the null check comes first so equals is
        // never called on null. With any other value no image, title or text is set, but the
        // listeners below are still attached.
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            // The fragment object can outlive its view, so a timer left from an earlier view is
            // cancelled and the count goes back to a full minute before the new widgets are
            // filled.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                this.iv_mcount.setImageResource(R.drawable.start_h);
                this.tv_count.setText("0");
            }

                // Collapses the description to six lines, with red, underlined Hindi labels that
                // expand and collapse it with an animation.
                final ReadMoreOption readMoreOption= new ReadMoreOption.Builder(getActivity())
                        // collapse to 6 lines
                        .textLength(6, ReadMoreOption.TYPE_LINE)
                        .moreLabel("अधिक पढ़ें")
                        .lessLabel("कम पढ़ें")
                        .moreLabelColor(Color.RED)
                        .lessLabelColor(Color.RED)
                        .labelUnderLine(true)
                        .expandAnimation(true)
                        .build();

            this.iv_mcount.setImageResource(R.drawable.start_h);
            this.iv_backactivity.setImageResource(R.drawable.previous_h);
            this.iv_forwardactivity.setImageResource(R.drawable.next_h);
            this.iv_poseimg.setImageResource(R.drawable.titli);
            this.tv_exetitle.setText(R.string.pashuvat18);

            // ReadMoreOption puts the string into tv_content and handles the collapsing and the
            // label taps.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvat_18));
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

            // The start image is shown because the timer is stopped at this point, whether it was
            // reset just above or never started.
            this.iv_mcount.setImageResource(R.drawable.start_e);
            this.iv_backactivity.setImageResource(R.drawable.previous_eng);
            this.iv_forwardactivity.setImageResource(R.drawable.next_eng);
            this.iv_poseimg.setImageResource(R.drawable.titli);
            this.tv_exetitle.setText(R.string.pashuvate18);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvate_18));
        }

        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }

    /**
     * Stops the count but keeps timeleft, so the next start resumes. cancel is called without a
     * null check; this is reached only when timerrunning is true or from onFinish, and both happen
     * after StartTimer has assigned countDownTimer.
     */
    private void PauseTimer() {
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            this.iv_mcount.setImageResource(R.drawable.start_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            this.iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;
    }

    private void StartTimer() {
        // Each start builds a fresh timer whose length is the remaining time, ticking every 1000
        // ms. It replaces the reference to the earlier timer.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving the remaining time on every tick is what lets a pause resume from the
                // last tick.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // The flag and button image are reset and timeleft goes back to START_TIME, so the
                // next tap runs a full minute.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // The flag is set only after the timer starts, so the next tap on iv_mcount takes the
        // pause branch. The button then shows the stop image in the chosen language.
        timerrunning = true;
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            this.iv_mcount.setImageResource(R.drawable.stop_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            this.iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Integer division drops the fraction, so 45900 ms displays as 45.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backactivity:
                // Leaving the page stops a running count and resets the button and display;
                // timeleft goes back to START_TIME.
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi")) {
                        this.iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        this.iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    this.tv_count.setText("0");
                }
                // Moves the shared pager one page back from its current position.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() - 1);
                return;
            // The forward button does the same reset as the back button, then moves the pager one
            // page forward.
            case R.id.iv_forwardactivity:
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi")) {
                        this.iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        this.iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    this.tv_count.setText("0");
                }
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() + 1);

                return;
            case R.id.iv_mcount:

                // A running count is paused. A stopped one starts, or resumes from timeleft.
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
