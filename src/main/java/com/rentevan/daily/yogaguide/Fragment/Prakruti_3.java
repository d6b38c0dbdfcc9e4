/*
 * Shows one pose page inside a pager. When the view is created it reads Constant.language and sets
 * either Hindi or English button images, the title and the long text. The text collapses to six
 * lines behind a red, underlined expand label. One button toggles a one-minute countdown that
 * keeps its remaining milliseconds in timeleft, so pausing and starting again resumes where it
 * stopped. The back and forward buttons cancel and reset any countdown, then move the pager stored
 * in a static field of TypesOfYpogaContent3Activity one page back or ahead. If language is neither
 * value, nothing localized is set.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent3Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

/**
 * Timer state lives in instance fields, so each page object keeps its own countdown apart from the
 * others.
 */
public class Prakruti_3 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity, iv_forwardactivity,iv_mcount_stop, iv_mcount,iv_poseimg;
    TextView tv_count,tv_exetitle,tv_content;
    CountDownTimer countDownTimer;
    /**
     * START_TIME is the full run in milliseconds, 60000 = 60 s; timerrunning is what onClick uses
     * to choose between pausing and starting.
     */
    private boolean timerrunning;private long START_TIME = 60000;
    /**
     * Remaining milliseconds: onTick writes it and StartTimer reads it, so a run paused at 42300
     * ms restarts as a 42300 ms timer.
     */
    private long timeleft = START_TIME;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to its container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);


        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg  = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop  = rootView.findViewById(R.id.iv_mcount_stop);
        tv_content  = rootView.findViewById(R.id.tv_content);


        if(Constant.language!=null && Constant.language.equals("hindi")){
            // countDownTimer is null on first creation; it is non-null only when the view is
            // rebuilt for an instance that kept its fields, and the reset then acts on the freshly
            // looked-up views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // textLength(6, TYPE_LINE) cuts the shown text to six lines before the more label; the
            // builder takes the activity as its context.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // Sets the idle start image whether or not the reset above ran, so a new view begins
            // with the start image.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.tadasana);
            tv_exetitle.setText(R.string.prakruti3);
            // The text goes through readMoreOption instead of setText so the collapse and labels
            // are applied to tv_content.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakruti_3));
        }else if(Constant.language!=null && Constant.language.equals("english")){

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
            iv_poseimg.setImageResource(R.drawable.tadasana);
            tv_exetitle.setText(R.string.prakrutie3);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakrutie_3));
        }


        // All three buttons share this fragment as listener; onClick tells them apart by view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }


    /**
     * Needs countDownTimer to be non-null; it is reached only while timerrunning is true or from
     * onFinish, both after StartTimer assigned it. timeleft is left as is so the next start
     * resumes.
     */
    private void PauseTimer() {
        if(Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();

        timerrunning = false;
    }
    private void StartTimer() {
        // A fresh timer is built on each start, sized to the current timeleft and ticking every
        // 1000 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();

            }

            // The flag and button image are reset here, timeleft goes back to START_TIME and the
            // count text shows 0.
            @Override
            public void onFinish() {
                PauseTimer();
                // Without this reset the next start would build a timer from only the milliseconds
                // left at the last tick instead of a full 60000.
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Set once the timer has started, so the next press on the button goes to PauseTimer.
        timerrunning = true;
        if(Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }


    }
    private void updateCountDownText() {
        // Integer division truncates: 42750 ms is shown as 42.
        int second = (int) (timeleft / 1000);

        tv_count.setText("" + second);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_backactivity:
                // The reset runs only if a timer was ever made; otherwise timeleft is still
                // START_TIME and the flag is already false.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // The pager is reached through a static field of the activity, so that field must
                // be set before this click arrives.
                TypesOfYpogaContent3Activity.vp_prakruti.setCurrentItem(TypesOfYpogaContent3Activity.vp_prakruti.getCurrentItem() - 1);
                break;
            case R.id.iv_forwardactivity:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                TypesOfYpogaContent3Activity.vp_prakruti.setCurrentItem(TypesOfYpogaContent3Activity.vp_prakruti.getCurrentItem() + 1);
                break;
            case R.id.iv_mcount:
                // A running countdown is paused; an idle or paused one starts from timeleft.
                if(timerrunning) PauseTimer();
                else StartTimer();
                break;
        }
    }


}
