/*
 * Base for content models, offering helpers that persist to one app-private SharedPreferences file
 * named after this package. It also reads values from org.json and Gson objects without throwing,
 * reads fields by reflection, normalizes text and parses numbers leniently. Models implementing
 * TranslatableModel supply a JSON array of translations, which getTranslated parses and searches
 * for the device language. Failures are generally swallowed and a default or the input is
 * returned.
 */
package com.dalmeria.inevent.content;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.text.Normalizer;
import java.text.Normalizer.Form;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CommitPrefEdits")
public abstract class AbstractModel
{
	/**
	 * Set by prepareInsert the first time it receives a non-null activity.
	 */
	protected Activity activity = null;

	/**
	 * NFD splits accented letters into a base letter plus marks, then every non-ASCII character is
	 * dropped and the result lowercased, so "Ação" becomes "acao". On any exception the input is
	 * returned as it is.
	 */
	public static String getAsAscii(String string)
	{
		String res = string;
		try
		{
			res = Normalizer.normalize(string, Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
		}
		catch (Exception e)
		{
		}
		return res;
	}

	protected static SharedPreferences prepareGenericLoad(Activity activity) throws NullPointerException
	{
		return activity.getSharedPreferences(AbstractModel.class.getPackage().getName(), Context.MODE_PRIVATE);
	}

	/**
	 * Looks up the key "." + class name + "." + id and returns null when nothing is stored.
	 */
	protected static String prepareLoad(int id, Activity activity, Class<?> model) throws NullPointerException
	{
		SharedPreferences sharedPref = activity.getSharedPreferences(AbstractModel.class.getPackage().getName(), Context.MODE_PRIVATE);

		return sharedPref.getString("." + model.getName() + "." + id, null);
	}

	/**
	 * Throws only when both the field and the argument are null. The returned editor is not
	 * committed, so the caller must commit or apply it.
	 */
	protected Editor prepareInsert(Activity activity) throws NullPointerException
	{
		if (this.activity == null)
		{
			if (activity != null)
			{
				this.activity = activity;
			}
			else
			{
				throw new NullPointerException();
			}
		}

		SharedPreferences sharedPref = activity.getSharedPreferences(AbstractModel.class.getPackage().getName(), Context.MODE_PRIVATE);

		return sharedPref.edit();
	}

	/**
	 * Returns "" when the field is missing. Any present value is turned into text with toString,
	 * so a number comes back as its digits.
	 */
	protected String getWithEH(JSONObject parent, String field)
	{
		String ret = "";
		try
		{
			ret = parent.get(field).toString();
		}
		catch (JSONException ex)
		{
		}

		return ret;
	}

	/**
	 * A missing field or a non-primitive value, such as an array or object, makes getAsString fail
	 * and yields "".
	 */
	protected static String getWithEH(JsonObject parent, String field)
	{
		String ret = "";
		try
		{
			ret = parent.get(field).getAsString();
		}
		catch (Exception ex)
		{
		}

		return ret;
	}

	/**
	 * getDeclaredField searches only the runtime class, so a field inherited from a superclass
	 * raises NoSuchFieldException. Accessibility is turned off again after the read.
	 */
	protected Object getValueOfField(String field) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException
	{
		Class<? extends AbstractModel> objClass = this.getClass();
		Field f = objClass.getDeclaredField(field);
		f.setAccessible(true);

		Object value = f.get(this);

		f.setAccessible(false);

		return value;
	}

	/**
	 * Removes only combining marks, so unlike getAsAscii other non-ASCII characters are kept.
	 */
	protected String normalize(String string)
	{
		return Normalizer.normalize(string, Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+",  "").toLowerCase();
	}

	/**
	 * Any unparseable input, null included, returns def.
	 */
	public static int parseInt(String string, int def)
	{
		int ret = def;

		try
		{
			ret = Integer.parseInt(string);
		}
		catch (NumberFormatException e)
		{
		}

		return ret;
	}

	long parseLong(String string, long def)
	{
		long ret = def;

		try
		{
			ret = Long.parseLong(string);
		}
		catch (NumberFormatException e)
		{
		}

		return ret;
	}

	/**
	 * Expects objects with "lang" and "columns", where each column has "column" and "text", for
	 * example lang "pt". The first match wins, and any malformed entry ends the search with def.
	 */
	public static String getTranslatedObject(JsonArray jarr, String field, String def)
	{
		try
		{
			String lang = Locale.getDefault().getLanguage();

			// Returns the first translation of the column in the device language
			for (JsonElement jel : jarr)
			{
				JsonObject job = (JsonObject) jel;
				if (job.get("lang").getAsString().equals(lang))
				{
					JsonArray translations = (JsonArray) job.get("columns");
					for (JsonElement tel : translations)
					{
						JsonObject tob = (JsonObject) tel;
						if (tob.get("column").getAsString().equals(field))
						{
							return tob.get("text").getAsString();
						}
					}
				}
			}
		}
		catch (Exception e)
		{
		}
		return def;
	}

	/**
	 * Only TranslatableModel instances are searched. Null or empty JSON, or JSON that fails to
	 * parse, returns def.
	 */
	String getTranslated(String field, String def)
	{
		if (this instanceof TranslatableModel)
		{
			String translationJson = ((TranslatableModel) this).getTranslationsJson();

			if (translationJson != null && !translationJson.isEmpty())
			{
				try
				{
					JsonArray jarr = (JsonArray) (new JsonParser()).parse(translationJson);

					def = getTranslatedObject(jarr, field, def);
				}
				catch (Exception e)
				{
				}
			}
		}
		return def;
	}
}
