/*
 * Shows one pose page inside a pager held by TypesOfYpogaContentActivity: a pose image, a title, a
 * collapsible description, a one-minute countdown and previous/next arrows. onCreateView picks
 * Hindi or English drawables and strings from Constant.language, then routes the three button taps
 * to onClick. The count button toggles between StartTimer and PauseTimer, which share timeleft and
 * timerrunning, so a paused countdown resumes where it stopped. Both arrows cancel any timer,
 * reset timeleft and the label, and then move the activity's pager by one page.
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

public class Pashuvat_Asana_9 extends Fragment implements View.OnClickListener {

    /**
     * tv_count shows the whole seconds left; iv_mcount is the start/stop toggle whose icon follows
     * timerrunning.
     */
    TextView tv_content,tv_exetitle, tv_count;
    ImageView iv_poseimg, iv_mcount, iv_backactivity, iv_forwardactivity, iv_mcount_stop;
    /**
     * Full countdown length in milliseconds (60,000 ms = 60 s); every reset copies it back into
     * timeleft.
     */
    private long START_TIME = 60000;
    /**
     * Milliseconds still to run. Each tick updates it and a pause keeps it, so the next StartTimer
     * builds a timer for only the remaining time.
     */
    private long timeleft = START_TIME;
    /**
     * True from StartTimer until PauseTimer; onClick reads it to decide whether a tap on the count
     * button pauses or starts.
     */
    private boolean timerrunning;
    /**
     * Null until the first StartTimer; onCreateView and the arrow handlers test it to tell whether
     * a countdown was ever created.
     */
    CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View rootview = inflater.inflate(R.layout.fragment_layout, container, false);

        iv_backactivity = rootview.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootview.findViewById(R.id.iv_forwardactivity);
        tv_count = rootview.findViewById(R.id.tv_count);
        tv_exetitle = rootview.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootview.findViewById(R.id.iv);
        iv_mcount = rootview.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootview.findViewById(R.id.iv_mcount_stop);
        tv_content = rootview.findViewById(R.id.tv_content);

        // Only "hindi" and "english" are handled. Any other value, or null, leaves the image,
        // title, description and icons as the layout defines them.
        if (Constant.language!=null && Constant.language.equals("hindi"))
        {

            // The field belongs to the fragment, which can outlive its view. When onCreateView
            // runs again, a timer left from the earlier view is cancelled here so the new views
            // start from START_TIME and 0.
            if(countDownTimer!=null)
            {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // Collapses the description to 6 lines, with red, underlined Hindi more/less labels
            // and an animated expansion.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6,ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // The start icon is set here as well, because the block above only runs when a timer
            // already existed.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.makarasana);
            tv_exetitle.setText(R.string.pashuvat9);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvat_9));


        }else if(Constant.language!=null && Constant.language.equals("english")){
            if(countDownTimer!=null)
            {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            // Same setup as the Hindi branch, with English labels, icons and strings.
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
            iv_poseimg.setImageResource(R.drawable.makarasana);
            tv_exetitle.setText(R.string.pashuvate9);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvate_9));
        }




        // One listener serves all three buttons; onClick tells them apart by view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootview;
    }

    /**
     * Reached from onClick or onFinish, only while timerrunning is true. That flag is set only
     * after StartTimer has assigned countDownTimer, so there is a timer to cancel.
     */
    private void PauseTimer() {

        // Restores the language's start icon; for any other language value the icon is left
        // unchanged.
        if (Constant.language!=null && Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }

        countDownTimer.cancel();
        timerrunning = false;
    }

    /**
     * A new CountDownTimer is built on each start because a cancelled one cannot be resumed. Its
     * length is timeleft, so after a pause at 42,300 ms the new timer runs 42,300 ms, ticking
     * every 1,000 ms.
     */
    private void StartTimer() {
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stored on each tick so that a pause keeps the current position.
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                // Back to the start state: flag and icon cleared, timeleft reset to START_TIME.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Set only after the timer exists, so PauseTimer always has one to cancel.
        timerrunning = true;

        if (Constant.language!=null && Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Integer division truncates: 59,980 ms shows 59 and 999 ms shows 0.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.iv_mcount:

                // A running timer is paused with timeleft kept; otherwise a timer starts from
                // timeleft, which is the full minute after any reset.
                if (timerrunning) {
                    PauseTimer();

                } else {
                    StartTimer();
                }
                break;

            case R.id.iv_forwardactivity:
                // The countdown is stopped before the page changes, so it does not keep ticking
                // off screen. timeleft is reset to START_TIME, matching the label that reads 0.
                if(countDownTimer!=null)
                {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }

                // The pager is a static field on the activity; the target index comes from its
                // current item, not from anything this fragment stores.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem()+1);
                break;


            case R.id.iv_backactivity:

                // Same reset as the forward arrow. It also drops a paused position, so coming back
                // to this page starts a full minute.
                if(countDownTimer!=null)
                {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language!=null && Constant.language.equals("hindi"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }

                // Moves one page back through the same static pager.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem()-1);
                break;
        }
    }
}
