/*
 * Stateless helpers for text shown in Android views. They build spannables with per-part sizes,
 * colors or strikethrough, hard-wrap text to a TextView's width by inserting newlines, and clean
 * text with regex replacements. They also format numbers to two decimals or to scaled units.
 * setWrapText delegates to setWrappedText, which calls cleanText, and the decimal formatters share
 * formatNumber.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtils {

    /**
     * text1 gets size1 over [0, text1.length()) and text2 gets size2 over the rest. For example,
     * "12" and "px" get spans over 0–2 and 2–4. With a combined length of 0 or 1, no span is set
     * at all.
     */
    public static SpannableStringBuilder concatWithSizes(CharSequence text1, int size1, CharSequence text2, int size2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text1)).append(SpannableString.valueOf(text2));
        int length = builder.length();
        //  Do nothing if length <= 1
        if (length > 1) {
            AbsoluteSizeSpan fs1 = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan fs2 = new AbsoluteSizeSpan(size2);
            builder.setSpan(fs1, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(fs2, text1.length(), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder applyAbsoluteSize(CharSequence text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        int length = builder.length();
        //  Do nothing if length <= 1
        if (length > 1) {
            AbsoluteSizeSpan fs = new AbsoluteSizeSpan(size);
            builder.setSpan(fs, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Compiles the pattern on every call and requires the whole string to match, since it uses
     * matches rather than find.
     */
    public static boolean isMatch(String str) {
        return Pattern.compile(StringDecoder.decode(
                new byte[]{}, new byte[]{}))
                .matcher(str).matches();
    }

    public static void setWrapText(TextView textView, String string) {
        setWrappedText(textView, string, 0);
    }

    /**
     * Wrapping uses the cleaned text, but both early paths set the raw result unchanged.
     * Paragraphs wider than the width are broken character by character.
     */
    public static void setWrappedText(TextView textView, String result, int width) {
        String mResult = cleanText(result);
        Paint paint = textView.getPaint();
        // If the width is not set, use the measured width of the view
        if (width == 0) {
            // The raw text is set first so the unconstrained measure reflects its natural
            // single-line width.
            textView.setText(result);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthSpec, widthSpec);
            width = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        int textContentWidth = width;
        // No wrap if there is no width to fill
        if (textContentWidth <= 0) {
            textView.setText(result);
            return;
        }

        // Carriage returns are dropped and each newline-separated paragraph is wrapped on its own.
        String[] paragraphs = mResult.replaceAll("\r", "").split("\n");
        StringBuilder wrappedTextBuilder = new StringBuilder();

        for (String paragraph : paragraphs) {
            if (paint.measureText(paragraph) <= textContentWidth) {
                wrappedTextBuilder.append(paragraph);
            } else {
                float lineWidth = 0;
                for (int i = 0, size = paragraph.length(); i != size; ++i) {
                    char letter = paragraph.charAt(i);
                    lineWidth += paint.measureText(String.valueOf(letter));
                    // On overflow, a newline is appended, the running width resets, and i is
                    // decremented so the same character starts the next line.
                    if (lineWidth <= textContentWidth) {
                        wrappedTextBuilder.append(letter);
                    } else {
                        wrappedTextBuilder.append("\n");
                        lineWidth = 0;
                        --i;
                    }
                }
            }
            // Every paragraph gets a trailing newline. The final one is removed below unless the
            // cleaned text itself ended with a newline.
            wrappedTextBuilder.append("\n");
        }

        // Delete last character if the text does not end with a newline
        if (!mResult.endsWith("\n")) {
            int index = wrappedTextBuilder.length() - 1;
            wrappedTextBuilder.deleteCharAt(index);
        }

        textView.setText(wrappedTextBuilder.toString());
    }

    /**
     * Applies four regex replacements in sequence, then removes every match of a further pattern
     * and trims. Each replaceAll sees the previous output, so reordering them can change the
     * result.
     */
    public static String cleanText(String str) {
        String regEx = StringDecoder.decode(new byte[]{}, new byte[]{});
        str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll("").trim();
    }

    public static CharSequence formatDecimal(double value) {
        // new BigDecimal(double) uses the exact binary value. So 2.675, stored as 2.67499…, rounds
        // to 2.67, not 2.68.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        double v = bd.doubleValue();
        return formatNumber(v);
    }

    /**
     * Converts via Double.toString. When that string ends with the suffix given by StringDecoder,
     * it is replaced by the value truncated to int.
     */
    public static String formatNumber(double v) {
        String r = v + "";
        if (r.endsWith(StringDecoder.decode(
                new byte[]{}, new byte[]{}))) {
            r = (int)v + "";
        }
        return r;
    }

    public static CharSequence formatNonNegative(double v) {
        // The negated comparison also catches NaN, so NaN, zero and negatives all format as 0.0.
        if (!(v > 0)) {
            v = 0.0;
        }
        return formatNumber(new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Values of 10000 or more are divided by 10000 and formatted with the pattern, so "25000"
     * formats 2.5. Smaller values are returned as given. Input that does not parse as an int, such
     * as null, empty, a decimal or out of range, yields "" after the stack trace is printed.
     */
    public static String formatTenThousand(String number) {
        String s;
        try {
            int value = Integer.parseInt(number);
            if (value >= 10000) {
                s = String.format(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), Double.valueOf(value / 10000.0));
            } else {
                s = number;
            }
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    /**
     * Uses two tiers: 1000000 and above is divided by 1000000, so "1500000" formats 1.5. From
     * 10000 it is divided by 10000, so "15000" also formats 1.5, through the second pattern.
     */
    public static String formatLargeNumber(String number) {
        String s;
        try {
            int value = Integer.parseInt(number);
            if (value >= 1000000) {
                s = String.format(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), Double.valueOf(value / 1000000.0));
            } else if (value >= 10000) {
                s = String.format(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), Double.valueOf(value / 10000.0));
            } else {
                s = number;
            }
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    /**
     * pos splits the text: color1 covers [0, pos) and color2 covers [pos, end). pos must lie
     * within 0..length, otherwise setSpan throws.
     */
    public static SpannableStringBuilder colorSpans(CharSequence text, int pos, int color1, int color2) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        int length = text.length();
        if (length > 1) {
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
            builder.setSpan(colorSpan1, 0, pos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(colorSpan2, pos, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Joins the two as plain strings, so any spans on the inputs are lost, and strikes through
     * only the originPrice part. For example, "9" and "12" strike positions 1–3. Text of length 0
     * or 1 is returned as a plain String.
     */
    public static CharSequence strikeThrough(CharSequence price, CharSequence originPrice) {
        CharSequence text = "" + price + originPrice;
        int length = text.length();
        //  Do nothing if length <= 1
        if (length > 1) {
            SpannableString str = new SpannableString(text);
            StrikethroughSpan span = new StrikethroughSpan();
            str.setSpan(span, price.length(), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return str;
        }
        return text;
    }
}
