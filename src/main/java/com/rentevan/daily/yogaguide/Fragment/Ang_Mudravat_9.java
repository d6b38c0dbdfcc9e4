/*
 * Shows one pose page inside a pager: a title, a pose image, a collapsible description and a
 * one-minute countdown that the user starts, pauses and resumes by tapping one icon. onCreateView
 * binds the views, fills them in Hindi or English according to Constant.language, and routes all
 * three icon taps to onClick. onClick switches between StartTimer and PauseTimer through the
 * timerrunning flag, and its back and forward branches reset the countdown before moving the pager
 * held by TypesOfYpogaContent4Activity. StartTimer's ticks write timeleft, which
 * updateCountDownText turns into whole seconds and which the next StartTimer resumes from.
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

public class Ang_Mudravat_9 extends Fragment implements View.OnClickListener {


    ImageView iv_mcount_stop;
    /**
     * Full countdown length in milliseconds (60000 = one minute). timeleft goes back to it when
     * the countdown finishes, when the page changes and when the view is rebuilt after a timer
     * existed.
     */
    private long START_TIME = 60000;

    /**
     * Holds the most recent timer. It stays null until the first StartTimer, and the null checks
     * below use that to tell whether there is anything to reset.
     */
    CountDownTimer countDownTimer;
    /**
     * True from StartTimer until the next pause, finish or page change; onClick reads it to decide
     * whether a tap on the icon pauses or starts.
     */
    private boolean timerrunning;

    /**
     * Remaining time kept across pause and restart. A pause leaves it as is, so pausing at 42300 ms
     * means the next start runs from 42300 ms, not 60000.
     */
    private long timeleft = START_TIME;
    TextView tv_exetitle, tv_content, tv_count;
    ImageView iv_forwardactivity, iv_backactivity, iv_poseimg, iv_mcount;
    public Ang_Mudravat_9() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Every branch below assumes these ids exist in fragment_layout; a missing id leaves its
        // field null, and the later setImageResource or setText call on it throws.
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


        // When Constant.language is null or any value other than "hindi" or "english", neither
        // branch runs, so the views keep what the layout gives them; the click listeners below are
        // still attached.
        if (Constant.language != null && Constant.language.equals("hindi")) {


            // The fragment object can outlive its view, so onCreateView may run again while an
            // earlier timer exists. This block cancels that timer and puts the icon, count and
            // timeleft back to a fresh one-minute state. On a first creation countDownTimer is
            // still null and the block is skipped.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");

            }


            // Collapses the description to six lines behind a red, underlined expand/collapse
            // label. This branch uses the Hindi labels; the English branch differs in label text
            // and in its icon, title and description resources.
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
            iv_poseimg.setImageResource(R.drawable.balasana);
            tv_exetitle.setText(R.string.angamudravart9);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravart_9));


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
            iv_poseimg.setImageResource(R.drawable.balasana);
            tv_exetitle.setText(R.string.angamudravarte9);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravarte_9));


        }

        // All three icons share this fragment as listener, and onClick tells them apart by view
        // id.
        iv_mcount.setOnClickListener(this);

        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }


    /**
     * Stops the countdown but keeps timeleft, so the next StartTimer resumes where it stopped.
     * cancel is called without a null check, so this may only run after StartTimer has assigned
     * countDownTimer; onClick keeps that rule because timerrunning is true only after a
     * StartTimer.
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
        // Builds a new timer on each start, running for the remaining time rather than START_TIME
        // and ticking once a second. For example, after a pause at 42300 ms the new timer counts
        // down 42300 ms. A CountDownTimer's duration is fixed when it is constructed, so the old
        // one is replaced rather than reused.
        countDownTimer = new CountDownTimer(timeleft, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Saving each tick is what lets a pause keep the remaining time.
                timeleft = millisUntilFinished;
                updateCountDownText();

            }

            @Override
            public void onFinish() {

                // PauseTimer restores the start icon and clears the flag; timeleft and the count
                // are reset.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");

            }
        }.start();

        timerrunning = true;

            // Swaps in the stop icon so the same button acts as pause while running; with an
            // unrecognised language the icon is left unchanged.
            if (Constant.language != null && Constant.language.equals("hindi")) {
                iv_mcount.setImageResource(R.drawable.stop_h);
            } else if (Constant.language != null && Constant.language.equals("english")) {
                iv_mcount.setImageResource(R.drawable.stop_e);
            }
    }

    private void updateCountDownText() {

        // Integer division truncates, so 42300 ms shows 42 and any value below 1000 ms shows 0.
        int second = (int) (timeleft / 1000);


        tv_count.setText("" + second);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mcount:
                // One icon does both jobs: while the timer runs a tap pauses it, otherwise a tap
                // starts or resumes it from timeleft.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }

                break;


            case R.id.iv_backactivity:



                // Resets the countdown so that leaving the page does not keep it running or carry
                // the remaining time into a later visit. The block is skipped when no timer was
                // ever made, since nothing has changed the count yet.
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
                // Moves the activity's static pager one page back. This fragment holds no pager
                // reference of its own, so that static field must be set while this page is shown.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(
                        TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() - 1);

                break;

            case R.id.iv_forwardactivity:


                // Same reset as the back branch, for the same reason, before the pager moves one
                // page forward.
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

                // Mirrors the back branch with +1 instead of -1.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(
                        TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() + 1);

                break;

        }

    }
}
