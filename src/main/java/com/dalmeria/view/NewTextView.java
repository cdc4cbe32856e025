/*
 * A TextView with three extras: a custom typeface chosen by an integer weight code, an optional
 * size in dip, and an optional outline drawn as a stroke under the filled text. Codes 0 to 5 pick
 * Roboto faces from black to thin, 6 picks an icon font, and any other code loads the light face.
 * Each face is loaded from assets once and kept in a static map shared by all instances. The XML
 * constructor reads attributes, while the other constructor takes weight and size directly; onDraw
 * reads the outline fields on every draw.
 */
package com.dalmeria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.dalmeria.inevent.R;

import java.util.HashMap;
import java.util.Map;

public class NewTextView extends TextView {
    /**
     * Used to load typefaces and look up colors; both constructors set it before either use.
     */
    private Context context = null;

    static class TypeFace {
        /**
         * A static cache keyed by weight code, so every instance shares the loaded faces; it is a
         * plain HashMap with no locking.
         */
        private static final Map<Integer, Typeface> typefaceMap = new HashMap<Integer, Typeface>();

        public static Typeface getTypeface(Context context, int thickness) {
            Typeface typeface = null;

            // On a hit the stored face is returned. On a miss the switch loads and stores the
            // face, and the get below reads it back.
            if (typefaceMap.containsKey(thickness))
                typeface = typefaceMap.get(thickness);
            else {
                switch (thickness) {
                    case 0:
                        typefaceMap.put(0,
                                Typeface.createFromAsset(context.getAssets(),
                                        "roboto_black.ttf")); // Black
                        break;

                    case 1:
                        typefaceMap.put(1,
                                Typeface.createFromAsset(context.getAssets(),
                                        "roboto_bold.ttf")); // Bold
                        break;

                    case 2:
                        typefaceMap.put(2,
                                Typeface.createFromAsset(context.getAssets(),
                                        "roboto_medium.ttf")); // Medium
                        break;

                    case 3:
                        typefaceMap.put(3,
                                Typeface.createFromAsset(context.getAssets(),
                                        "roboto_regular.ttf")); // Regular
                        break;

                    case 4:
                        typefaceMap.put(4,
                                Typeface.createFromAsset(context.getAssets(),
                                        "roboto_light.ttf")); // Light
                        break;

                    case 5:
                        typefaceMap.put(5,
                                Typeface.createFromAsset(context.getAssets(),
                                        "roboto_thin.ttf")); // Thin
                        break;


                    case 6:
                        typefaceMap.put(6,
                                Typeface.createFromAsset(context.getAssets(),
                                        "icon_font.ttf")); // Icons
                        break;

                    default:
                        // unknown thickness falls back to Light
                        typefaceMap.put(thickness,
                                Typeface.createFromAsset(context.getAssets(),
                                        "roboto_light.ttf")); // Light
                        break;
                }

                typeface = typefaceMap.get(thickness);
            }

            return typeface;
        }
    }

    /**
     * Default 4 gives the light face when no thickness is given.
     */
    private int textThickness   = 4;
    /**
     * Outline stroke width in pixels; 0 turns the outline off in onDraw.
     */
    private int outlineTextSize = 0;
    /**
     * Color resource id, or -1 to draw the outline in the current text color.
     */
    private int outlineTextColor;
    /**
     * Size in dip kept as a string; the XML value "-1" leaves the default size.
     */
    private String textFor      = "";

    public NewTextView(Context context, int textThickness, int textFor) {
        super(context);

        this.context = context;
        setThickness(textThickness);
        // The int is used as dip, so 14 gives 14dp text.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textFor);
    }

    public NewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewTextView);

        try {
            textThickness   = a.getInt(R.styleable.NewTextView_textThickness, 4);
            outlineTextSize = a.getInt(R.styleable.NewTextView_outlineTextSize, 0);
            outlineTextColor = a.getResourceId(R.styleable.NewTextView_outlineTextColor, -1);
            textFor         = a.getString(R.styleable.NewTextView_textFor);

            setThickness(textThickness);

            // Float.parseFloat throws NumberFormatException on a value that is not a plain number,
            // such as "12sp".
            if (textFor != null && !textFor.equals("-1"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(textFor));
        }
        finally {
            a.recycle();
        }
    }

    private void setThickness(int textThickness) {
        // Edit mode keeps the default typeface, so no asset font is loaded in design tools.
        if (!isInEditMode())
            setTypeface(TypeFace.getTypeface(context, textThickness));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (outlineTextSize > 0) {
            // The fill color is saved first because setTextColor below replaces it for the stroke
            // pass.
            int textColor = getTextColors().getDefaultColor();
            if(outlineTextColor != -1) setTextColor(context.getResources().getColor(outlineTextColor));
            else setTextColor(textColor);
            getPaint().setStrokeWidth(outlineTextSize);
            getPaint().setStyle(Paint.Style.STROKE);
            // This first pass draws only the stroked outline. The second pass restores the fill
            // color, zero stroke and FILL style, then draws the text on top, covering the stroke's
            // inner half.
            super.onDraw(canvas);
            setTextColor(textColor);
            getPaint().setStrokeWidth(0);
            getPaint().setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
        }
        else super.onDraw(canvas);
    }
}
