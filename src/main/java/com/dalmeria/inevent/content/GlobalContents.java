package com.dalmeria.inevent.content;

import android.app.Activity;
import android.content.SharedPreferences;

public class GlobalContents
{
	private static final String AUTHENTICATED_USER = ".authenticatedUser";

	private static GlobalContents globalContents = null;

	private Activity activity;

	/**
	 * The app's one instance; it reaches the preferences through the activity it was last handed.
	 */
	public static GlobalContents getGlobalContents(Activity activity)
	{
		if (globalContents == null)
		{
			globalContents = new GlobalContents();
		}
		globalContents.activity = activity;

		return globalContents;
	}

	public void setAuthenticatedUser(Person person)
	{
		person.store(activity);
		AbstractModel.prepareGenericLoad(activity).edit().putInt(AUTHENTICATED_USER, person.getPersonID()).commit();
	}

	/**
	 * Returns null when nobody has signed in.
	 */
	public Person getAuthenticatedUser()
	{
		SharedPreferences sharedPref = AbstractModel.prepareGenericLoad(activity);

		if (!sharedPref.contains(AUTHENTICATED_USER))
		{
			return null;
		}

		return Person.load(sharedPref.getInt(AUTHENTICATED_USER, 0), activity);
	}
}
