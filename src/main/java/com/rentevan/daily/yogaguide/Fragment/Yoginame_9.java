/*
 * Shows one yoga pose page inside a pager. It picks Hindi or English images, a title and a
 * collapsible description from the shared language setting, and runs a one-minute countdown that
 * the user starts and pauses with one button. StartTimer and PauseTimer flip the timerrunning flag
 * and the button icon, while timeleft holds the remaining milliseconds between a pause and a
 * resume. Going to the previous or next page cancels the timer and resets it to a full minute
 * before the activity's static pager changes page.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent5Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Yoginame_9 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity,iv_forwardactivity,iv_mcount,iv_poseimg,iv_mcount_stop;
    TextView tv_count,tv_exetitle,tv_content;
    CountDownTimer countDownTimer;
    /**
     * Full countdown length in milliseconds (60 s). timeleft is set back to it after a finish, a
     * page change or a view rebuild.
     */
    private long START_TIME = 60000;
    private long timeleft = START_TIME;
    /**
     * Decides whether a tap on the count button pauses or starts the countdown.
     */
    private boolean timerrunning;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout, container, false);
        iv_backactivity =  view.findViewById(R.id.iv_backactivity);
        iv_forwardactivity =  view.findViewById(R.id.iv_forwardactivity);
        tv_count=view.findViewById(R.id.tv_count);
        tv_exetitle=view.findViewById(R.id.tv_exetitle);
        iv_poseimg=view.findViewById(R.id.iv);
        iv_mcount=view.findViewById(R.id.iv_mcount);
        iv_mcount_stop=view.findViewById(R.id.iv_mcount_stop);
        tv_content=view.findViewById(R.id.tv_content);

        // Only "hindi" and "english" fill the page. When language is null or any other value, the
        // image, title, text and icons keep their layout defaults, but the click listeners below
        // are still attached.
        if (Constant.language!=null && Constant.language.equals("hindi")) {

            // The timer field lives on the fragment instance, so it can outlast a rebuilt view. A
            // countdown left from an earlier view is cancelled and reset to a full minute before
            // the new views are filled.
            if(countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning=false;
                timeleft=START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");

            }

            // Collapses the description to six lines, with red underlined labels that expand it
            // with animation. It uses getActivity() as context, so the fragment must be attached
            // when the view is created.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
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
            iv_poseimg.setImageResource(R.drawable.natarajasana);
            tv_exetitle.setText(R.string.yoginaam9);
            // The text goes through readMoreOption rather than setText so that the expand and
            // collapse label is added to it.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yoginaam_9));

        }
        else if (Constant.language!=null && Constant.language.equals("english")) {
            if(countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning=false;
                timeleft=START_TIME;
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
            iv_poseimg.setImageResource(R.drawable.natarajasana);
            tv_exetitle.setText(R.string.yoginaame9);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yoginaame_9));
        }
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return view;
    }
    /**
     * Stops the countdown but keeps timeleft, so StartTimer resumes from the same point. It needs
     * countDownTimer to be non-null. It is only reached while timerrunning is true or from
     * onFinish, and both come after StartTimer has created a timer.
     */
    private void PauseTimer(){
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.start_h);
        }
        else  if (Constant.language!=null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning=false;
    }
    private void StartTimer(){
        // A CountDownTimer cannot be resumed, so each start builds a new one from timeleft with
        // one-second ticks. For example, after a pause with 42,300 ms left, the next tap starts a
        // 42,300 ms timer and the display counts down from 42.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving the remaining time on every tick is what lets a pause resume where it
                // stopped.
                timeleft=millisUntilFinished;
                updateCountDownText();
            }
            @Override
            public void onFinish() {
                // Resets flag, icon, count and timeleft, so the next tap starts a new full timer.
                PauseTimer();
                timeleft=START_TIME;
                tv_count.setText("0");
            }
        }.start();
        timerrunning=true;
        if (Constant.language!=null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }
        else  if (Constant.language!=null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }
    private void updateCountDownText() {
        // Integer division drops the fraction, so 59,990 ms shows 59 and 999 ms shows 0.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backactivity:
                // Resets only if a timer was ever created on this instance, then moves the
                // activity's static pager back one page.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning=false;
                    timeleft=START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }
                    else  if (Constant.language!=null && Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem() - 1);
                break;
            case R.id.iv_forwardactivity:
                // Same reset as the back button, then the pager moves forward one page.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning=false;
                    timeleft=START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }
                    else  if (Constant.language!=null && Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem() + 1);
                break;
            case R.id.iv_mcount:
                // One button toggles the timer. A running countdown is paused; otherwise a
                // countdown starts, or resumes from timeleft.
                if(timerrunning){
                    PauseTimer();
                }
                else {
                    StartTimer();
                }
                break;
        }
    }


}
