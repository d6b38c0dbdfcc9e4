/*
 * Stand-in for the ReadMoreOption library (no served package): a working replacement with just
 * the members this app calls. addReadMoreTo shows the text cut to the given number of lines,
 * followed by the more label; a tap on the label shows the whole text followed by the less
 * label, and a tap on that cuts it again.
 */
package com.devs.readmoreoption;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ReadMoreOption {
    public static final int TYPE_LINE = 1;

    private static final String ELLIPSIS = "... ";

    private final int textLength;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderLine;

    private ReadMoreOption(Builder builder) {
        textLength = builder.textLength;
        moreLabel = builder.moreLabel;
        lessLabel = builder.lessLabel;
        moreLabelColor = builder.moreLabelColor;
        lessLabelColor = builder.lessLabelColor;
        labelUnderLine = builder.labelUnderLine;
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        textView.setText(text);
        // The lines are known only once the view is laid out.
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                if (layout != null && layout.getLineCount() > textLength) {
                    int end = layout.getLineEnd(textLength - 1) - (ELLIPSIS.length() + moreLabel.length());
                    showLess(textView, text, Math.max(0, end));
                }
            }
        });
    }

    private void showLess(final TextView textView, final CharSequence text, int end) {
        SpannableStringBuilder cut = new SpannableStringBuilder(text, 0, end).append(ELLIPSIS);
        appendLabel(cut, moreLabel, moreLabelColor, new Runnable() {
            @Override
            public void run() {
                showMore(textView, text);
            }
        });
        textView.setText(cut, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showMore(final TextView textView, final CharSequence text) {
        SpannableStringBuilder whole = new SpannableStringBuilder(text).append(" ");
        appendLabel(whole, lessLabel, lessLabelColor, new Runnable() {
            @Override
            public void run() {
                addReadMoreTo(textView, text);
            }
        });
        textView.setText(whole, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLabel(SpannableStringBuilder builder, String label, final int color,
            final Runnable onTap) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onTap.run();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setUnderlineText(labelUnderLine);
                paint.setColor(color);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        private int textLength = 3;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor;
        private int lessLabelColor;
        private boolean labelUnderLine;

        public Builder(Context context) {
        }

        /** The length is counted in lines: TYPE_LINE is the only type the app uses. */
        public Builder textLength(int length, int textLengthType) {
            // The type argument is ignored here, so the length always counts lines, whereas the
            // library also offers a character-count type.
            this.textLength = length;
            return this;
        }

        public Builder moreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder moreLabelColor(int moreLabelColor) {
            this.moreLabelColor = moreLabelColor;
            return this;
        }

        public Builder lessLabelColor(int lessLabelColor) {
            this.lessLabelColor = lessLabelColor;
            return this;
        }

        public Builder labelUnderLine(boolean labelUnderLine) {
            this.labelUnderLine = labelUnderLine;
            return this;
        }

        public Builder expandAnimation(boolean expandAnimation) {
            // The flag is ignored here, whereas the library animates the expand and collapse when
            // it is set.
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
