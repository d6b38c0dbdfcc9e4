/*
 * Shows one exercise page with a pose image, a title, a collapsible description and a one-minute
 * countdown driven by one start/pause image button. onCreateView binds the views from the shared
 * layout, fills them in Hindi or English according to the static Constant.language, and sends the
 * three buttons to onClick. StartTimer, PauseTimer, the timer callbacks and onClick share the
 * fields timeleft, timerrunning and countDownTimer. Forward resets the countdown and advances the
 * static vp_vastuvat pager of TypesOfYpogaContent2Activity one page; back only shows a toast and
 * leaves both the timer and the pager unchanged.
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

public class Vastuvat_Asana_1 extends Fragment implements View.OnClickListener {



    /**
     * Reassigned from the freshly inflated layout each time onCreateView runs.
     */
    TextView tv_count, tv_exetitle, tv_content;
    ImageView iv_mcount, iv_poseimg,iv_backactivity,iv_forwardactivity,iv_mcount_stop;

    /**
     * Set true only by StartTimer and cleared by PauseTimer or a reset; onClick uses it to make
     * the count button toggle.
     */
    private boolean timerrunning;
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds; each start counts from this value, which makes a pause resumable.
     */
    private long timeleft = START_TIME;

    /**
     * Stays null until the first start, which is what the null checks before each reset test for.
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


        // With a null or unrecognised language neither branch runs, so images and text keep the
        // layout defaults while the listeners below are still attached.
        if (Constant.language != null && Constant.language.equals("hindi")) {

            // Only true when the view is created again on the same instance after a countdown
            // started; the old timer is cancelled so its ticks stop reaching the discarded views,
            // and the state returns to a full minute.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }


            // Shows six lines of the description with red underlined labels that expand and
            // collapse the rest; the labels here are Hindi.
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
            iv_poseimg.setImageResource(R.drawable.halasana);
            tv_exetitle.setText(R.string.vastuvat1);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvat_1));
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
            iv_poseimg.setImageResource(R.drawable.halasana);
            tv_exetitle.setText(R.string.vastuvate1);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvate_1));
        }

        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return view;
    }

    /**
     * Puts back the start icon, cancels and clears the flag while keeping timeleft, so the next
     * start resumes. It relies on countDownTimer being set, which holds since timerrunning is only
     * true after StartTimer.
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

        // Each start builds a new 1000 ms step timer over whatever timeleft holds, e.g. 60000 ms
        // fresh or 17800 ms after a pause.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Recording the remaining time on each tick is what lets a later start pick up
                // from it.
                timeleft = millisUntilFinished;
                updateCountDownText();


            }

            @Override
            public void onFinish() {
                // Reuses PauseTimer to switch the icon and clear timerrunning, then resets
                // timeleft so the next start gives a full minute again.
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

        // Whole seconds by truncating division: 17800 ms displays 17.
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
                // Back on this page does not reset the countdown or move the pager; it only shows
                // a toast.
                Toast.makeText(getActivity(),"There is no content available",Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_forwardactivity:
                // Skipped if no countdown was ever created; cancelling before the reset keeps a
                // later tick from writing the old remaining time back.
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
                // Advances through the static pager field of TypesOfYpogaContent2Activity to the
                // current index plus one.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem() + 1);
                break;
        }

    }
}
