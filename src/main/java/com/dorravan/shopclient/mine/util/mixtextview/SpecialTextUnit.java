package com.dorravan.shopclient.mine.util.mixtextview;

/**
 * A piece of text shown in its own colour inside mixed text.
 */
public class SpecialTextUnit {
    final String text;
    int textColor;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit setSpecialTextColor(int color) {
        this.textColor = color;
        return this;
    }
}
