/*
 * Presents a single pose page in a pager. The title, pose image and description come from string
 * and drawable resources, picked by the value of Constant.language. A one-minute countdown is
 * shown in tv_count and toggled by the iv_mcount image. StartTimer, PauseTimer and the click
 * handler share timeleft and timerrunning: a pause keeps the remaining milliseconds so a restart
 * resumes, while finishing or leaving the page restores the full minute. The previous and next
 * images step the activity's static vp_pashuvat pager after that reset.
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

public class Pashuvat_Asana_13 extends Fragment implements View.OnClickListener {
    TextView tv_content, tv_count, tv_exetitle;
    ImageView iv_poseimg, iv_mcount, iv_mcount_stop, iv_backactivity, iv_forwardactivity;
    CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, 60,000 for one minute. It is the value timeleft returns to
     * on finish and on navigation.
     */
    private long START_TIME = 60000;//60 sec
    /**
     * Remaining milliseconds, kept across pauses. Each onTick overwrites it with the timer's own
     * remaining time.
     */
    private long timeleft = START_TIME;
    /**
     * Tells the count image which action comes next: pause while true, start while false.
     */
    private boolean timerrunning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout, container, false);
        iv_backactivity = view.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = view.findViewById(R.id.iv_forwardactivity);
        tv_count = view.findViewById(R.id.tv_count);
        tv_exetitle = view.findViewById(R.id.tv_exetitle);
        iv_poseimg = view.findViewById(R.id.iv);
        iv_mcount = view.findViewById(R.id.iv_mcount);
        iv_mcount_stop = view.findViewById(R.id.iv_mcount_stop);
        tv_content = view.findViewById(R.id.tv_content);
        // Each language branch sets its own icons, labels and string resources. With a language
        // that is neither value, the page keeps the layout's defaults.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            // On a first creation the timer field is still null and this block is skipped. It
            // matters only when this instance inflates a new view after a countdown has run.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // The more and less labels for this branch are escaped text; both labels are drawn red
            // and underlined, and the text folds beyond 6 lines.
            ReadMoreOption readMoreOption_content = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE) // 6 lines
                    .moreLabel("\u0905\u0927\u093f\u0915 \u092a\u0922\u093c\u0947\u0902")
                    .lessLabel("\u0915\u092e \u092a\u0922\u093c\u0947\u0902")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.kurmasan);
            tv_exetitle.setText(R.string.pashuvat13);
            // The description is set through ReadMoreOption so the collapse link is added to
            // tv_content.
            readMoreOption_content.addReadMoreTo(tv_content, getString(R.string.pashuvat_13));
        } else if (Constant.language != null && Constant.language.equals("english")) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            ReadMoreOption readMoreOption_content = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE) // 6 lines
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
            iv_poseimg.setImageResource(R.drawable.kurmasan);
            tv_exetitle.setText(R.string.pashuvate13);
            readMoreOption_content.addReadMoreTo(tv_content, getString(R.string.pashuvate_13));
        }
        // Listeners are attached outside the language branches, so the buttons respond in every
        // case.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return view;
    }

    /**
     * The start icon is restored before cancelling. timeleft is kept, so the frozen seconds stay
     * on screen.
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
        // Each call makes a fresh CountDownTimer for timeleft with a 1000 ms interval. For
        // example, after a pause at 15,800 ms, the new timer runs for 15,800 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Shares the pause logic for the icon and flag, then puts back the full minute and
                // shows 0.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();
        // The flag is set only after start() has returned, so a pause press always finds
        // countDownTimer assigned.
        timerrunning = true;
        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Whole seconds by truncation: 30,999 ms displays 30.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mcount:
                // Pauses if a countdown is active, otherwise starts or resumes it.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
            case R.id.iv_backactivity:
                // Skipped when no countdown was ever started on this instance. Otherwise the
                // countdown stops and shows 0 with a full minute stored.
                if (countDownTimer != null) {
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
                // Moves to the previous page of the shared pager.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() - 1);
                break;
            case R.id.iv_forwardactivity:
                if (countDownTimer != null) {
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
                // Moves to the next page of the shared pager.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() + 1);
                break;
        }
    }
}
