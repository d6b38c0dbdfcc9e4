/*
 * Shows one pose page of a pager, with the baddhakonasana image, a title and a collapsible
 * description in Hindi or English, chosen by Constant.language. It also holds a one-minute
 * countdown that one icon starts and pauses. onCreateView binds the views and picks the resources,
 * and onClick routes each tap to StartTimer/PauseTimer or to the activity's shared pager. The
 * timer fields live on the fragment, not on its view. Both back and forward reset the timer before
 * moving the pager one page.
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

public class Yogasana_10 extends Fragment implements View.OnClickListener {

    ImageView iv_backactivity,iv_forwardactivity,iv_mcount,iv_mcount_stop,iv_poseimg;
    TextView tv_count,tv_content,tv_exetitle;
    CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds: 60000 ms is one minute. timeleft goes back to this after a
     * reset or a completed run.
     */
    private long START_TIME = 60000;
    /**
     * Milliseconds still to run. Each tick overwrites it and a pause leaves it alone, so stopping
     * at 30,500 ms makes the next start count 30.5 s.
     */
    private long timeleft = START_TIME;
    /**
     * Set only by StartTimer and cleared by a pause, a finish or a page change. onClick uses it to
     * choose between pause and start.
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
        // Only "hindi" and "english" load images and text. For null or any other value the layout
        // keeps its defaults, but the listeners are still attached.
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            // A timer exists here only if this same fragment instance had created a view before.
            // It is cancelled and the count is reset to a full minute.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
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
            iv_poseimg.setImageResource(R.drawable.baddhakonasana);
            tv_exetitle.setText(R.string.yogaasan10);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasan_10));

        } else if (Constant.language!=null && Constant.language.equals("english")) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            // Cuts the description to 6 lines, with underlined red English labels that expand or
            // collapse it.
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
            iv_poseimg.setImageResource(R.drawable.baddhakonasana);
            tv_exetitle.setText(R.string.yogaasane10);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasane_10));

        }

        // The fragment itself handles all three icons and separates them in onClick by view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }

    /**
     * Swaps the icon back to start, cancels the timer and clears the flag while keeping timeleft
     * for a resume. countDownTimer is never null here, because this runs only after StartTimer has
     * created it.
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
        // Built anew each time from timeleft, since a timer's length cannot change after
        // construction. Ticks arrive every 1000 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                PauseTimer();
                // After a finished run the next tap begins a full 60 s, and the display shows 0.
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
        // Whole seconds only: 7,900 ms left shows as 7.
        int seconds =(int) (timeleft/1000);
        tv_count.setText(seconds+"");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_backactivity:
                // Stops any timer first so it does not keep counting on the page being left. If no
                // timer was ever started, nothing is reset.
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
                // Moves the activity's static pager one page back.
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
                // Moves the same shared pager one page forward.
                Yog_Asana_Content_Activity.vp_yogasana.setCurrentItem(Yog_Asana_Content_Activity.vp_yogasana.getCurrentItem()+1);
                break;
            case R.id.iv_mcount:
                // One icon does both jobs: it pauses a running count, or else starts or resumes
                // from timeleft.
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
