/*
 * Shows one pose page of a pager, with the konasana image, a title and a collapsible description
 * in Hindi or English, chosen by Constant.language. It also holds a one-minute countdown toggled
 * by one icon. onCreateView wires the views and picks the resources. onClick sends taps either to
 * StartTimer/PauseTimer or to the activity's shared pager, resetting the timer before any page
 * move. The timer state belongs to the fragment instance, so it survives when only the view is
 * rebuilt.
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
import com.rentevan.daily.yogaguide.Activity.Yog_Asana_Content_Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Yogasana_11 extends Fragment implements View.OnClickListener {

    ImageView iv_backactivity,iv_forwardactivity,iv_mcount,iv_mcount_stop,iv_poseimg;
    TextView tv_count,tv_content,tv_exetitle;
    CountDownTimer countDownTimer;
    /**
     * One minute, expressed in milliseconds (60000). It is the starting value and the value
     * restored after a reset or a finished count.
     */
    private long START_TIME = 60000;
    /**
     * Remaining time in milliseconds. onTick writes it and pause preserves it, so pausing at
     * 15,200 ms resumes as a 15.2 s timer.
     */
    private long timeleft = START_TIME;
    /**
     * Becomes true in StartTimer and false on pause, finish or page change. The count icon's click
     * checks it to choose an action.
     */
    private boolean timerrunning;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.fragment_layout, container, false);
        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);
        tv_content = rootView.findViewById(R.id.tv_content);



        ReadMoreOption readMoreOption;
        // Resources are chosen only for "hindi" or "english". Any other value, including null,
        // leaves the layout defaults, and the listeners are still set up.
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            // Non-null only when this fragment instance has built a view before. The earlier timer
            // is then cancelled and the count starts over at a full minute.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Limits the description to 6 lines, with red underlined Hindi labels for expanding
            // and collapsing.
            readMoreOption = new ReadMoreOption.Builder(getActivity())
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
            iv_poseimg.setImageResource(R.drawable.konasana);
            tv_exetitle.setText(R.string.yogaasan11);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasan_11));

        } else if (Constant.language!=null && Constant.language.equals("english")) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            readMoreOption = new ReadMoreOption.Builder(getActivity())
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
            iv_poseimg.setImageResource(R.drawable.konasana);
            tv_exetitle.setText(R.string.yogaasane11);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasane_11));

        }

        // This fragment listens to all three icons and distinguishes them by view id in onClick.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }

    /**
     * The icon returns to start, the timer is cancelled and the flag is cleared, but timeleft is
     * kept for resuming. It relies on countDownTimer already existing, which it does, since the
     * only callers run after StartTimer.
     */
    private void PauseTimer() {
        if (Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if (Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;

    }


    private void StartTimer() {
        // A new timer is needed on each start because its duration is fixed once built. It ticks
        // each 1000 ms from the remaining timeleft.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                PauseTimer();
                // Once a run completes, the next start counts a full minute again and the display
                // reads 0.
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();
        timerrunning = true;
        if (Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if (Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Truncates to whole seconds, so 1,999 ms left shows as 1.
        int seconds =(int) (timeleft/1000);
        tv_count.setText(seconds+"");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_backactivity:
                // Cancels and resets any timer before the page changes, so nothing keeps counting
                // on the page being left. With no timer yet started, this is skipped.
                if (countDownTimer != null){
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if (Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Steps the activity's static pager back by one page.
                Yog_Asana_Content_Activity.vp_yogasana.setCurrentItem(Yog_Asana_Content_Activity.vp_yogasana.getCurrentItem()-1);
                break;
            case R.id.iv_forwardactivity:
                if (countDownTimer != null){
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if (Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Steps the same shared pager forward by one page.
                Yog_Asana_Content_Activity.vp_yogasana.setCurrentItem(Yog_Asana_Content_Activity.vp_yogasana.getCurrentItem()+1);
                break;
            case R.id.iv_mcount:
                // One icon toggles: it pauses when the count is running, otherwise it starts or
                // resumes from timeleft.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
            default:
                break;
        }
    }
}
