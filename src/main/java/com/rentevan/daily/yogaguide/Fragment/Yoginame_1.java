/*
 * Shows one pose page: a pose image, a title, a description collapsed behind a read-more link, and
 * a 60-second countdown that one button starts and pauses. onCreateView reads Constant.language to
 * choose Hindi or English drawables, strings and link labels, then makes this fragment the click
 * listener for the timer, back and forward buttons. StartTimer and PauseTimer share
 * countDownTimer, timerrunning and timeleft. Each tick stores the remaining milliseconds, so a
 * pause keeps the position and the next start builds a new timer from it. Forward resets the
 * countdown and moves the activity's static pager vp_yoginaam one page on, while back only shows a
 * toast.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.devs.readmoreoption.ReadMoreOption;
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent5Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

/**
 * Every method reads Constant.language again when it runs. If it is null or is neither "hindi" nor
 * "english", the icons, title and content stay as the layout defines them.
 */
public class Yoginame_1 extends Fragment implements View.OnClickListener {
    /**
     * Stays null until the first start press. PauseTimer uses it without a null check, so
     * PauseTimer may only run after StartTimer has assigned it.
     */
    CountDownTimer countDownTimer;
    TextView tv_count,tv_exetitle,tv_content;
    ImageView iv_backactivity,iv_forwardactivity,iv_mcount,iv_mcount_stop,iv_poseimg;
    /**
     * Set true by StartTimer and false by PauseTimer. onClick reads it to decide whether the timer
     * button pauses or starts.
     */
    private boolean timerrunning;
    /**
     * Countdown length in milliseconds: 60000 is 60 seconds. Every reset puts timeleft back to
     * this value.
     */
    private long START_TIME=60000;
    /**
     * Remaining milliseconds carried between runs. If a pause happens at 42300, the next
     * StartTimer counts down 42300 ms rather than a full minute.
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
            // This is true only when this instance kept a timer from an earlier view. tv_count
            // already points at the new view here, so an uncancelled old timer would keep writing
            // into it.
            if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning=false;
                timeleft=START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Content longer than six lines is collapsed behind a red, underlined Hindi link that
            // expands with an animation.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // Sets the idle icon unconditionally, because the reset above runs only when a timer
            // already exists.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.mahavirasana);
            tv_exetitle.setText(R.string.yoginaam1);
            readMoreOption.addReadMoreTo(tv_content,this.getString(R.string.yoginaam_1));

        }
        else   if (Constant.language!=null && Constant.language.equals("english")){
            // Mirrors the Hindi branch, using the English drawables, link labels and string
            // resources.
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
            iv_poseimg.setImageResource(R.drawable.mahavirasana);
            tv_exetitle.setText(R.string.yoginaame1);
            readMoreOption.addReadMoreTo(tv_content,this.getString(R.string.yoginaame_1));

        }

        // All three buttons share onClick, which dispatches on the view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return  rootview;
    }

    /**
     * Precondition: countDownTimer is non-null. Cancelling leaves timeleft as the last tick set
     * it, which is what lets StartTimer resume.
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
        // A new timer is built on every start, sized to timeleft and ticking every 1000 ms. After
        // a pause it covers only the time that was left.
        countDownTimer=new CountDownTimer(timeleft,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The pause-and-resume behaviour depends on this stored value.
                timeleft=millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
            // PauseTimer restores the start icon and clears the flag. tv_count and timeleft are
            // reset, so the next start counts a full minute.
            PauseTimer();
            timeleft=START_TIME;
            tv_count.setText("0");
            }
        }.start();

        // The flag is set after start(), so the next press of the timer button takes the pause
        // branch.
        timerrunning=true;
        if (Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else   if (Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Integer division truncates: 59400 ms shows 59, and anything under 1000 shows 0.
        int second=(int)(timeleft/1000);
        tv_count.setText(""+second);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_backactivity:
                // Back changes neither the timer nor the pager on this page.
                Toast.makeText(getActivity(), "There is no content available", Toast.LENGTH_SHORT).show();

                break;
            case R.id.iv_forwardactivity:
                // The display, timerrunning and timeleft are all reset here.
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
                // The reset above runs first, so no countdown keeps ticking after the pager leaves
                // this page.
                TypesOfYpogaContent5Activity.vp_yoginaam.setCurrentItem(TypesOfYpogaContent5Activity.vp_yoginaam.getCurrentItem()+1);
                break;
            case R.id.iv_mcount:
                // Toggles the countdown. After any reset or finish, timeleft is 60000, so a start
                // counts a full minute.
                if (timerrunning){
                    PauseTimer();
                }else {
                    StartTimer();
                }
                break;
        }
    }
}
