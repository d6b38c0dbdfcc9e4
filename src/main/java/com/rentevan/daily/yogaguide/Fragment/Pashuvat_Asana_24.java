/*
 * Presents one pose page in the pager, with its picture, title and a shortened description in the
 * language held by Constant.language, plus a sixty-second countdown the user can start, pause and
 * resume. onCreateView binds the shared layout and points every button at onClick. StartTimer and
 * PauseTimer share timeleft and timerrunning: the first builds a fresh CountDownTimer from
 * timeleft and sets the flag, the second cancels the timer, clears the flag and keeps timeleft.
 * Back and next cancel any timer, restore the full minute and then shift
 * TypesOfYpogaContentActivity.vp_pashuvat by one page.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContentActivity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Pashuvat_Asana_24 extends Fragment implements View.OnClickListener {


    /**
     * Bound to the inflated layout in onCreateView; iv_mcount is the single start/stop control,
     * and its image shows what a tap will do next.
     */
    ImageView iv_backactivity,iv_forwardactivity,iv_poseimg,iv_mcount,iv_mcount_stop;
    TextView tv_count,tv_exetitle,tv_content;

    /**
     * Stays null until the first start and is not cleared afterwards, which is what the null
     * checks in onCreateView and in the navigation cases rely on.
     */
    CountDownTimer countDownTimer;

    /**
     * Milliseconds for a full hold: 60000, so a fresh start shows 59 on its first tick.
     */
    private long START_TIME=60000 ;
    /**
     * Milliseconds still to run; it survives a pause, so pausing at 30500 and restarting runs
     * about 30 s more.
     */
    private long timeleft=START_TIME;

    /**
     * Tells onClick whether a tap on iv_mcount should pause or start.
     */
    private boolean timerrunning;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = rootview.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootview.findViewById(R.id.iv_forwardactivity);
        tv_count = rootview.findViewById(R.id.tv_count);
        tv_exetitle = rootview.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootview.findViewById(R.id.iv);
        iv_mcount = rootview.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootview.findViewById(R.id.iv_mcount_stop);
        tv_content = rootview.findViewById(R.id.tv_content);


        // Only the strings "hindi" and "english" select a branch; any other value, including null,
        // leaves image, title and text unset while the buttons still get listeners.
        if (Constant.language != null && Constant.language.equals("hindi")) {

            // The view can be rebuilt while this fragment object stays alive, so a timer from the
            // old view is stopped and the new views show the reset state.
            if(countDownTimer != null){

                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");

            }


            // Description is cut to six lines, with red, underlined Hindi labels to expand and
            // collapse it.
            final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें") // "read more"
                    .lessLabel("कम पढ़ें") //  "read less"
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.vyaghrasana);
            tv_exetitle.setText(R.string.pashuvat24);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvat_24));


        } else if (Constant.language != null && Constant.language.equals("english")) {

            if(countDownTimer != null){

                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");

            }

            final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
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
            iv_poseimg.setImageResource(R.drawable.vyaghrasana);
            tv_exetitle.setText(R.string.pashuvate24);



            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvate_24));
        }



        // One listener for all three buttons; onClick dispatches on the view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootview;
    }


    /**
     * Only called when a timer has been created (timerrunning true, or from onFinish), so cancel()
     * has a non-null target; timeleft is kept for resuming.
     */
    private void PauseTimer() {

        if (Constant.language != null && Constant.language.equals("hindi")) {

            iv_mcount.setImageResource(R.drawable.start_h);

        } else if (Constant.language != null && Constant.language.equals("english")) {

            iv_mcount.setImageResource(R.drawable.start_e);
        }

        countDownTimer.cancel();
        timerrunning = false;
    }


    private void StartTimer() {

        // Counts down from the saved timeleft in one-second ticks rather than from START_TIME,
        // which is how resume works.
        countDownTimer = new CountDownTimer(timeleft, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Recording the remainder on every tick gives PauseTimer the position to keep.
                timeleft = millisUntilFinished;
                updateCountDownText();

            }

            @Override
            public void onFinish() {
                // The flag and icon are reset, timeleft goes back to START_TIME and the shown count
                // to 0.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // After start() the flag is raised so the next tap goes to PauseTimer, and the icon
        // switches to the stop image.
        timerrunning = true;

        if (Constant.language != null && Constant.language.equals("hindi")) {

            iv_mcount.setImageResource(R.drawable.stop_h);

        } else if (Constant.language != null && Constant.language.equals("english")) {

            iv_mcount.setImageResource(R.drawable.stop_e);
        }

    }


    private void updateCountDownText() {
        // Whole seconds by truncation: 1999 ms shows 1, 2000 ms shows 2.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_mcount:

                if (timerrunning) {

                    PauseTimer();

                } else {

                    StartTimer();
                }

                break;

            case R.id.iv_backactivity:

                // Cancel before leaving so the old timer's ticks stop, and restore the full minute
                // for the next visit; skipped if no timer was ever started.
                if(countDownTimer != null){

                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;

                    if (Constant.language != null && Constant.language.equals("hindi")) {

                        iv_mcount.setImageResource(R.drawable.start_h);

                    } else if (Constant.language != null && Constant.language.equals("english")) {

                        iv_mcount.setImageResource(R.drawable.start_e);
                    }

                    tv_count.setText("0");
                }

                // Shifts the activity's shared pager back one index.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem()-1);

                break;


            case R.id.iv_forwardactivity:

                if(countDownTimer != null){

                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;

                    if (Constant.language != null && Constant.language.equals("hindi")) {

                        iv_mcount.setImageResource(R.drawable.start_h);

                    } else if (Constant.language != null && Constant.language.equals("english")) {

                        iv_mcount.setImageResource(R.drawable.start_e);
                    }

                    tv_count.setText("0");
                }

                // Shifts the activity's shared pager forward one index.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem()+1);

                break;

        }
    }
}
