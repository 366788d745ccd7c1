/*
 * Accumulates text in one SpannableStringBuilder. Each special unit is appended and given a
 * foreground colour span over exactly its own characters, while normal text is appended plain.
 * build hands back that same builder.
 */
package com.dorravan.shopclient.mine.util.mixtextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds mixed text for a TextView: coloured special units and normal text, in order.
 */
public class SimplifySpanBuild {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild(Context context, TextView textView) {
    }

    public SimplifySpanBuild appendSpecialUnit(SpecialTextUnit unit) {
        int start = builder.length();
        builder.append(unit.text);
        // Exclusive bounds on both ends keep text appended later from taking the colour. For
        // example, a unit "ab" added after 3 characters colours only the range 3 to 5.
        builder.setSpan(new ForegroundColorSpan(unit.textColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SimplifySpanBuild appendNormalText(String text) {
        builder.append(text);
        return this;
    }

    public SpannableStringBuilder build() {
        // Returns the live builder, not a copy, so later appends also change text that was already
        // handed out.
        return builder;
    }
}
