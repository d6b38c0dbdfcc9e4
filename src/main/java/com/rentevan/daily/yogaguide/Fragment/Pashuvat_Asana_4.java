/*
 * Displays a single pose page whose image, title and shortened description depend on
 * Constant.language, together with a one-minute countdown run from one start/stop icon.
 * onCreateView looks up and fills the views, while onClick passes taps to the timer or shifts
 * vp_pashuvat by one page. The countDownTimer, timerrunning and timeleft fields are shared by
 * StartTimer, PauseTimer and updateCountDownText. A pause keeps the remaining time in timeleft,
 * and a page change or a finished count restores START_TIME. Values other than "hindi" and
 * "english", null among them, leave the views unfilled by this code.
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

public class Pashuvat_Asana_4 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity, iv_forwardactivity, iv_poseimg, iv_mcount, iv_mcount_stop;
    TextView tv_exetitle, tv_content, tv_count;
    /**
     * One minute expressed in milliseconds; both the initial value and every reset of timeleft use
     * it.
     */
    private static final long START_TIME = 60000;
    /**
     * Null before the first start; every start creates a fresh timer, so a paused instance is
     * never restarted.
     */
    CountDownTimer countDownTimer;
    /**
     * Drives the toggle in onClick; true only between StartTimer and the next PauseTimer, onFinish
     * or page change.
     */
    private boolean timerrunning;
    /**
     * Milliseconds left at the most recent tick; StartTimer counts down from here, so pausing does
     * not lose progress.
     */
    private long timeleft = START_TIME;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here, since the fragment host attaches the returned view.
        View rootview = inflater.inflate(R.layout.fragment_layout, container, false);
        iv_backactivity = rootview.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootview.findViewById(R.id.iv_forwardactivity);
        tv_count = rootview.findViewById(R.id.tv_count);
        tv_exetitle = rootview.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootview.findViewById(R.id.iv);
        iv_mcount = rootview.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootview.findViewById(R.id.iv_mcount_stop);


        tv_content = rootview.findViewById(R.id.tv_content);

        // Both language branches set all images and texts independently and must be kept in step.
        if (Constant.language != null && (Constant.language.equals("hindi"))) {
            // The timer is a field that outlives a view, so a rebuilt view for the same fragment
            // object may find one running; it is cancelled and the count reset to a full minute.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }
            // collapse the description after 6 lines
            final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();
            // Repeated outside the null check so the start icon shows even before any timer
            // exists.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.simhasana);
            tv_exetitle.setText(R.string.pashuvat4);
            // Routing the description through readMoreOption, not setText, is what adds the expand
            // and collapse label to tv_content.
            readMoreOption.addReadMoreTo(tv_content, (getString(R.string.pashuvat_4)));
        } else if (Constant.language != null && Constant.language.equals("english")) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            // collapse the description after 6 lines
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
            iv_poseimg.setImageResource(R.drawable.simhasana);
            tv_exetitle.setText(R.string.pashuvate4);
            readMoreOption.addReadMoreTo(tv_content, (getString(R.string.pashuvate_4)));
        }
        // Wired regardless of language, so taps work even when neither branch filled the views.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);
        return rootview;
    }

    /**
     * timeleft is left at the last tick so a following StartTimer resumes; countDownTimer cannot
     * be null here because only onFinish and a tap with timerrunning true call this, both after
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
        // Ticks every 1000 ms from the current timeleft; paused at 17,640 ms, the next run lasts
        // about 17 seconds.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Recording each tick is what lets pause and resume continue from the same point.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // PauseTimer swaps back the start icon and clears timerrunning, then timeleft goes
                // back to a full minute for the next tap.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();
        // Assigned after start() so the following tap pauses instead of starting a second timer.
        timerrunning = true;
        if (Constant.language != null && Constant.language.equals("hindi")) {
            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        {
            // Division truncates: 59,987 ms displays 59, and the last tick below 1000 ms displays
            // 0.
            int seconds = (int) (timeleft / 1000);

            // The "" concatenation sends text; an int passed to setText would be treated as a
            // string resource id.
            tv_count.setText((""+seconds));

        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views given this listener in onCreateView arrive here.
        switch (v.getId()) {
            case R.id.iv_forwardactivity:
                // Leaving the page stops any countdown and shows "0". timeleft is reset, so a later
                // start runs a full minute.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && (Constant.language.equals("hindi"))) {
                        iv_mcount.setImageResource(R.drawable.start_h);

                    } else if (Constant.language != null && Constant.language.equals("english")) {

                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() + 1);
                break;
            // Stops and resets exactly as the forward case does, so no countdown carries on for a
            // page left behind.
            case R.id.iv_backactivity:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && (Constant.language.equals("hindi"))) {
                        iv_mcount.setImageResource(R.drawable.start_h);

                    } else if (Constant.language != null && Constant.language.equals("english")) {

                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Steps one page back by taking 1 off the index read from
                // TypesOfYpogaContentActivity.vp_pashuvat.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() - 1);
                break;
            case R.id.iv_mcount:
                // One icon toggles both ways: pause when running, otherwise start from timeleft, a
                // full minute after a reset or the remainder after a pause.
                if (timerrunning) {
                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;
        }

    }
}
