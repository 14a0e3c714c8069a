package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line text that scrolls, for an ad's call to action, in one or several colours. */
public class AdMarqueeView extends TextView {
    private int style;
    private int[] colors;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
    }

    public int getAdMarqueeViewStyle() {
        return style;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        if (colors != null && colors.length > 0) {
            getPaint().setShader(null);
            setTextColor(colors[0]);
        }
    }

    /** Text in a gradient of the given colours (the background colours are kept for the style). */
    public void setMultiColors(int[] textColors, int[] backgroundColors) {
        this.colors = textColors;
        if (textColors != null && textColors.length > 1) {
            float width = Math.max(1, getPaint().measureText(String.valueOf(getText())));
            getPaint().setShader(new LinearGradient(0, 0, width, 0, textColors, null, Shader.TileMode.CLAMP));
            invalidate();
        } else {
            setColors(textColors);
        }
    }
}
