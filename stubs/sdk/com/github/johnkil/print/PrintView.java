/*
 * Stand-in for johnkil's Print library (com.github.johnkil.print, not served): the one member the
 * business groups' rows call. PrintView shows an icon-font glyph given by its code point; here it
 * is a TextView that shows that character in the view's own font.
 */
package com.github.johnkil.print;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PrintView extends TextView {

    public PrintView(Context context) {
        super(context);
    }

    public PrintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconCode(int code) {
        setText(new String(Character.toChars(code)));
    }
}
