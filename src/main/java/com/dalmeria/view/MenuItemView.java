/*
 * A menu row view that inflates one row layout and fills its title, icon and iconString children.
 * The text, text color, icon drawable or icon glyph string, and icon color come from XML
 * attributes into fields. The setters change those fields and call requestLayout, and onMeasure
 * then applies every field to the row before measuring. The image icon and the string icon exclude
 * each other: each setter clears the other, and onMeasure shows one child and hides the other.
 */
package com.dalmeria.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmeria.inevent.R;

public class MenuItemView extends FrameLayout {

    /**
     * The row is inflated once in the constructor, then re-added as the only child on every
     * measure pass.
     */
    private ViewGroup container;

    private String text;
    private int textColor;
    private int iconImage;
    private int iconString;
    private int iconColor;

    public MenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with a null root keeps no layout params from the row's XML root, so addView
        // later gives it FrameLayout's default params.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.adapter_menu, null, false);

        TypedArray params = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MenuItemView, 0, 0);

        try{
            // -1 marks an unset attribute.
            text = params.getString(R.styleable.MenuItemView_text);
            textColor = params.getResourceId(R.styleable.MenuItemView_textColor,-1);
            iconImage = params.getResourceId(R.styleable.MenuItemView_iconImage,-1);
            iconString = params.getResourceId(R.styleable.MenuItemView_iconString, -1);
            iconColor = params.getResourceId(R.styleable.MenuItemView_iconColor,-1);

            // The color fields keep resource ids, resolved where they are applied, since a resolved
            // color such as white can equal -1.
        }finally {
            params.recycle();
        }

        setBackgroundResource(R.drawable.button_transparent_extra_light);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A view can have only one parent, and after the first pass the row is already a child.
        // Clearing first keeps the addView below from throwing.
        removeAllViews();

        TextView rText = container.findViewById(R.id.title);
        ImageView rIconImage = container.findViewById(R.id.icon);
        TextView rIconString = container.findViewById(R.id.iconString);

        rText.setText(text);
        if(textColor != -1) rText.setTextColor(getContext().getResources().getColor(textColor));

        // If both iconImage and iconString are set from XML, this block runs first and the next
        // one hides the image, so the string icon wins.
        if(iconImage != -1) {
            rIconImage.setImageResource(iconImage);
            rIconImage.setVisibility(View.VISIBLE);
            rIconString.setVisibility(View.GONE);

            if(iconColor != -1)
                ImageViewCompat.setImageTintList(rIconImage,ColorStateList.valueOf(ContextCompat.getColor(getContext(),iconColor)));
            else
                ImageViewCompat.setImageTintList(rIconImage,null);
        }
        if(iconString != -1){
            rIconString.setText(iconString);
            rIconString.setVisibility(View.VISIBLE);
            rIconImage.setVisibility(View.GONE);
            if(iconColor != -1)
                rIconString.setTextColor(ContextCompat.getColor(getContext(),iconColor));
        }

        addView(container);

        // Measuring after addView lets FrameLayout size itself around the freshly populated row.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes a drawable resource id; clearing iconString makes onMeasure show the image.
     */
    public void setIconImage(int iconImage) {
        this.iconImage = iconImage;
        this.iconString = -1;
        requestLayout();
    }

    public void setIconString(int iconString) {
        this.iconString = iconString;
        this.iconImage = -1;
        requestLayout();
    }

    /**
     * The text reaches the row only in the measure pass that requestLayout triggers.
     */
    public void setText(String text){
        this.text = text;
        requestLayout();
    }
}
