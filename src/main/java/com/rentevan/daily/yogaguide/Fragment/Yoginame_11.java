/*
 * Presents a pose screen with an image, a title, a description that collapses past six lines, and
 * a one-minute countdown toggled by a single button. Constant.language decides in onCreateView
 * whether Hindi or English images, strings and labels are used, and the timer, back and forward
 * buttons all feed onClick. StartTimer, PauseTimer and the tick callback share countDownTimer,
 * timerrunning and timeleft, so a pause keeps the remaining time and a later start resumes from
 * it. Back and forward each stop and reset the countdown, then move the activity's static pager
 * vp_yoginaam by one page.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.devs.readmoreoption.ReadMoreOption;
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent5Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

/**
 * Constant.language is checked anew in each method. A null or unmatched value means no icons or
 * texts are changed, while timer state is still updated.
 */
public class Yoginame_11 extends Fragment implements View.OnClickListener {
    /**
     * Remains null until StartTimer first runs. PauseTimer calls cancel on it unguarded, so it is
     * reached only once timerrunning is true or from the timer's own onFinish.
     */
    CountDownTimer countDownTimer;
    TextView tv_count,tv_exetitle,tv_content;
    ImageView iv_backactivity,iv_forwardactivity,iv_mcount,iv_mcount_stop,iv_poseimg;
    /**
     * The timer button's click reads this to choose between pausing and starting.
     */
    private boolean timerrunning;
    /**
     * Full countdown in milliseconds (60000, one minute). It seeds timeleft and is restored on
     * every reset.
     */
    private long START_TIME=60000;
    private long timeleft=START_TIME;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootview=inflater.inflate(R.layout.fragment_layout,container,false);
        iv_backactivity=rootview.findViewById(R.id.iv_backactivity);
        iv_forwardactivity=rootview.findViewById(R.id.iv_forwardactivity);
        tv_count=rootview.findViewById(R.id.tv_count);
        tv_exetitle=rootview.findViewById(R.id.tv_exetitle);
        iv_poseimg=rootview.findViewById(R.id.iv);
        iv_mcount=rootview.findViewById(R.id.iv_mcount);
        iv_mcount_stop=rootview.findViewById(R.id.iv_mcount_stop);
        tv_content=rootview.findViewById(R.id.tv_content);

        if (Constant.language!=null && Constant.language.equals("hindi")){
            // This is entered only when this instance kept a timer across a rebuilt view. It stops
            // that timer before it can update the new tv_count.
            if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning=false;
                timeleft=START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Hindi read-more and read-less labels in red with an underline, applied when the text
            // exceeds six lines.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // Sets the start icon regardless of whether the reset block above ran.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.veerasana);
            tv_exetitle.setText(R.string.yoginaam11);
            readMoreOption.addReadMoreTo(tv_content,this.getString(R.string.yoginaam_11));

        }
        else   if (Constant.language!=null && Constant.language.equals("english")){
            // The English path repeats the Hindi steps with English link labels, images and
            // strings.
            if (countDownTimer!=null){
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
            iv_poseimg.setImageResource(R.drawable.veerasana);
            tv_exetitle.setText(R.string.yoginaame11);
            readMoreOption.addReadMoreTo(tv_content,this.getString(R.string.yoginaame_11));

        }
        // The timer, back and forward buttons all use this fragment's onClick.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return  rootview;
    }

    /**
     * Assumes countDownTimer is set. timeleft is not touched here, which is what lets a later
     * StartTimer continue from the paused time.
     */
    private void PauseTimer() {
        if (Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.start_h);
        }else  if (Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }

        // Stopping the timer after the icon change means the button shows start as soon as it is
        // paused.
        countDownTimer.cancel();
        timerrunning=false;
    }

    private void StartTimer() {
        // A new timer is made per start, running for timeleft and ticking each 1000 ms. Resuming
        // with 45200 left gives a 45200 ms run.
        countDownTimer=new CountDownTimer(timeleft,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Recording the remaining time on every tick is what makes pausing resumable.
                timeleft=millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // PauseTimer restores the icon and the flag. The display shows "0" and timeleft is
                // reset, so a later start counts a full minute.
                PauseTimer();
                timeleft=START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Once this is true, the next press of the timer button pauses the countdown.
        timerrunning=true;
        if (Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else  if (Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }

    }

    private void updateCountDownText() {
        // Whole seconds by truncation: 8700 ms shows 8, and below 1000 shows 0.
        int second=(int)(timeleft/1000);
        tv_count.setText(""+second);
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view id. Unlisted ids fall through without effect.
        switch (v.getId()){
            case R.id.iv_backactivity:
                // The icon and the text are reset, and so are timerrunning and timeleft.
                if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning=false;
                timeleft=START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else  if (Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }

                    tv_count.setText("0");
                }
                // After stopping the countdown, the shared pager steps back one page.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem()-1);
                break;
            case R.id.iv_forwardactivity:
                // Same reset before paging.
                if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning=false;
                timeleft=START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else  if (Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }

                tv_count.setText("0");
                }
                // After stopping the countdown, the shared pager steps forward one page.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem()+1);
                break;
            case R.id.iv_mcount:
                // Pauses a running countdown. Otherwise it starts one from timeleft, which is a
                // full 60000 after any reset or finish.
                if (timerrunning){
                    PauseTimer();
                }else {

                    StartTimer();
                }

                break;
        }
    }
}
