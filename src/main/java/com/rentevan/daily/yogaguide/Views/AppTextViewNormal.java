package com.rentevan.daily.yogaguide.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * All three constructors call init, so views inflated from XML and views built in code get the
 * same font.
 */
public class AppTextViewNormal extends TextView {

    public AppTextViewNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AppTextViewNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppTextViewNormal(Context context) {
        super(context);
        init();
    }

    // Applies the bundled Calibri font with the normal style.
    public void init() {
        // Each instance loads a new Typeface from assets.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "calibri.ttf"), Typeface.NORMAL);
    }
}
