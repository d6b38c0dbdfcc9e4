/*
 * Shows the first pose page of a pager: a title, a pose image and a collapsible description in
 * Hindi or English, chosen by Constant.language, plus a one-minute countdown that one icon starts
 * and pauses. onCreateView binds the views and picks the resources. onClick sends taps either to
 * StartTimer/PauseTimer or to the activity's shared pager. The timer fields sit on the fragment
 * rather than on its view, so they outlive a recreated view. Forward resets the timer before it
 * advances the pager.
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
import com.rentevan.daily.yogaguide.Activity.Yog_Asana_Content_Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Yogasana_1 extends Fragment implements View.OnClickListener {

    ImageView iv_backactivity,iv_forwardactivity,iv_mcount,iv_mcount_stop,iv_poseimg;
    TextView tv_count,tv_content,tv_exetitle;
    CountDownTimer countDownTimer;
    /**
     * Full countdown length: 60000 ms is 60 seconds, and timeleft returns to it after a reset or a
     * finished run.
     */
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds, updated on each tick. A pause keeps this value, so pausing at 42,300
     * ms makes the next start a 42.3 s timer.
     */
    private long timeleft = START_TIME;
    /**
     * True from StartTimer until a pause, finish or reset. onClick reads it to decide whether the
     * count icon starts or pauses.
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
        // Only "hindi" and "english" set any resources. A null or other value keeps the layout
        // defaults, while the listeners below are still attached.
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            // This is null on a first creation. It is set only if this fragment instance built a
            // view before, in which case the old timer is stopped and the count goes back to a
            // full minute.
            if (countDownTimer != null){
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // Collapses the description to 6 lines, with red underlined Hindi labels to expand or
            // shrink it.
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
            iv_poseimg.setImageResource(R.drawable.suryanamaskar);
            tv_exetitle.setText(R.string.yogaasan1);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasan_1));

        } else if (Constant.language!=null && Constant.language.equals("english")) {
            if (countDownTimer != null){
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
            iv_poseimg.setImageResource(R.drawable.suryanamaskar);
            tv_exetitle.setText(R.string.yogaasane1);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasane_1));
        }

        // All three icons share this fragment as their listener, and onClick tells them apart by
        // view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }

    /**
     * Needs countDownTimer to be set. That holds because this runs only after StartTimer, either
     * from onClick while timerrunning is true or from onFinish. timeleft is kept so the next start
     * can resume.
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
        // A fresh timer is built on every start because its length is fixed at construction. It
        // ticks every 1000 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                PauseTimer();
                // The flag was cleared by PauseTimer, so the next tap starts a full 60 s again.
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
        // Integer division truncates, so 59,987 ms left shows as 59.
        int seconds =(int) (timeleft/1000);
        tv_count.setText(seconds+"");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_backactivity:
                // First page: nothing to go back to
                Toast.makeText(getActivity(), "There is no content available", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_forwardactivity:
                // Stops and resets any timer before the page changes, so no count keeps running on
                // a page the user has left.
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
                Yog_Asana_Content_Activity.vp_yogasana.setCurrentItem(Yog_Asana_Content_Activity.vp_yogasana.getCurrentItem()+1);
                break;
            case R.id.iv_mcount:
                // The same icon toggles between pausing a running count and starting or resuming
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
