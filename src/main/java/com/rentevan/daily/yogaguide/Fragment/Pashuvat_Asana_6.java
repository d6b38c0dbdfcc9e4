/*
 * Shows one pose page inside the pashuvat pager. onCreateView inflates a shared layout and fills
 * the title, image and collapsible description in Hindi or English according to Constant.language,
 * then wires three image buttons to onClick. The count button toggles a one-minute CountDownTimer
 * through StartTimer and PauseTimer, which share timerrunning, timeleft and countDownTimer. The
 * back and forward buttons stop and reset that timer before moving
 * TypesOfYpogaContentActivity.vp_pashuvat by one page, so a countdown stops when the user leaves
 * the page.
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

public class Pashuvat_Asana_6 extends Fragment implements View.OnClickListener
{


    public Pashuvat_Asana_6()
    {
        // Required empty public constructor
    }


    ImageView iv_backactivity, iv_forwardactivity, iv_poseimg, iv_mcount, iv_mcount_stop;
    TextView tv_count, tv_content, tv_exetitle;

    //count down timer
    private boolean timerrunning;
    /**
     * Length of a full countdown in milliseconds, 60000 for one minute; every reset copies it back
     * into timeleft.
     */
    private long START_TIME = 60000;
    /**
     * Milliseconds still to count. A pause keeps this value, so the next StartTimer resumes from
     * it rather than from a full minute.
     */
    private long timeleft = START_TIME;
    /**
     * Null until the count button is first pressed. A new instance is made on each start, and
     * PauseTimer relies on it being set whenever timerrunning is true.
     */
    CountDownTimer countDownTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(
                R.layout.fragment_layout, container, false);

        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop = rootView.findViewById(R.id.iv_mcount_stop);
        tv_content = rootView.findViewById(R.id.tv_content);


        // Only "hindi" and "english" are handled. For null or any other value neither branch runs,
        // so the title, image, text and button images keep what the layout gives them.
        if (Constant.language != null && Constant.language.equals("hindi"))
        {
            // Fields outlive the view, so when the same fragment instance builds a new view, a
            // timer left from the old view is cancelled and the count is reset to a full minute.
            if (countDownTimer != null)
            {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // Collapses the description to six lines, with a red underlined label that expands it
            // and collapses it again.
            final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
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
            iv_poseimg.setImageResource(R.drawable.matsyasana);

            tv_exetitle.setText(R.string.pashuvat6);

            // The text goes through readMoreOption rather than straight into tv_content so that
            // the collapse and its label apply.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvat_6));

        } else if (Constant.language != null && Constant.language.equals("english"))
        {
            if (countDownTimer != null)
            {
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
            iv_poseimg.setImageResource(R.drawable.matsyasana);

            tv_exetitle.setText(R.string.pashuvate6);

            readMoreOption.addReadMoreTo(tv_content, getString(R.string.pashuvate_6));

        }


        // All three buttons share this fragment as listener; onClick tells them apart by view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }


    //pause timer
    private void PauseTimer()
    {
        if (Constant.language != null && Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.start_h);
        } else if (Constant.language != null && Constant.language.equals("english"))
        {
            iv_mcount.setImageResource(R.drawable.start_e);
        }

        // Cancelling stops further ticks, but timeleft keeps the last value written by onTick,
        // which lets a later start resume.
        countDownTimer.cancel();

        timerrunning = false;
    }


    //start timer
    private void StartTimer()
    {
        // A CountDownTimer cannot be resumed, so each start builds a new one for the remaining
        // timeleft with a one-second tick. For example, after a pause at 42,300 ms left, the new
        // timer runs for 42,300 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                timeleft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish()
            {
                // At zero, PauseTimer restores the start image and clears timerrunning. The
                // remainder then returns to a full minute, so the next press counts 60 seconds
                // again.
                PauseTimer();
                timeleft = START_TIME;
                tv_count.setText("0");
            }

        }.start();

        timerrunning = true;

        if (Constant.language != null && Constant.language.equals("hindi"))
        {
            iv_mcount.setImageResource(R.drawable.stop_h);
        } else if (Constant.language != null && Constant.language.equals("english"))
        {
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }


    //update timer
    private void updateCountDownText()
    {
        // Integer division drops the fraction, so 59,980 ms shows as 59.
        int seconds = (int) (timeleft / 1000);
        tv_count.setText("" + seconds);
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_backactivity:

                // The reset runs only once a timer exists. It cancels the countdown and restores a
                // full minute before the page changes.
                if (countDownTimer != null)
                {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    } else if (Constant.language != null && Constant.language.equals("english"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }

                    tv_count.setText("0");
                }

                // Moves the shared pager one page back from its current item.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() - 1);

                break;

            case R.id.iv_forwardactivity:
                if (countDownTimer != null)
                {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if (Constant.language != null && Constant.language.equals("hindi"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_h);
                    } else if (Constant.language != null && Constant.language.equals("english"))
                    {
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }

                    tv_count.setText("0");
                }
                // Moves the shared pager one page forward, after the same reset as the back
                // button.
                TypesOfYpogaContentActivity.vp_pashuvat.setCurrentItem(TypesOfYpogaContentActivity.vp_pashuvat.getCurrentItem() + 1);

                break;
            case R.id.iv_mcount:

                // One button toggles between pause and start. timerrunning is true only after
                // StartTimer and false after every pause, finish or reset.
                if (timerrunning)
                {
                    PauseTimer();
                } else
                {
                    StartTimer();
                }

                break;

            default:
                break;
        }
    }


}
