/*
 * Fills one exercise page in a pager with a pose image, a title, and a description folded behind a
 * read-more toggle, chosen in Hindi or English from the shared Constant.language value. A single
 * button starts, pauses and resumes a one-minute countdown. StartTimer, PauseTimer and the timer
 * callbacks keep countDownTimer, timeleft and timerrunning in step so the button icon matches the
 * timer's state. Back cancels any countdown and moves the activity's static pager one page back.
 * Forward cancels the countdown and only shows a toast, so the pager stays on this page.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent4Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Ang_Mudravat_13 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity,iv_forwardactivity;
    ImageView iv_poseimg,iv_mcount,iv_mcount_stop;
    TextView tv_content,tv_count,tv_exetitle;
    /**
     * Countdown length in milliseconds, 60,000 for one minute. timeleft is reset to it after a
     * finish or a button press that leaves or stays on the page.
     */
    private long START_TIME = 60000;
    CountDownTimer countDownTimer;
    /**
     * Remaining milliseconds. It survives a pause, so StartTimer continues from it rather than
     * from a full minute.
     */
    private long timeleft = START_TIME;
    /**
     * onClick reads this to choose pause or start. It is true only from StartTimer until a pause,
     * a finish or a back/forward press.
     */
    private boolean timerrunning;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);
        iv_backactivity=rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity=rootView.findViewById(R.id.iv_forwardactivity);
        tv_count=rootView.findViewById(R.id.tv_count);
        tv_exetitle=rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg=rootView.findViewById(R.id.iv);
        iv_mcount=rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop=rootView.findViewById(R.id.iv_mcount_stop);
        tv_content = rootView.findViewById(R.id.tv_content);
        // Null or any language other than these two skips both branches, leaving the layout's
        // default images and text. Listeners are still attached below.
        if (Constant.language != null && Constant.language.equals("hindi")){
            // The timer field outlives a destroyed view on the same fragment instance, so a
            // countdown begun on an earlier view is cancelled and its state reset before this view
            // is filled.
            if (countDownTimer != null){
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // Folds the description to six lines with red, underlined Hindi expand and collapse
            // labels, and animates the change.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // Needed even after the reset above, since that reset runs only when a timer already
            // exists.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.hastpadasana);
            tv_exetitle.setText(R.string.angamudravart13);
            readMoreOption.addReadMoreTo(tv_content, ""+getString(R.string.angamudravart_13));
        }else if (Constant.language != null && Constant.language.equals("english")){
            if (countDownTimer != null){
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
            iv_poseimg.setImageResource(R.drawable.hastpadasana);
            tv_exetitle.setText(R.string.angamudravarte13);
            readMoreOption.addReadMoreTo(tv_content, ""+ getString(R.string.angamudravarte_13));

        }

        // onClick distinguishes these buttons by view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }
    /**
     * Switches the icon back to start and cancels the ticks, keeping timeleft for a resume. It
     * assumes countDownTimer is set. Its callers are onClick while timerrunning is true, which is
     * only after StartTimer assigned the timer, and that timer's onFinish.
     */
    private void PauseTimer(){
        if (Constant.language != null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if (Constant.language != null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;
    }
    private void StartTimer(){
        // CountDownTimer cannot resume, so each start builds a new one from timeleft. For example,
        // a pause at 18,500 ms left becomes an 18.5-second countdown with 1,000 ms ticks.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // PauseTimer restores the start icon and clears the flag. timeleft then returns to
                // a full minute and the count shows 0.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");

            }
        }.start();
        // Raised only after the timer is created, so PauseTimer never runs against a missing timer
        // through this flag.
        timerrunning = true;
        if (Constant.language != null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if (Constant.language != null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }

    }
    private void updateCountDownText(){
        // Truncating division: 30,999 ms shows 30, and values below 1,000 ms show 0.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText(seconds+"");

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_mcount:{
                // The same button pauses a running countdown, or otherwise starts or resumes it.
                if (timerrunning){
                    PauseTimer();
                }else {
                    StartTimer();
                }
                break;
            }
            case R.id.iv_backactivity:{
                // Cancelling before paging stops this timer from ticking after the user leaves.
                // The icon and the count are reset, and so are timeleft and timerrunning.
                if (countDownTimer != null){
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if (Constant.language != null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Steps the activity's static pager, shared by all pages, back one item.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem()-1);

                break;
            }
            case R.id.iv_forwardactivity:{
                // Resets the countdown to a full minute with the start icon and a 0 count, as the
                // back button does.
                if (countDownTimer != null){
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if (Constant.language != null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }

                    tv_count.setText("0");
                }
                // Forward does not move the pager from this page. It only resets the timer and
                // shows a toast.
                Toast.makeText(getActivity(),"There is no content available",Toast.LENGTH_SHORT).show();

                break;
            }

        }

    }
}
