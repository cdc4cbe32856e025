/*
 * Checks the shared model helpers through Chat, Person and GlobalContents. The tests cover the
 * sign-in kept in the app's preferences, lenient field parsing with empty or default fallbacks,
 * ASCII folding, translation lookup by device language and reading fields by name. Each test uses
 * a fresh Robolectric activity, and the locale test restores the device default when it ends.
 */
package com.dalmeria.inevent.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractModelTest
{
	private static Chat chat(String json)
	{
		return new Chat(JsonParser.parseString(json).getAsJsonObject());
	}

	private static Activity activity()
	{
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void signedInPersonIsKeptInThePreferences()
	{
		// Before any sign-in the key is absent, so the lookup gives null.
		assertNull(GlobalContents.getGlobalContents(activity()).getAuthenticatedUser());

		GlobalContents.getGlobalContents(activity())
				.setAuthenticatedUser(new Person(JsonParser.parseString("{\"personID\":\"7\"}").getAsJsonObject()));

		Activity later = activity();
		// A different activity still finds the user, because GlobalContents keeps one instance and
		// the preferences outlive the activity that wrote them.
		assertEquals(7, GlobalContents.getGlobalContents(later).getAuthenticatedUser().getPersonID());
		// The person's JSON is stored verbatim, with the id still a string, in the preferences
		// file named after the content package.
		assertEquals("{\"personID\":\"7\"}", later.getSharedPreferences("com.dalmeria.inevent.content", 0)
				.getString(".com.dalmeria.inevent.content.Person.7", null));
	}

	@Test
	public void missingOrMalformedFieldsGiveEmptyOrDefault() throws Exception
	{
		// A non-numeric id, a JSON null and an object all fall back: 0 for the numbers and an
		// empty string for the message.
		Chat chat = chat("{\"senderID\":\"x\",\"message\":null,\"date\":{}}");
		assertEquals(0, chat.getSenderID());
		assertEquals("", chat.getMessage());
		assertEquals(0, chat.getDate());

		// A numeric string such as "1700000000" still parses as the date.
		Chat good = chat("{\"senderID\":3,\"message\":\"hi\",\"date\":\"1700000000\"}");
		assertEquals(3, good.getSenderID());
		assertEquals("hi", good.getMessage());
		assertEquals(1700000000L, good.getDate());

		JSONObject json = new JSONObject("{\"n\":5}");
		// getWithEH also takes an org.json object, returning the value as text, or an empty string
		// when the key is missing.
		assertEquals("5", good.getWithEH(json, "n"));
		assertEquals("", good.getWithEH(json, "missing"));
	}

	@Test
	public void parseIntFallsBackOnNullAndMalformedInput()
	{
		assertEquals(4, AbstractModel.parseInt(null, 4));
		// Overflow, as with 99999999999, falls back to the default just like malformed text.
		assertEquals(4, AbstractModel.parseInt("12a", 4));
		assertEquals(4, AbstractModel.parseInt("99999999999", 4));
		assertEquals(-12, AbstractModel.parseInt("-12", 4));
	}

	@Test
	public void asciiFoldingDropsNonAsciiWhileNormalizeKeepsIt()
	{
		// Both fold the accents and lower-case the text, but getAsAscii drops the Greek letter and
		// leaves two spaces, while normalize keeps it in lower case.
		assertEquals("acao  cafe", AbstractModel.getAsAscii("Ação Δ Café"));
		assertEquals("acao δ cafe", chat("{}").normalize("Ação Δ Café"));
	}

	@Test
	public void translationFollowsTheDeviceLanguage()
	{
		JsonArray translations = JsonParser.parseString("[{\"lang\":\"en\",\"columns\":[{\"column\":\"name\",\"text\":\"Hello\"}]},"
				+ "{\"lang\":\"fr\",\"columns\":[{\"column\":\"title\",\"text\":\"Titre\"},{\"column\":\"name\",\"text\":\"Bonjour\"}]}]")
				.getAsJsonArray();
		JsonArray malformed = JsonParser.parseString("[\"fr\",{\"lang\":\"fr\",\"columns\":[{\"column\":\"name\",\"text\":\"Bonjour\"}]}]")
				.getAsJsonArray();
		Locale device = Locale.getDefault();
		try
		{
			Locale.setDefault(Locale.FRENCH);
			// The French entry is chosen by its language, and its "name" column is found even
			// though it is listed second.
			assertEquals("Bonjour", AbstractModel.getTranslatedObject(translations, "name", "def"));
			// A non-object element in the array gives the default, even though a matching French
			// entry follows it.
			assertEquals("def", AbstractModel.getTranslatedObject(malformed, "name", "def"));

			Locale.setDefault(Locale.GERMAN);
			// There is no German entry, so the default comes back.
			assertEquals("def", AbstractModel.getTranslatedObject(translations, "name", "def"));
		}
		finally
		{
			Locale.setDefault(device);
		}
	}

	@Test
	public void valueOfFieldReadsOnlyTheModelsOwnFields() throws Exception
	{
		Chat chat = chat("{\"message\":\"hi\"}");
		assertEquals("hi", chat.getValueOfField("message"));
		// A name that is not one of the model's readable fields throws NoSuchFieldException.
		assertThrows(NoSuchFieldException.class, () -> chat.getValueOfField("activity"));
	}
}
