/*
 * Shows one exercise page with a pose image, a title, a collapsible description and a one-minute
 * countdown that one image button starts, pauses and resumes. onCreateView binds views from the
 * shared layout and sets drawables, strings and read-more labels in Hindi or English by the static
 * Constant.language, then hands all three buttons to onClick. The countdown state lives in
 * timeleft, timerrunning and countDownTimer and is shared by StartTimer, PauseTimer, the timer
 * callbacks and onClick. Both back and forward stop and reset the countdown before moving the
 * static vp_vastuvat pager of TypesOfYpogaContent2Activity one page back or forward.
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

public class Vastuvat_Asana_10 extends Fragment implements View.OnClickListener {



    /**
     * Rebound to the new layout on every onCreateView, so they always refer to the latest inflated
     * views.
     */
    TextView tv_count, tv_exetitle, tv_content;
    ImageView iv_mcount, iv_poseimg,iv_backactivity,iv_forwardactivity,iv_mcount_stop;

    /**
     * Decides in onClick whether the count button pauses or starts; true only between StartTimer
     * and the next pause or reset.
     */
    private boolean timerrunning;
    private long START_TIME = 60000;
    /**
     * Milliseconds left in the current count; StartTimer begins from it, so it must keep its value
     * across a pause and be reset to START_TIME to restart.
     */
    private long timeleft = START_TIME;

    /**
     * Null until the first start; each reset path checks it before cancelling.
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


        // Languages other than "hindi" and "english", or null, leave images and text at the layout
        // defaults; the listeners below are attached either way.
        if (Constant.language != null && Constant.language.equals("hindi")) {

            // Reached with a timer only when onCreateView runs again on the same instance after a
            // start; cancelling stops the old timer updating detached views, and the count goes
            // back to a full minute.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // Truncates the description to six lines and adds red underlined Hindi labels that
            // expand and collapse it with an animation.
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
            iv_poseimg.setImageResource(R.drawable.tolangulasana);
            tv_exetitle.setText(R.string.vastuvat10);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvat_10));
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
            iv_poseimg.setImageResource(R.drawable.tolangulasana);
            tv_exetitle.setText(R.string.vastuvate10);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.vastuvate_10));
        }

        // One listener serves all three buttons; onClick branches on the clicked view's id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return view;
    }

    /**
     * Shows the start icon, cancels and clears timerrunning but keeps timeleft for a resume. Safe
     * to call only with a timer present, which the timerrunning guard in onClick and the onFinish
     * call site both ensure.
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

        // A new timer is made on every start, running for the current timeleft and ticking each
        // 1000 ms; after a pause at 30500 ms it runs 30500 ms more.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Updating timeleft on each tick gives PauseTimer the position to keep.
                timeleft = millisUntilFinished;
                updateCountDownText();


            }

            @Override
            public void onFinish() {
                // PauseTimer switches the icon and clears the flag; the reset that follows makes
                // the next press start a full minute.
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

        // Truncating division: 30500 ms becomes 30, and less than 1000 ms becomes 0.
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
                // Only when a countdown exists: cancel first so no further tick overwrites the
                // reset timeleft or the displayed 0.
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
                // Goes to the previous page by setting the current index minus one on the static
                // pager field of TypesOfYpogaContent2Activity.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem() - 1);
                break;
            case R.id.iv_forwardactivity:
                // Same reset as back, so the page left behind never keeps a countdown running.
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
                // Goes to the next page with the current index plus one on the same static pager.
                TypesOfYpogaContent2Activity.vp_vastuvat.setCurrentItem(TypesOfYpogaContent2Activity.vp_vastuvat.getCurrentItem() + 1);
                break;
        }

    }
}
