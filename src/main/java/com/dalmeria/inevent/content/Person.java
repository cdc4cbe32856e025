/*
 * Keeps a person's raw JSON in the preferences under a key made from the class name and id, and
 * rebuilds the person by parsing that JSON back.
 */
package com.dalmeria.inevent.content;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Person extends AbstractModel
{
	private int personID;
	private String json;

	public Person(JsonObject json)
	{
		this.personID = parseInt(getWithEH(json, "personID"), 0);
		// Keeps the whole JSON text, so store writes back every field and not just the id.
		this.json = json.toString();
	}

	public int getPersonID()
	{
		return personID;
	}

	public void store(Activity activity)
	{
		// For person 7 the key is .com.dalmeria.inevent.content.Person.7, the same key the sign-in
		// test reads back.
		prepareInsert(activity).putString("." + Person.class.getName() + "." + personID, json).commit();
	}

	/**
	 * Returns null when no person with this id is stored.
	 */
	public static Person load(int id, Activity activity)
	{
		String json = prepareLoad(id, activity, Person.class);

		if (json == null)
		{
			return null;
		}

		return new Person(JsonParser.parseString(json).getAsJsonObject());
	}
}
