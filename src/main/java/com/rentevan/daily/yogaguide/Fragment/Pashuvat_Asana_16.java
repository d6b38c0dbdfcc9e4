/*
 * Presents a single pose page with a title, image and expandable description, a one-minute
 * countdown and previous/next arrows, using Hindi or English according to Constant.language.
 * onCreateView binds and fills the views, then registers this fragment as the click listener.
 * onClick either toggles the countdown through StartTimer and PauseTimer, which share timeleft and
 * timerrunning so a pause keeps the remaining time, or resets that countdown and moves the shared
 * vp_pashuvat pager one page.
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

public class Pashuvat_Asana_16 extends Fragment implements View.OnClickListener {

    ImageView iv_backactivity, iv_forwardactivity, iv_mcount, iv_poseimg,iv_mcount_stop;
    TextView tv_count, tv_content, tv_exetitle;
    CountDownTimer countDownTimer;
    private boolean timerrunning;
    /**
     * The countdown's full length in ms (60 s). timeleft begins at this value, is restored to it
     * on reset or finish, and otherwise carries the remaining time across pauses.
     */
    private long START_TIME = 60000;
    private long timeleft = START_TIME;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = rootview.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootview.findViewById(R.id.iv_forwardactivity);
        tv_count = rootview.findViewById(R.id.tv_count);
        tv_exetitle = rootview.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootview.findViewById(R.id.iv);
        iv_mcount = rootview.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootview.findViewById(R.id.iv_mcount_stop);
        tv_content = rootview.findViewById(R.id.tv_content);


        // Content is filled only for the exact strings "hindi" and "english". For null or any
        // other value the layout defaults stay, though the listeners are still set.
        if (Constant.language!=null) {
            if (Constant.language.equals("hindi")) {

                // Null on a freshly created instance. When the view is recreated on the same
                // instance, it cancels the earlier timer and resets the count so the old timer no
                // longer updates the just-bound tv_count.
                if (countDownTimer!=null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    iv_mcount.setImageResource(R.drawable.start_h);
                    tv_count.setText("0");
                }

                // The description is collapsed after six lines, with red underlined more/less
                // labels in Hindi; the English branch differs only in label text.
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
                iv_poseimg.setImageResource(R.drawable.krounchasana);
                tv_exetitle.setText(R.string.pashuvat16);
                readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvat_16));

            } else if (Constant.language.equals("english")) {

                if (countDownTimer!=null) {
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
                iv_poseimg.setImageResource(R.drawable.krounchasana);
                tv_exetitle.setText(R.string.pashuvate16);
                readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvate_16));

            }
        }
        // One listener serves all three buttons, and onClick dispatches on the view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootview;
    }

    /**
     * countDownTimer must already exist. This runs only while timerrunning is true, which is set
     * after StartTimer assigns the timer, or from the timer's own onFinish. timeleft is left
     * unchanged so a later start resumes.
     */
    private void PauseTimer() {
        if (Constant.language != null) {
            if (Constant.language.equals("hindi")) {
                iv_mcount.setImageResource(R.drawable.start_h);
            } else if (Constant.language.equals("english")) {
                iv_mcount.setImageResource(R.drawable.start_e);
            }
        }
        countDownTimer.cancel();
        timerrunning = false;
    }

    private void StartTimer() {
        // Each start creates a new timer from the current timeleft. After a pause at 17,800 ms,
        // the next run lasts 17,800 ms and ticks once per 1,000 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Shows the start image again and clears timerrunning, then restores timeleft so
                // the next start runs the full 60 seconds.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        timerrunning = true;
        if (Constant.language != null) {
            if (Constant.language.equals("hindi")) {
                iv_mcount.setImageResource(R.drawable.stop_h);
            } else if (Constant.language.equals("english")) {
                iv_mcount.setImageResource(R.drawable.stop_e);
            }
        }
    }

    private void updateCountDownText() {
        // The remainder is truncated by integer division, so for example 30,450 ms displays as 30.
        int second = (int) (timeleft / 1000);

        tv_count.setText("" + second);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            default:
                break;

            case R.id.iv_backactivity:
                // Before the page changes, any started countdown is cancelled and returned to the
                // full minute. If no timer exists yet there is nothing to reset.
                if (countDownTimer!=null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null) {
                        if (Constant.language.equals("hindi")) {
                            iv_mcount.setImageResource(R.drawable.start_h);
                        } else if (Constant.language.equals("english")) {
                            iv_mcount.setImageResource(R.drawable.start_e);
                        }
                    }
                    tv_count.setText("0");
                }
                // Moves the shared static pager one page back from its current item; the next case
                // moves it one page forward.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() - 1);
                break;

            case R.id.iv_forwardactivity:
                if (countDownTimer!=null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null) {
                        if (Constant.language.equals("hindi")) {
                            iv_mcount.setImageResource(R.drawable.start_h);
                        } else if (Constant.language.equals("english")) {
                            iv_mcount.setImageResource(R.drawable.start_e);
                        }
                    }
                    tv_count.setText("0");
                }
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() + 1);
                break;


            case R.id.iv_mcount:
                // The same button pauses a running countdown and otherwise starts or resumes it,
                // chosen by timerrunning.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;

        }
    }
}
