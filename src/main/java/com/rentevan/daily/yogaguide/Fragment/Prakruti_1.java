/*
 * Renders the first pose page of the pager in TypesOfYpogaContent3Activity: a pose image, a title,
 * a collapsible description, a one-minute countdown and two arrows. Constant.language chooses the
 * Hindi or English resources in onCreateView. The count button alternates StartTimer and
 * PauseTimer through the shared timeleft and timerrunning fields. The forward arrow stops the
 * countdown and advances the pager; the back arrow only shows a toast.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.devs.readmoreoption.ReadMoreOption;
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent3Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

public class Prakruti_1 extends Fragment implements View.OnClickListener {

    /**
     * tv_count holds the seconds display and iv_mcount the start/stop button whose icon changes
     * with the timer state.
     */
    TextView tv_content,tv_exetitle, tv_count;
    ImageView iv_poseimg, iv_mcount, iv_backactivity, iv_forwardactivity, iv_mcount_stop;
    /**
     * Countdown length, 60,000 ms; resets copy it into timeleft.
     */
    private long START_TIME = 60000;
    /**
     * Remaining milliseconds, kept across a pause so the next start resumes from it.
     */
    private long timeleft = START_TIME;
    /**
     * Chooses between pausing and starting when the count button is tapped; true only between
     * StartTimer and PauseTimer.
     */
    private boolean timerrunning;
    /**
     * Stays null until the first start; null checks here mean no countdown exists to cancel.
     */
    CountDownTimer countDownTimer;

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

        // Any language value besides "hindi" or "english" skips both branches and leaves the
        // layout's own content and icons.
        if (Constant.language!=null && Constant.language.equals("hindi"))
        {

            // A timer from an earlier view of this same fragment instance is stopped, and the
            // display reset, before the views are filled.
            if(countDownTimer!=null)
            {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // Description starts folded to 6 lines, with red underlined Hindi labels to expand and
            // collapse it.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6,ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // Always sets the start icon, since the reset above runs only when a timer existed.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.vrksasana);
            tv_exetitle.setText(R.string.prakruti1);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakruti_1));


        }else if(Constant.language!=null && Constant.language.equals("english")){
            if(countDownTimer!=null)
            {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_e);
                tv_count.setText("0");
            }
            // English counterpart of the Hindi setup, with the same 6-line fold and English
            // labels.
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
            iv_poseimg.setImageResource(R.drawable.vrksasana);
            tv_exetitle.setText(R.string.prakrutie1);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakrutie_1));
        }




        // All three buttons share this fragment as listener; onClick dispatches by id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootview;
    }

    private void PauseTimer()
    {
        // Only the icon depends on language; the cancel and flag change below always run.
        if (Constant.language!=null && Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }

        countDownTimer.cancel();
        timerrunning = false;
    }

    private void StartTimer() {
        // Creates a fresh timer of timeleft milliseconds with 1,000 ms ticks. Example: paused at
        // 30,500 ms, the next start runs 30,500 ms more.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                // Reuses PauseTimer to clear the flag and icon, then resets the time and label for
                // a new full minute.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Marked running only once the timer exists, so a later PauseTimer has something to
        // cancel.
        timerrunning = true;

        if (Constant.language!=null && Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }

    private void updateCountDownText() {
        // Truncates toward zero: 1,999 ms shows 1 and 60,000 ms shows 60.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.iv_mcount:

                // Tapping while running pauses with timeleft kept; tapping while stopped starts
                // from timeleft.
                if (timerrunning) {

                    PauseTimer();
                } else {
                    StartTimer();
                }
                break;

            case R.id.iv_forwardactivity:
                // Stops the countdown before switching pages and shows 0, and timeleft goes back to
                // START_TIME.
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


                // Advances the activity's static pager by one from its current item.
                TypesOfYpogaContent3Activity.vp_prakruti.setCurrentItem(TypesOfYpogaContent3Activity.vp_prakruti.getCurrentItem()+1);
                break;


            // Shows a short toast and leaves both the pager and any running countdown as they are.
            case R.id.iv_backactivity:
                // First page: there is nothing before it
                Toast.makeText(getActivity(),"There is no content available",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
