/*
 * Robolectric tests of ChatAdapter against a real ChatActivity, after person 7 is signed in
 * through GlobalContents. Rows are read in one of two ways. Either messages are fed to the adapter
 * and read once the main looper idles, or a row is built with getView on a one-item list, reusing
 * the previous row as the convert view. The tests pin which side a message sits on, when the
 * spinner shows, how the age label reads, where added messages land and that loading older ones
 * keeps the shown message in place.
 */
package com.dalmeria.inevent.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmeria.inevent.ChatActivity;
import com.dalmeria.inevent.R;
import com.dalmeria.inevent.content.Chat;
import com.dalmeria.inevent.content.GlobalContents;
import com.dalmeria.inevent.content.Person;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest
{
	private static final int ME = 7;
	private static final int FRIEND = 12;

	private ListView listView;
	private ChatAdapter adapter;

	/**
	 * Stores person 7 as the signed-in user before ChatActivity is built, so rows from sender 7
	 * show on the "me" side.
	 */
	@Before
	public void signInAndStart()
	{
		Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();
		GlobalContents.getGlobalContents(signIn)
				.setAuthenticatedUser(new Person(JsonParser.parseString("{\"personID\":" + ME + "}").getAsJsonObject()));

		listView = (ListView) Robolectric.buildActivity(ChatActivity.class).setup().get().findViewById(R.id.listView);
		adapter = (ChatAdapter) listView.getAdapter();
	}

	/**
	 * The text is "m" plus the age in seconds, so each row can be identified; a negative age puts
	 * the date in the future.
	 */
	private static Chat chat(int senderID, long secondsAgo)
	{
		long date = Instant.now().getEpochSecond() - secondsAgo;
		return new Chat(JsonParser.parseString("{\"senderID\":" + senderID + ",\"message\":\"m" + secondsAgo
				+ "\",\"date\":" + date + "}").getAsJsonObject());
	}

	/**
	 * Replaces the data with this one message and renders position 0, passing convertView so that
	 * a recycled row gets rebound.
	 */
	private View row(Chat chat, View convertView)
	{
		adapter.setDataList(Arrays.asList(chat));
		return adapter.getView(0, convertView, listView);
	}

	private static int visibility(View row, int id)
	{
		return row.findViewById(id).getVisibility();
	}

	private static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void messagesShowInTheList()
	{
		Chat mine = chat(ME, 5 * 60);
		mine.setSending(true);
		adapter.addToDataList(chat(FRIEND, 3 * 3600 + 60));
		adapter.addToDataList(mine);
		// Idling the main looper lets the list lay out its children after the adapter changes.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(2, listView.getChildCount());
		View friendRow = listView.getChildAt(0);
		assertEquals(View.VISIBLE, visibility(friendRow, R.id.friendLayout));
		// The friend message is 10860 seconds old (3 h 1 min), which shows as "03h".
		assertEquals("m10860", text(friendRow, R.id.friendText));
		assertEquals("03h", text(friendRow, R.id.friendDate));
		View myRow = listView.getChildAt(1);
		assertEquals(View.VISIBLE, visibility(myRow, R.id.meLayout));
		assertEquals("m300", text(myRow, R.id.meText));
		// Five minutes reads "05m": two digits and a unit letter.
		assertEquals("05m", text(myRow, R.id.meDate));
		assertEquals(View.VISIBLE, visibility(myRow, R.id.progressBar));
	}

	@Test
	public void sideFollowsTheSenderAndTheSpinnerOnlyShowsWhileSending()
	{
		Chat sending = chat(ME, 60);
		sending.setSending(true);
		View row = row(sending, null);
		assertEquals(View.VISIBLE, visibility(row, R.id.meLayout));
		assertEquals(View.GONE, visibility(row, R.id.friendLayout));
		assertEquals(View.VISIBLE, visibility(row, R.id.progressBar));

		// Passing the previous row checks that rebinding hides the "me" layout and the spinner
		// again.
		row = row(chat(FRIEND, 60), row);
		assertEquals(View.GONE, visibility(row, R.id.meLayout));
		assertEquals(View.VISIBLE, visibility(row, R.id.friendLayout));
		assertEquals(View.GONE, visibility(row, R.id.progressBar));
	}

	@Test
	public void dateShowsOnlyTheLargestUnit() throws InterruptedException
	{
		// Starts early in a second, so the seconds label can't tick over while the test runs.
		long millis = Instant.now().toEpochMilli() % 1000;
		// For example, at 700 ms into a second it sleeps 300 ms and starts at the top of the next
		// one.
		if (millis > 500)
		{
			Thread.sleep(1000 - millis);
		}
		View row = row(chat(FRIEND, 30), null);
		assertEquals("30s", text(row, R.id.friendDate));
		assertEquals("12m", text(row(chat(FRIEND, 12 * 60), row), R.id.friendDate));
		// 59 minutes already reads "01h", 119 minutes "02h" and 23 hours "01d", while 12 minutes
		// stays "12m".
		assertEquals("01h", text(row(chat(FRIEND, 59 * 60), row), R.id.friendDate));
		assertEquals("02h", text(row(chat(FRIEND, 119 * 60), row), R.id.friendDate));
		assertEquals("01d", text(row(chat(FRIEND, 23 * 3600), row), R.id.friendDate));
		assertEquals("02d", text(row(chat(FRIEND, 50 * 3600), row), R.id.friendDate));
		assertEquals(View.VISIBLE, visibility(row, R.id.friendDate));

		// A date an hour in the future gives an empty label: a friend row hides it with GONE,
		// while a "me" row uses INVISIBLE.
		row = row(chat(FRIEND, -3600), row);
		assertEquals("", text(row, R.id.friendDate));
		assertEquals(View.GONE, visibility(row, R.id.friendDate));
		row = row(chat(ME, -3600), row);
		assertEquals("", text(row, R.id.meDate));
		assertEquals(View.INVISIBLE, visibility(row, R.id.meDate));
	}

	@Test
	public void olderMessagesGoAheadAndNewOnesAtTheEnd()
	{
		Chat current = chat(FRIEND, 60);
		Chat older = chat(ME, 7200);
		Chat oldest = chat(FRIEND, 9000);
		Chat latest = chat(ME, 10);

		adapter.addToDataList(current);
		adapter.addToDataList(Arrays.asList(oldest, older));
		adapter.addToDataList(latest);
		// A list added in one call goes in front of the existing messages in its own order, while
		// single messages go at the end.
		assertEquals(Arrays.asList(oldest, older, current, latest), adapter.getDataList());

		// Removal takes the message object itself, and the count drops from 4 to 3.
		adapter.removeFromDataList(current);
		assertEquals(3, adapter.getCount());
	}

	@Test
	public void olderMessagesKeepTheVisibleMessageInPlace()
	{
		for (int i = 0; i < 30; i++)
		{
			adapter.addToDataList(chat(FRIEND, 60 + i));
		}
		shadowOf(Looper.getMainLooper()).idle();

		// Putting two older messages in front moves the first visible position from 0 to 2, so the
		// top row is still "m60".
		adapter.addToDataList(Arrays.asList(chat(ME, 7200), chat(FRIEND, 9000)));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, listView.getFirstVisiblePosition());
		assertEquals("m60", text(listView.getChildAt(0), R.id.friendText));
	}
}
