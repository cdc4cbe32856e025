package com.dalmeria.inevent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmeria.inevent.adapter.ChatAdapter;
import com.dalmeria.inevent.content.Chat;
import com.dalmeria.inevent.content.GlobalContents;
import com.dalmeria.inevent.content.Person;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the host, sign-in and the server, which this project does not hold. It signs a
 * person in, launches ChatActivity, hands its adapter messages parsed from the server's JSON and
 * prints what the screen shows. Run with: mvn -q test -Dtest=ChatActivityStart
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityStart
{
	private static Chat chat(int senderID, String message, long secondsAgo)
	{
		long date = Instant.now().getEpochSecond() - secondsAgo;
		return new Chat(JsonParser.parseString(String.format(
				"{\"senderID\":%d,\"message\":\"%s\",\"date\":%d}", senderID, message, date)).getAsJsonObject());
	}

	@Test
	public void start()
	{
		// Sign-in: the signed-in person is person 7.
		Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();
		GlobalContents.getGlobalContents(signIn)
				.setAuthenticatedUser(new Person(JsonParser.parseString("{\"personID\":7}").getAsJsonObject()));

		ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
		ListView listView = activity.findViewById(R.id.listView);
		ChatAdapter adapter = (ChatAdapter) listView.getAdapter();

		// The server: the latest messages first, then an older page, then a message on its way.
		adapter.addToDataList(chat(12, "Are you at the keynote?", 3 * 3600 + 120));
		adapter.addToDataList(Arrays.asList(chat(7, "Just landed.", 26 * 3600), chat(12, "Welcome!", 25 * 3600)));
		Chat sending = chat(7, "Yes, front row.", 4 * 60 + 10);
		sending.setSending(true);
		adapter.addToDataList(sending);
		shadowOf(Looper.getMainLooper()).idle();

		TextView title = activity.findViewById(R.id.header).findViewById(R.id.title);
		System.out.println("header: " + title.getText());

		for (int i = 0; i < listView.getChildCount(); i++)
		{
			View row = listView.getChildAt(i);
			boolean mine = row.findViewById(R.id.meLayout).getVisibility() == View.VISIBLE;
			TextView text = row.findViewById(mine ? R.id.meText : R.id.friendText);
			TextView date = row.findViewById(mine ? R.id.meDate : R.id.friendDate);
			boolean spinner = row.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE;
			System.out.println(String.format("%-6s %-24s %-4s %s", mine ? "me" : "friend", text.getText(),
					date.getText(), spinner ? "sending..." : ""));
		}
	}
}
