/*
 * Loads typefaces from the assets folder "fonts/" and keeps each one in a static map for the life
 * of the process, so later lookups of the same name reuse the first Typeface.
 */
package app.pqp.com.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    static private HashMap<String, Typeface> fontCache = new HashMap<>();

    static public Typeface getTypeface(String fontname, Context context) {
        Typeface typeface = fontCache.get("fonts/" + fontname);

        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontname);
            } catch (Exception e) {
                return null;
            }

            fontCache.put("fonts/" + fontname, typeface);
        }
        return typeface;
    }
}
