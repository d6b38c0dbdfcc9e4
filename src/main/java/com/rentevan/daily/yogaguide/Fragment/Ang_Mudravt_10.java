/*
 * Shows one pose page inside a pager: a title, a pose image, a collapsible description and a
 * one-minute countdown that a single icon starts, pauses and resumes. onCreateView binds the
 * views, picks Hindi or English resources from Constant.language and sends all three taps to
 * onClick. onClick switches between StartTimer and PauseTimer on the timerrunning flag, while the
 * back and forward branches reset the countdown and then step the pager held by
 * TypesOfYpogaContent4Activity. Each tick stores the remaining milliseconds in timeleft, which the
 * display shows as whole seconds and a later start resumes from.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent4Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Ang_Mudravt_10 extends Fragment implements View.OnClickListener{

    ImageView iv_mcount_stop;

    /**
     * Countdown length in milliseconds (60000 = one minute). timeleft is set back to it on finish,
     * on page change and when the view is rebuilt while a timer exists.
     */
    private long START_TIME = 60000;

    /**
     * The latest timer, null until the first StartTimer; the null checks below rely on that to
     * skip resetting when nothing was ever started.
     */
    CountDownTimer countDownTimer;
    /**
     * Set by StartTimer and cleared by pause, finish and page change; onClick uses it to choose
     * between pausing and starting.
     */
    private boolean timerrunning;

    /**
     * Remaining time kept across pause and restart. A pause leaves it as is, so a pause at 42300 ms
     * resumes from 42300 ms rather than from 60000.
     */
    private long timeleft = START_TIME;
    TextView tv_exetitle, tv_content, tv_count;
    ImageView iv_forwardactivity, iv_backactivity, iv_poseimg, iv_mcount;
    public Ang_Mudravt_10(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The code below assumes fragment_layout contains every id looked up here; an absent id
        // leaves its field null, and the first call on that field throws.
        View rootView = inflater
                .inflate(
                        R.layout.fragment_layout,
                        container, false);
        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);
        tv_content = rootView.findViewById(R.id.tv_content);


        // Only the exact values "hindi" and "english" fill the views; with null or any other value
        // both branches are skipped and the layout defaults stay, though the listeners are still
        // set.
        if (Constant.language != null && Constant.language.equals("hindi")) {



            // The fragment can keep its fields after its view is destroyed, so a rebuilt view may
            // find an old timer. This block cancels it and restores the start icon, the zero count
            // and a full timeleft. On first creation the timer is null and nothing happens.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");

            }


            // Shows six lines of the description with a red, underlined label to expand or
            // collapse it. The Hindi labels are used here; the English branch swaps in English
            // labels and its own drawables and strings.
            final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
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
            iv_poseimg.setImageResource(R.drawable.anandabalasana);
            tv_exetitle.setText(R.string.angamudravart10);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravart_10));



        } else if (Constant.language != null && Constant.language.equals("english")) {




            if (countDownTimer != null) {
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
            iv_poseimg.setImageResource(R.drawable.anandabalasana);
            tv_exetitle.setText(R.string.angamudravarte10);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravarte_10));


        }

        // One listener serves all three icons, and onClick separates them by view id.
        iv_mcount.setOnClickListener(this);

        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }



    /**
     * Pauses without touching timeleft, so a later start resumes from the same point. cancel has
     * no null guard, so this must not run before StartTimer has created a timer; timerrunning only
     * becomes true after StartTimer, which keeps the onClick path within that rule.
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
        // A fresh timer is built for whatever time remains, ticking every 1000 ms. After a pause
        // at 42300 ms it runs 42300 ms, and after a finish or reset it runs the full 60000. A
        // CountDownTimer's length cannot be changed after construction, hence the new object on
        // every start.
        countDownTimer = new CountDownTimer(timeleft, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Recording each tick here is what a later pause preserves.
                timeleft = millisUntilFinished;
                updateCountDownText();

            }

            @Override
            public void onFinish() {

                // PauseTimer restores the start icon and clears the running flag; timeleft and the
                // displayed count are reset.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");

            }
        }.start();

        timerrunning = true;


        // The stop icon marks the running state; if the language matches neither value the icon
        // stays as it was.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }

    }

    private void updateCountDownText() {

        // Truncating division: 42300 ms displays 42, and the final sub-second stretch displays 0.
        int second = (int) (timeleft / 1000);


        tv_count.setText("" + second);

    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mcount:
                // Toggle on the shared icon: pause when running, otherwise start or resume from
                // timeleft.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }

                break;


            case R.id.iv_backactivity:



                // Clears the countdown before changing page so that no timer keeps running and no
                // leftover time reaches a later visit. When no timer was ever created there is
                // nothing to reset and the block is skipped.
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
                // Steps the activity's static pager back by one. The fragment keeps no pager
                // reference itself, so the activity must have set that field.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(
                        TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() - 1);

                break;

            case R.id.iv_forwardactivity:


                // Same reset as the back branch, done before the forward move below.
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

                // The forward counterpart of the back branch, adding one to the current item.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(
                        TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() + 1);

                break;

        }

    }
}
