/*
 * Shows one pose page inside a pager. When the view is created, Constant.language picks the Hindi
 * or English button images, title and long description. The description collapses to six lines
 * with a red, underlined label that expands it. A toggle button runs or pauses a one-minute
 * countdown, keeping the remaining milliseconds in timeleft so a restart continues from the pause.
 * The back and forward buttons cancel and reset the countdown, then shift the pager kept
 * statically on TypesOfYpogaContent3Activity by one page. A language other than the two checked
 * values leaves the page content unset.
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
import com.rentevan.daily.yogaguide.Activity.TypesOfYpogaContent3Activity;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

/**
 * Countdown state is held per instance, so each page times independently.
 */
public class Prakruti_5 extends Fragment implements View.OnClickListener {
    ImageView iv_backactivity, iv_forwardactivity,iv_mcount_stop, iv_mcount,iv_poseimg;
    TextView tv_count,tv_exetitle,tv_content;
    CountDownTimer countDownTimer;
    /**
     * START_TIME is 60000 ms, one minute; timerrunning is how onClick picks pause or start for the
     * button.
     */
    private boolean timerrunning;private long START_TIME = 60000;
    /**
     * Remaining time in ms: onTick stores it and StartTimer reads it, so a pause at 30500 ms
     * resumes as a 30500 ms timer.
     */
    private long timeleft = START_TIME;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to its container.
        View rootView = inflater.inflate(R.layout.fragment_layout, container, false);


        iv_backactivity = rootView.findViewById(R.id.iv_backactivity);
        iv_forwardactivity = rootView.findViewById(R.id.iv_forwardactivity);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_exetitle = rootView.findViewById(R.id.tv_exetitle);
        iv_poseimg  = rootView.findViewById(R.id.iv);
        iv_mcount = rootView.findViewById(R.id.iv_mcount);
        iv_mcount_stop  = rootView.findViewById(R.id.iv_mcount_stop);
        tv_content  = rootView.findViewById(R.id.tv_content);


        if(Constant.language!=null && Constant.language.equals("hindi")){
            // countDownTimer is null on first creation; it is non-null only when the view is
            // recreated for an instance that kept its fields, and the reset then acts on the new
            // views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerrunning = false;
                timeleft = START_TIME;
                iv_mcount.setImageResource(R.drawable.start_h);
                tv_count.setText("0");
            }

            // textLength(6, TYPE_LINE) collapses the text to six lines ahead of the label; the
            // activity serves as the builder's context.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getActivity())
                    .textLength(6, ReadMoreOption.TYPE_LINE)
                    .moreLabel("अधिक पढ़ें")
                    .lessLabel("कम पढ़ें")
                    .moreLabelColor(Color.RED)
                    .lessLabelColor(Color.RED)
                    .labelUnderLine(true)
                    .expandAnimation(true)
                    .build();

            // The start image is applied regardless of the reset above, so a new view starts idle.
            iv_mcount.setImageResource(R.drawable.start_h);
            iv_backactivity.setImageResource(R.drawable.previous_h);
            iv_forwardactivity.setImageResource(R.drawable.next_h);
            iv_poseimg.setImageResource(R.drawable.parvatasana);
            tv_exetitle.setText(R.string.prakruti5);
            // Passing the text through readMoreOption instead of setText is what adds the collapse
            // and labels to tv_content.
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakruti_5));
        }else if(Constant.language!=null && Constant.language.equals("english")){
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
            iv_poseimg.setImageResource(R.drawable.parvatasana);
            tv_exetitle.setText(R.string.prakrutie5);
            readMoreOption.addReadMoreTo(tv_content, getString(R.string.prakrutie_5));
        }


        // One listener serves all three buttons; onClick splits by view id.
        iv_mcount.setOnClickListener(this);
        iv_backactivity.setOnClickListener(this);
        iv_forwardactivity.setOnClickListener(this);

        return rootView;
    }


    /**
     * countDownTimer must be non-null here; it is called only while timerrunning is true or from
     * onFinish, both after StartTimer assigned it. timeleft stays so the next start resumes.
     */
    private void PauseTimer() {
        if(Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.start_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.start_e);
        }
        countDownTimer.cancel();

        timerrunning = false;
    }
    private void StartTimer() {
        // Every start builds a new timer over the current timeleft, ticking each 1000 ms.
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateCountDownText();

            }

            // The running flag, text and button image are reset, and timeleft goes back to
            // START_TIME.
            @Override
            public void onFinish() {
                PauseTimer();
                // Without this reset the next start would count only the milliseconds left at the
                // final tick, not a full 60000.
                timeleft = START_TIME;
                tv_count.setText("0");
            }
        }.start();

        // Marked running after start, so the following button press pauses.
        timerrunning = true;
        if(Constant.language!=null && Constant.language.equals("hindi")){
            iv_mcount.setImageResource(R.drawable.stop_h);
        }else if(Constant.language!=null && Constant.language.equals("english")){
            iv_mcount.setImageResource(R.drawable.stop_e);
        }
    }
    private void updateCountDownText() {
        // Integer division cuts the fraction: 30500 ms shows as 30.
        int second = (int) (timeleft / 1000);

        tv_count.setText("" + second);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_backactivity:
                // Runs only when a timer was created; if not, timeleft is already START_TIME and
                // the flag is false.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                // Moves the pager, reached through the activity's static field, one page back;
                // that field must be set before this runs.
                TypesOfYpogaContent3Activity.vp_prakruti.setCurrentItem(TypesOfYpogaContent3Activity.vp_prakruti.getCurrentItem() - 1);
                break;
            case R.id.iv_forwardactivity:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timerrunning = false;
                    timeleft = START_TIME;
                    if(Constant.language!=null && Constant.language.equals("hindi")){
                        iv_mcount.setImageResource(R.drawable.start_h);
                    }else if(Constant.language!=null && Constant.language.equals("english")){
                        iv_mcount.setImageResource(R.drawable.start_e);
                    }
                    tv_count.setText("0");
                }
                TypesOfYpogaContent3Activity.vp_prakruti.setCurrentItem(TypesOfYpogaContent3Activity.vp_prakruti.getCurrentItem() + 1);
                break;
            case R.id.iv_mcount:
                // A running countdown is paused; an idle or paused one starts from timeleft.
                if(timerrunning) PauseTimer();
                else StartTimer();
                break;
        }
    }


}
