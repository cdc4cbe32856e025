/*
 * Holds one chat message read from a JSON object, with missing or malformed numeric fields falling
 * back to 0; the sending flag starts false and changes only through its setter.
 */
package com.dalmeria.inevent.content;

import com.google.gson.JsonObject;

public class Chat extends AbstractModel
{
	private int senderID;
	private String message;
	private long date;
	private boolean sending = false;

	public Chat(JsonObject json)
	{
		// "date" is in seconds since the epoch.
		this.senderID = parseInt(getWithEH(json, "senderID"), 0);
		this.message = getWithEH(json, "message");
		this.date = parseLong(getWithEH(json, "date"), 0);
	}

	public int getSenderID()
	{
		return senderID;
	}

	public String getMessage()
	{
		return message;
	}

	public long getDate()
	{
		return date;
	}

	public boolean isSending()
	{
		return sending;
	}

	public void setSending(boolean sending)
	{
		this.sending = sending;
	}
}
