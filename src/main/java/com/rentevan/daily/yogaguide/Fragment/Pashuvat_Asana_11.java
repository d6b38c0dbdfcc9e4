/*
 * Shows one pose page inside a pager, in Hindi or English chosen by the shared Constant.language
 * value, with a title, an image, a long text folded by ReadMoreOption, and a one-minute countdown
 * button. onCreateView fills the view and sends every button to onClick. onClick toggles the
 * countdown through StartTimer and PauseTimer, or stops and resets it before moving the activity's
 * shared pager one page back or forward. Fields on the fragment keep the remaining time across a
 * pause. Each stop path also clears timerrunning and puts back the start icon so the toggle stays
 * consistent.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContentActivity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Pashuvat_Asana_11 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity,iv_forwardactivity,iv_mcount,iv_mcount_stop,iv_poseimg;
    TextView tv_count,tv_content,tv_exetitle;
    /**
     * Milliseconds in a full run; 60,000 ms means the display starts at 60 seconds.
     */
    private long START_TIME = 60000;
    /**
     * True from StartTimer until a pause, a finish or a page change. onClick reads it to decide
     * which way the button toggles.
     */
    private boolean timerrunning;
    /**
     * Remaining time in milliseconds. A pause keeps it so the next start continues from it.
     * Finishing, changing page, or rebuilding the view with a timer present puts it back to
     * START_TIME.
     */
    private long timeleft = START_TIME;
    /**
     * Null before the first start. StartTimer overwrites it each time, and the previous timer is
     * already cancelled or finished when that happens.
     */
    CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_layout,container,false);
        iv_backactivity=v.findViewById(R.id.iv_backactivity);
        iv_forwardactivity=v.findViewById(R.id.iv_forwardactivity);
        tv_count=v.findViewById(R.id.tv_count);
        tv_exetitle=v.findViewById(R.id.tv_exetitle);
        iv_poseimg=v.findViewById(R.id.iv);
        iv_mcount=v.findViewById(R.id.iv_mcount);
        iv_mcount_stop=v.findViewById(R.id.iv_mcount_stop);
        tv_content=v.findViewById(R.id.tv_content);
        // When the language is null or neither "hindi" nor "english", both branches are skipped:
        // the layout's default images and text remain, yet the listeners below are still set.
        if(Constant.language != null && Constant.language.equals("hindi")) {
            // Only true when this fragment object already held a timer as its view is built again;
            // that timer is stopped and the count reset to 0.
            if (countDownTimer!=null){
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Folds the content to six lines with a red, underlined expand label; the Hindi labels
            // are written as Unicode escapes.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("\u0905\u0927\u093f\u0915 \u092a\u0922\u093c\u0947\u0902")
                    .lessLabel("\u0915\u092e \u092a\u0922\u093c\u0947\u0902")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();


            // The start icon is set in both branches, so a new view always begins stopped.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.kakasana);
            tv_exetitle.setText(R.string.pashuvat11);
            // The text is passed to ReadMoreOption, which puts it into tv_content with the
            // six-line fold.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvat_11));
        }
        else if(Constant.language != null && Constant.language.equals("english")) {
            if (countDownTimer!=null){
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
            iv_poseimg.setImageResource(R.drawable.kakasana);
            tv_exetitle.setText(R.string.pashuvate11);
            readMoreOption.addReadMoreTo(tv_content,getString(R.string.pashuvate_11));
        }
        // onClick distinguishes these three views by id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return v;
    }
    /**
     * Reached only while a timer exists, from onClick when timerrunning is true or from onFinish.
     * It keeps timeleft, so the next start picks up from it.
     */
    private void PauseTimer() {
        if(Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if(Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;
    }

    /**
     * Makes a new timer from timeleft, not START_TIME, ticking each 1,000 ms. A pause at 30,400 ms
     * followed by a start gives a 30.4 s run.
     */
    private void StartTimer() {
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Kept up to date on every tick so that a pause can resume from it.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Back to the start state with timeleft reset, so another start runs a full minute.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();
        // Marked as running after start(); the button then shows the stop image for the current
        // language.
        timerrunning = true;
        if(Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if(Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }
    private void updateCountDownText() {
        // Division truncates, so 30,400 ms shows 30 and the final part under 1,000 ms shows 0.
        int seconds = (int) (timeleft / 1000);

        tv_count.setText(""+seconds);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_mcount:
                // One button for both actions: a running timer pauses, otherwise a timer starts
                // from timeleft.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;

            case R.id.iv_backactivity:
                // The timer is stopped before changing page so it no longer updates this one.
                // timeleft is reset, so coming back and starting runs a full minute.
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language != null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language != null && Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Moves the activity's static pager one page back from the page it currently
                // shows.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem()-1);

                break;
            case R.id.iv_forwardactivity:
                // Same stop and reset as going back, so the page being left keeps no timer
                // running.
                if(countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language != null && Constant.language.equals("hindi")) {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language != null && Constant.language.equals("english")) {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Moves the shared pager one page forward from its current item.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem()+1);

                break;
        }
    }
}
