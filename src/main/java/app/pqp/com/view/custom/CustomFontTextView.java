/*
 * Reads an optional font name and a numeric style from a view's XML attributes, picks a matching
 * TTF typeface through FontCache and sets it on the text view. Each constructor that receives
 * attributes calls applyCustomFont right after super. applyCustomFont resolves the name, and
 * selectTypeface maps the name and style to a font file. Names are compared with string resources,
 * so the resource text decides which branch matches.
 */
package app.pqp.com.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.pqp.com.R;
import app.pqp.com.util.FontCache;

/**
 * Custom Font TextView
 * with Font family and style
 * style : textStyle="0|1|2"
 */
public class CustomFontTextView extends AppCompatTextView {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
    /**
     * Values of the textStyle attribute; only the Roboto branch of selectTypeface reads them.
     */
    public static final int REGULAR = 0;
    public static final int LIGHT = 1;
    public static final int MEDIUM = 2;

    /**
     * Applies no custom font, since there are no attributes to read.
     */
    public CustomFontTextView(final Context context) {
        super(context);
    }

    public CustomFontTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // AppCompatTextView takes no style resource, so defStyleRes has no place to go
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs);
    }

    /**
     * Apply Custom font
     * Set typeface for specified textStyle
     */
    private void applyCustomFont(final Context context, final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        final String fontName = typedArray.getString(R.styleable.CustomFontTextView_fontName);
        final int textStyle = typedArray.getInteger(R.styleable.CustomFontTextView_textStyle, REGULAR);
        // Recycled once both values are copied out; the array may not be read after this.
        typedArray.recycle();

        // An absent or empty fontName falls back to the Roboto resource string, so a view with no
        // font attributes gets Roboto in the given style, REGULAR by default.
        Typeface customFont = selectTypeface(context,
                TextUtils.isEmpty(fontName) ? context.getString(R.string.font_name_roboto) : fontName, textStyle);

        setTypeface(customFont);
    }

    /**
     * Select Typeface
     */
    private Typeface selectTypeface(Context context, String fontName,
                                    int textStyle) {
        // based on specified font styles
        if (fontName.contentEquals(context.getString(R.string.font_name_fonarto))) {
            return FontCache.getTypeface("FONARTO.TTF", context);

        } else if (fontName.contentEquals(context.getString(R.string.font_name_abel))) {
            return FontCache.getTypeface("ABEL-REGULAR.TTF", context);

        } else if (fontName.contentEquals(context.getString(R.string.font_name_roboto))) {
            // Example: textStyle 2 gives ROBOTO-MEDIUM.TTF, while any value other than 1 or 2,
            // such as 5, falls to the regular file.
            switch (textStyle) {
                case LIGHT:  //light
                    return FontCache.getTypeface("ROBOTO-LIGHT.TTF", context);

                case MEDIUM: // medium
                    return FontCache.getTypeface("ROBOTO-MEDIUM.TTF", context);

                case REGULAR:  //regular
                default:
                    return FontCache.getTypeface("ROBOTO-REGULAR.TTF", context);
            }
        }

        // A name that matches none of the three resource strings yields null, and that null is
        // passed on to setTypeface.
        return null;
    }

}
