/*
 * Shows the chat screen: inflates its layout and binds the list view to a ChatAdapter, which is
 * also handed the list view itself.
 */
package com.dalmeria.inevent;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.dalmeria.inevent.adapter.ChatAdapter;

public class ChatActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);

		ListView listView = findViewById(R.id.listView);
		listView.setAdapter(new ChatAdapter(this, listView));
	}
}
