/*
 * Shows one yoga pose page with a one-minute countdown, inside the pager of
 * Yog_Asana_Content_Activity. onCreateView picks Hindi or English icons, title and collapsible
 * description by Constant.language and attaches onClick to three image buttons. The middle button
 * alternates StartTimer and PauseTimer, which share countDownTimer, timeleft and timerrunning, so
 * a pause keeps the remaining milliseconds and the next start resumes from them. Each arrow
 * cancels and resets the timer before shifting the static vp_yogasana by one page.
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

/**
 * Acts as the click listener for its own timer button and both arrows, so onClick tells them apart
 * by view id.
 */
public class Yogasana_8 extends Fragment implements View.OnClickListener {
    TextView tv_count, tv_exetitle, tv_content;
    ImageView iv_mcount, iv_backactivity, iv_forwardactivity,iv_mcount_stop,iv_poseimg;
    /**
     * Stays null until StartTimer first runs; each start replaces it, and the reset paths check
     * for null before cancelling.
     */
    CountDownTimer countDownTimer;
    /**
     * 1000 * 60 = 60,000 ms, one minute. timeleft starts at this value, returns to it after the
     * finish, paging away or a view rebuild, and otherwise holds the last tick's remainder, so a
     * paused timer restarts from where it stopped.
     */
    private long START_TIME = 1000*60;
    private long timeleft = START_TIME;
    /**
     * True from StartTimer until a pause, the finish, paging away, or a view rebuild. It decides
     * whether a tap on iv_mcount stops or starts the timer.
     */
    private boolean timerrunning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);
        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count=rootView.findViewById(R.id.tv_count);
        tv_exetitle=rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg=rootView.findViewById(R.id.iv);
        iv_mcount=rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop=rootView.findViewById(R.id.iv_mcount_stop);
        tv_content=rootView.findViewById(R.id.tv_content);
        // Only "hindi" and "english" are matched. Any other value, null included, leaves the
        // inflated icons, image and text untouched, though the listeners are still set. The null
        // test guards the equals call.
        if (Constant.language != null && Constant.language.equals("hindi")){
            // True only if this instance already had a view with a started timer. The fields now
            // hold the new views, so cancelling keeps old ticks out of the new tv_count and leaves
            // the page stopped at a full minute.
            if (countDownTimer !=null){

                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");

            }
            // The description collapses to six lines behind a red underlined Hindi label that
            // expands it with animation.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // Runs whether or not the reset above did, so a fresh page always shows the start
            // icon.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.pawanmuktasana);
            tv_exetitle.setText(R.string.yogaasan8);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasan_8));
        }else if (Constant.language != null && Constant.language.equals("english")){
            // The same reset as the Hindi branch, using the English start icon.
            if (countDownTimer !=null){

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
            iv_poseimg.setImageResource(R.drawable.pawanmuktasana);
            tv_exetitle.setText(R.string.yogaasane8);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.yogaasane_8));
        }
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootView;
    }

    /**
     * Cancels but keeps timeleft, so the next StartTimer resumes from the last tick. It needs a
     * non-null countDownTimer: onClick calls it only while timerrunning is true, which StartTimer
     * sets after building the timer.
     */
    private void PauseTimer() {
        if (Constant.language != null && Constant.language.equals("hindi")){
        iv_mcount.setImageResource(R.drawable.start_h);
        }else if (Constant.language != null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();
        timerrunning = false;

    }

    private void StartTimer() {
        // Each start builds a new timer from timeleft. Example: paused at 17,500 ms, the next
        // start counts down 17.5 s with a tick about every 1000 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Every tick saves the remainder; it is what a pause preserves.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // PauseTimer comes first to restore the start icon and clear timerrunning; then
                // timeleft returns to a full minute for the next start.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");

            }
        }.start();
        // Set after start(), so the next tap on iv_mcount pauses instead of starting a second
        // timer.
        timerrunning = true;
        if (Constant.language != null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if (Constant.language != null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Truncating division: 30,999 ms shows "30" and 500 ms shows "0".
        int second = (int) (timeleft / 1000);
        tv_count.setText("" + second);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mcount:


                // True pauses; false starts, or resumes from timeleft.
                if (timerrunning) {
                    PauseTimer();

                } else {
                    StartTimer();


                }

                break;
            // The timer is cancelled before paging so that its ticks no longer write to this
            // page's counter. The counter shows "0", and timeleft goes back to START_TIME.
            case R.id.iv_forwardactivity:
                // Skipped when no timer was ever started, because timeleft is then still
                // START_TIME.
                if (countDownTimer !=null){
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else  if (Constant.language != null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }

                // Advances the activity's static pager by one from its current item.
                Yog_Asana_Content_Activity.vp_yogasana.setCurrentItem(Yog_Asana_Content_Activity.vp_yogasana.getCurrentItem()+1);

                break;
            case R.id.iv_backactivity:
                if (countDownTimer !=null){

                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else  if (Constant.language != null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");


                }

                // Same as the forward arrow, but one page back.
                Yog_Asana_Content_Activity.vp_yogasana.setCurrentItem(Yog_Asana_Content_Activity.vp_yogasana.getCurrentItem()-1);

                break;
        }
    }
}
