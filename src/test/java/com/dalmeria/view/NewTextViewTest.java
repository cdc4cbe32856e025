/*
 * Tests NewTextView's typeface and size rules. The textThickness attribute picks one of seven
 * bundled fonts by index, falling back to light when the value is missing or out of range. textFor
 * sets the size in dp unless it is -1. Drawing with an outline still leaves the paint filled in
 * the text color. Fonts are checked through the family name Robolectric records for each typeface.
 */
package com.dalmeria.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

import com.dalmeria.inevent.ChatActivity;
import com.dalmeria.inevent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewTextViewTest
{
	private final Activity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();

	/**
	 * Converts dp to pixels with the activity's display density, so expected sizes can be compared
	 * with getTextSize.
	 */
	private float dp(float value)
	{
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
	}

	private NewTextView fromLayout(int attr, String value)
	{
		return new NewTextView(activity, Robolectric.buildAttributeSet().addAttribute(attr, value).build());
	}

	private static String font(TextView view)
	{
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void headerTitleUsesItsLayoutFontAndSize()
	{
		TextView title = activity.findViewById(R.id.header).findViewById(R.id.title);
		// assertSame shows that getTypeface hands back the very same Typeface object for thickness
		// 3.
		assertSame(NewTextView.TypeFace.getTypeface(activity, 3), title.getTypeface());
		assertEquals(dp(16), title.getTextSize(), 0.01f);
	}

	@Test
	public void thicknessPicksTheTypeface()
	{
		// The index is the thickness: 0 is black, 5 is thin and 6 is the icon font.
		String[] fonts = { "roboto_black.ttf", "roboto_bold.ttf", "roboto_medium.ttf", "roboto_regular.ttf",
				"roboto_light.ttf", "roboto_thin.ttf", "icon_font.ttf" };
		for (int thickness = 0; thickness < fonts.length; thickness++)
		{
			assertEquals(fonts[thickness], font(fromLayout(R.attr.textThickness, String.valueOf(thickness))));
		}
		assertEquals("roboto_light.ttf", font(new NewTextView(activity, null)));
		// Leaving the attribute out and giving the out-of-range 42 both fall back to thickness 4,
		// light.
		assertEquals("roboto_light.ttf", font(fromLayout(R.attr.textThickness, "42")));

		// The code constructor takes the thickness and then the size in dp: 1 gives bold at 18 dp.
		NewTextView fromCode = new NewTextView(activity, 1, 18);
		assertEquals("roboto_bold.ttf", font(fromCode));
		assertEquals(dp(18), fromCode.getTextSize(), 0.01f);
	}

	@Test
	public void textForSetsTheSizeUnlessMinusOne()
	{
		float themeSize = new NewTextView(activity, null).getTextSize();
		// -1 leaves the theme's default size unchanged, while 20 gives 20 dp.
		assertEquals(themeSize, fromLayout(R.attr.textFor, "-1").getTextSize(), 0.01f);
		assertEquals(dp(20), fromLayout(R.attr.textFor, "20").getTextSize(), 0.01f);
	}

	@Test
	public void outlinePassLeavesThePaintFilledInTheTextColor()
	{
		NewTextView view = new NewTextView(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.outlineTextSize, "3")
				.addAttribute(R.attr.outlineTextColor, "@color/header_icon")
				.build());
		view.setText("Outlined");
		view.setTextColor(0xFF000000);
		view.layout(0, 0, 200, 50);
		// Drawing runs the outline pass, after which the paint must be back to fill, with zero
		// stroke width and the black text color.
		view.draw(new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)));

		assertEquals(Paint.Style.FILL, view.getPaint().getStyle());
		assertEquals(0f, view.getPaint().getStrokeWidth(), 0f);
		assertEquals(0xFF000000, view.getCurrentTextColor());
	}
}
