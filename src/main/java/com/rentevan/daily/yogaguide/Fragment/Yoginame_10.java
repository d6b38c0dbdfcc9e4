/*
 * Displays one pose with its image, title and collapsible description, and offers a 60-second
 * countdown that a single button starts and pauses. onCreateView picks Hindi or English resources
 * from Constant.language and routes clicks on the timer, back and forward buttons to onClick.
 * StartTimer, PauseTimer and the tick callback share countDownTimer, timerrunning and timeleft. A
 * pause therefore freezes the remaining time, and the next start runs a fresh timer from that
 * point. Both the back and forward buttons stop and reset the countdown before moving the
 * activity's static pager vp_yoginaam one page in their direction.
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
 * Language checks happen on every call. When Constant.language is null or unrecognised, no
 * drawable or text is set, although cancelling and flag changes still happen.
 */
public class Yoginame_10 extends Fragment implements View.OnClickListener {
    /**
     * Null until the timer button is first pressed to start. PauseTimer relies on it being set,
     * which holds because timerrunning only becomes true after StartTimer assigns it.
     */
    CountDownTimer countDownTimer;
    TextView tv_count,tv_exetitle,tv_content;
    ImageView iv_backactivity,iv_forwardactivity,iv_mcount,iv_mcount_stop,iv_poseimg;
    /**
     * This flag is what onClick uses to choose between pause and start.
     */
    private boolean timerrunning;
    /**
     * 60000 ms, which is one minute. It is both the initial value and the reset value of timeleft.
     */
    private long START_TIME=60000;
    /**
     * Shared by pause and start. A paused run resumes from the value stored here.
     */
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
            // This runs only if this instance still holds a timer from a previous view. Cancelling
            // it stops the old ticks from writing into the freshly found tv_count.
            if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning=false;
                timeleft=START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // The description is cut to six lines, with red, underlined Hindi labels that expand
            // and collapse it with an animation.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // The start icon is set even when no timer existed, since the block above is skipped
            // in that case.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.marichasana);
            tv_exetitle.setText(R.string.yoginaam10);
            readMoreOption.addReadMoreTo(tv_content,this.getString(R.string.yoginaam_10));

        }
        else   if (Constant.language!=null && Constant.language.equals("english")){
            // Same steps as the Hindi branch, using English labels, English button images and the
            // English string resources.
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
            iv_poseimg.setImageResource(R.drawable.marichasana);
            tv_exetitle.setText(R.string.yoginaame10);
            readMoreOption.addReadMoreTo(tv_content,this.getString(R.string.yoginaame_10));

        }
        // One listener serves all three buttons. The pose image and the texts get no click
        // handling.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return  rootview;
    }

    /**
     * Must only run once countDownTimer is set. It stops ticks without touching timeleft, so the
     * paused value remains for the next start.
     */
    private void PauseTimer() {
        if (Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.start_h);
        }else   if (Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning=false;
    }

    private void StartTimer() {
        // Each start creates a new timer from the current timeleft, ticking every 1000 ms. After a
        // pause at 30500, the new run lasts 30500 ms.
        countDownTimer=new CountDownTimer(timeleft,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick overwrites the remaining time that a later pause keeps.
                timeleft=millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // PauseTimer restores the start icon and clears the flag. tv_count shows "0" and
                // timeleft is reset to START_TIME.
                PauseTimer();
                timeleft=START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // The flag changes after start(), and the icon switches to the stop image for the current
        // language.
        timerrunning=true;
        if (Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else   if (Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Truncating division: 12999 ms shows 12, and values under 1000 show 0.
        int second=(int)(timeleft/1000);
        tv_count.setText(""+second);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Any id not listed does nothing.
        switch (v.getId()){
            case R.id.iv_backactivity:
                // Resets the icon and the count text. timerrunning is cleared and timeleft is set
                // back to START_TIME.
                if (countDownTimer!=null) {
                    countDownTimer.cancel();
                    timerrunning=false;
                    timeleft=START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else   if (Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Pages the shared pager one item back, after the countdown on this page has been
                // stopped.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem()-1);
                break;
            case R.id.iv_forwardactivity:
                // Same reset as the back button, including the flag and remaining time.
                if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning=false;
                timeleft=START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else   if (Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                tv_count.setText("0");
                }
                // Moves the shared pager one item forward. The reset has already run, so nothing
                // keeps ticking here.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem()+1);
                break;
            case R.id.iv_mcount:
                // Pressing the timer button while the countdown runs pauses it. Otherwise it
                // starts from timeleft, which is 60000 after a reset or finish.
                if (timerrunning){
                    PauseTimer();
                }else {
                    StartTimer();
                }
                break;
        }
    }
}
