/*
 * Tests MenuItemView, the header in ChatActivity's layout. Its layout attributes set the title,
 * colors, icon glyph, icon typeface and background. The setters rebind the title and switch
 * between an image icon and a text icon, and colors given in a built attribute set reach the child
 * views. The view is measured at 320 px wide after the setters are called, and only then is its
 * state read.
 */
package com.dalmeria.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmeria.inevent.ChatActivity;
import com.dalmeria.inevent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuItemViewTest
{
	private final Activity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
	/**
	 * Field initializers build a new activity for each test, since JUnit creates a new instance
	 * for every test method.
	 */
	private final MenuItemView header = activity.findViewById(R.id.header);

	private void measure()
	{
		// EXACTLY fixes the width at 320 px, and UNSPECIFIED lets the height be whatever the
		// header asks for.
		header.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
	}

	@Test
	public void headerShowsItsLayoutAttributes()
	{
		TextView title = header.findViewById(R.id.title);
		TextView iconString = header.findViewById(R.id.iconString);
		int iconColor = activity.getColor(R.color.header_icon);

		assertEquals("Conversation", title.getText().toString());
		assertEquals(activity.getColor(R.color.header_text), title.getCurrentTextColor());
		assertEquals("\u2709", iconString.getText().toString());
		assertEquals(iconColor, iconString.getCurrentTextColor());
		// Typeface 6 is the icon font, as NewTextViewTest shows.
		assertEquals(NewTextView.TypeFace.getTypeface(activity, 6), iconString.getTypeface());
		assertEquals(View.VISIBLE, iconString.getVisibility());
		// While a text icon is set the image icon is GONE, so only one of the two shows at a time.
		assertEquals(View.GONE, header.findViewById(R.id.icon).getVisibility());
		assertEquals(R.drawable.button_transparent_extra_light, shadowOf(header.getBackground()).getCreatedFromResId());
	}

	@Test
	public void settersRebindAndSwitchTheIcon()
	{
		ImageView icon = header.findViewById(R.id.icon);
		TextView iconString = header.findViewById(R.id.iconString);

		header.setText("Agenda");
		// Setting an image switches the icon to the ImageView, tinted with the header icon color.
		header.setIconImage(R.drawable.button_transparent_extra_light);
		measure();
		assertEquals("Agenda", ((TextView) header.findViewById(R.id.title)).getText().toString());
		assertEquals(View.VISIBLE, icon.getVisibility());
		assertEquals(View.GONE, iconString.getVisibility());
		assertEquals(R.drawable.button_transparent_extra_light, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(activity.getColor(R.color.header_icon), icon.getImageTintList().getDefaultColor());

		// A string resource switches back: the ImageView goes GONE and the text shows the
		// resource, here the app name "Chat".
		header.setIconString(R.string.app_name);
		measure();
		assertEquals(View.GONE, icon.getVisibility());
		assertEquals(View.VISIBLE, iconString.getVisibility());
		assertEquals("Chat", iconString.getText().toString());
	}

	@Test
	public void whiteColorsAreApplied()
	{
		// Builds a row from an attribute set alone, with white text and icon colors and a string
		// resource for the icon.
		MenuItemView row = new MenuItemView(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.textColor, "@android:color/white")
				.addAttribute(R.attr.iconColor, "@android:color/white")
				.addAttribute(R.attr.iconString, "@string/icon_chat").build());
		row.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);

		assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.title)).getCurrentTextColor());
		assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.iconString)).getCurrentTextColor());
	}
}
