/*
 * Shows one page of a paged sequence: a pose picture, a title, a collapsible description, back and
 * next buttons, and a 60-second countdown that one button starts and pauses. onCreateView binds
 * the views and fills them from Hindi or English resources according to the shared
 * Constant.language value, then routes all three button clicks to onClick. The countdown state
 * lives in countDownTimer, timerrunning and timeleft, and StartTimer, PauseTimer and the timer
 * callbacks keep it in step with the button icon and the seconds label. Back and next reset the
 * countdown before moving the activity's shared pager by one page.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent4Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Ang_Mudravat_3 extends Fragment implements View.OnClickListener {

    TextView tv_exetitle, tv_count, tv_content;
    ImageView iv_poseimg, iv_backactivity, iv_forwardactivity, iv_mcount, iv_mcount_stop;

    /**
     * Null until the first start; onCreateView, back and next test it to learn whether a countdown
     * was ever made and must be cancelled.
     */
    CountDownTimer countDownTimer;

    /**
     * True only from StartTimer until the next pause, finish or page change; onClick reads it to
     * choose between starting and pausing.
     */
    private boolean timerrunning;

    /**
     * Full countdown length in milliseconds, 60000 = 60 seconds; timeleft returns to it after a
     * finish or a page change.
     */
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds; a pause keeps it, so the next StartTimer resumes from there, e.g.
     * paused at 42000 gives a new 42-second timer.
     */
    private long timeleft = START_TIME;

    public Ang_Mudravat_3() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attach set to false because the fragment framework adds the returned view
        // to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);

        iv_poseimg = rootView.findViewById(R.id.iv);

        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);

        tv_content = rootView.findViewById(R.id.tv_content);

        // Only the exact values "hindi" and "english" fill the page; for null or any other value
        // the views keep their layout defaults, though the click listeners below are still set.
        if (Constant.language != null && Constant.language.equals("hindi")) {

            // Fields outlive a destroyed view, so if onCreateView runs again on the same instance,
            // an earlier timer is cancelled and the counter reset before the new views show.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // Collapses the description to 6 lines, with red, underlined expand and collapse
            // labels and an animated expand.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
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

            iv_poseimg.setImageResource(R.drawable.padahastasana);

            tv_exetitle.setText(R.string.angamudravart3);

            // The text goes through readMoreOption rather than setText so the 6-line collapse
            // applies.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravart_3));

        } else if (Constant.language != null && Constant.language.equals("english")) {

            // Same reset as the Hindi branch, but with the English start icon.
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

            iv_poseimg.setImageResource(R.drawable.padahastasana);

            tv_exetitle.setText(R.string.angamudravarte3);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.angamudravarte_3));
        }

        // All three buttons share this fragment as listener; onClick tells them apart by view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }

    /**
     * Needs a non-null countDownTimer; it is only reached while timerrunning is true, which
     * StartTimer sets, or from the timer's own onFinish. timeleft is left untouched so a later
     * start resumes.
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
        // A new timer is built on each start from the current timeleft with 1000 ms ticks,
        // replacing the reference to any earlier, already cancelled one.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Saved on every tick so a pause can resume from the latest remaining time.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                // Restores the start icon and clears timerrunning so the next click starts afresh;
                // the full 60 seconds is then restored.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");

            }
        }.start();

        // Set after start() so the next click on iv_mcount pauses instead of creating a second
        // timer.
        timerrunning = true;

        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Integer division truncates, e.g. 42750 ms shows 42.
        int seconds = (int) (timeleft / 1000);

        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backactivity:
                // Only when a timer was ever created: stop it and restore the full time, the start
                // icon and 0, so the countdown does not carry on after the page change.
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

                // Moves the activity's static pager one page back; this runs whether or not a
                // timer exists.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() - 1);
                break;
            case R.id.iv_mcount:
                // timerrunning picks the action, so one button both starts (or resumes) and
                // pauses.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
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
                // Moves the shared pager one page forward, after the same reset as the back
                // button.
                TypesOfYpogaContent4Activity.vp_aangmudravat.setCurrentItem(TypesOfYpogaContent4Activity.vp_aangmudravat.getCurrentItem() + 1);
                break;
        }
    }
}
