/*
 * Backs a ListView of chat messages, drawing each one either as the signed-in person's message or
 * as the other party's, with a short age label. Messages live in an in-memory list. A single
 * message is added at the end, while a batch is placed before the existing messages and the list's
 * scroll position is then restored so the rows on screen stay put. The signed-in person is read
 * once at construction, and every row's sender is compared against it.
 */
package com.dalmeria.inevent.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmeria.inevent.R;
import com.dalmeria.inevent.content.Chat;
import com.dalmeria.inevent.content.GlobalContents;
import com.dalmeria.inevent.content.Person;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class ChatAdapter extends BaseAdapter
{
	private Activity activity;
	private List<Chat> dataList;

	private GlobalContents globalContents;
	private Person me;

	private ListView listView;

	public ChatAdapter(Activity activity, ListView listView)
	{
		this.activity = activity;
		this.dataList = new ArrayList<Chat>();
		this.listView = listView;

		this.globalContents = GlobalContents.getGlobalContents(this.activity);
		// Read once here. Every later getView call compares message senders against this value.
		this.me = globalContents.getAuthenticatedUser();
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}

	/**
	 * firstChildIndex is the count before a batch was prepended, so getCount() - firstChildIndex
	 * is the new position of the old first row. For example, with 10 rows and 5 prepended,
	 * selection goes to position 5, and the old top child's pixel offset keeps it on screen.
	 */
	public void notifyDataSetChanged(int firstChildIndex)
	{
		super.notifyDataSetChanged();
		int top = 0;

		View v = this.listView.getChildAt(0);
		if (v != null)
		{
			top = v.getTop();
		}

		// Keep the previously visible messages in place after older ones were prepended
		this.listView.setSelectionFromTop(this.getCount() - firstChildIndex, top);
	}

	public void addToDataList(Chat data)
	{
		dataList.add(data);
		this.notifyDataSetChanged();
	}

	public void addToDataList(List<Chat> data)
	{
		// The count is captured before the prepend so that it can later be subtracted to give the
		// number of rows added.
		int idx = this.getCount();
		appendToDataList(data);
		this.notifyDataSetChanged(idx);
	}

	/**
	 * Builds a new list with the given messages ahead of the current ones. It does not notify the
	 * view; addToDataList(List) adds the notify and scroll restore.
	 */
	public void appendToDataList(List<Chat> data)
	{
		List<Chat> newDataList = new ArrayList<Chat>();
		newDataList.addAll(data);
		newDataList.addAll(dataList);

		dataList = newDataList;
	}

	public void removeFromDataList(Chat data)
	{
		dataList.remove(data);
		this.notifyDataSetChanged();
	}

	/**
	 * Keeps the caller's list itself, so later add and remove calls change that list until a
	 * prepend swaps in a new one.
	 */
	public void setDataList(List<Chat> dataList)
	{
		this.dataList = dataList;
		this.notifyDataSetChanged();
	}

	public List<Chat> getDataList()
	{
		return this.dataList;
	}

	public int getCount()
	{
		return dataList.size();
	}

	public Object getItem(int position)
	{
		return dataList.get(position);
	}

	public long getItemId(int position)
	{
		// Every position reports id 0, so ids never tell rows apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;
		View view = convertView;

		// Only new rows inflate and look up their subviews. Recycled rows reuse the ViewHolder
		// stored in the tag.
		if (view == null)
		{
			view = activity.getLayoutInflater().inflate(R.layout.adapter_chat, null);

			viewHolder = new ViewHolder();
			viewHolder.friendLayout = view.findViewById(R.id.friendLayout);
			viewHolder.meLayout = view.findViewById(R.id.meLayout);
			viewHolder.friendText = view.findViewById(R.id.friendText);
			viewHolder.meText = view.findViewById(R.id.meText);
			viewHolder.friendDate = view.findViewById(R.id.friendDate);
			viewHolder.meDate = view.findViewById(R.id.meDate);
			viewHolder.progressBar = view.findViewById(R.id.progressBar);

			view.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) view.getTag();
		}

		Chat chat = dataList.get(position);

		// The spinner shows while the message is still being sent.
		if (chat.isSending())
		{
			viewHolder.progressBar.setVisibility(View.VISIBLE);
		}
		else
		{
			viewHolder.progressBar.setVisibility(View.GONE);
		}

		String date = "";

		// getDate() is read as seconds since the epoch and scaled to milliseconds. Both calendars
		// hold absolute instants, so setting UTC does not change diff. If anything throws, the
		// label stays empty.
		try
		{
			Calendar datePost = new GregorianCalendar();
			datePost.setTime(new Timestamp(chat.getDate() * 1000L));
			datePost.setTimeZone(TimeZone.getTimeZone("UTC"));

			Calendar dateNow = new GregorianCalendar();
			dateNow.setTimeZone(TimeZone.getTimeZone("UTC"));

			long diff = dateNow.getTimeInMillis() - datePost.getTimeInMillis();
			long diffMinutes = diff / 1000 / 60;
			long diffHours = diff / 1000 / 60 / 60;
			long diffDays = diff / 1000 / 60 / 60 / 24;

			// Reduces the totals to leftover minutes and hours. For 3h 59m 30s: minutes 239
			// becomes 59, then 59 + 1 == 60 rounds up to 0 minutes and 4 hours, giving "04h".
			// Likewise 23 leftover hours become one more day.
			diffMinutes -= (diffHours * 60);
			diffHours -= (diffDays * 24);

			if (diffMinutes + 1 == 60)
			{
				diffMinutes = 0;
				diffHours++;
			}

			if (diffHours + 1 == 24)
			{
				diffHours = 0;
				diffDays++;
			}

			// Only the largest non-zero unit is shown, as two digits, for example 45 seconds gives
			// "45s". A diff of zero or less, as for a timestamp in the future, leaves the label
			// empty.
			if (diffDays > 0)
			{
				date = String.format("%02dd", diffDays);
			}
			else if (diffHours > 0)
			{
				date = String.format("%02dh", diffHours);
			}
			else if (diffMinutes > 0)
			{
				date = String.format("%02dm", diffMinutes);
			}
			else if (diff > 0)
			{
				date = String.format("%02ds", diff / 1000);
			}
		}
		catch (Exception e)
		{
		}

		// Each branch sets both layouts, because a recycled row may last have shown the other kind
		// of message.
		if (chat.getSenderID() == me.getPersonID())
		{
			viewHolder.friendLayout.setVisibility(View.GONE);
			viewHolder.meLayout.setVisibility(View.VISIBLE);

			viewHolder.meText.setText(chat.getMessage());

			// An empty or whitespace-only age hides the own-message label as INVISIBLE, which
			// keeps its space.
			if (date.trim().length() == 0)
			{
				viewHolder.meDate.setVisibility(View.INVISIBLE);
			}
			else
			{
				viewHolder.meDate.setVisibility(View.VISIBLE);
			}

			viewHolder.meDate.setText(date);

			if (date.equals(""))
			{
				viewHolder.meDate.setVisibility(View.INVISIBLE);
			}
			else
			{
				viewHolder.meDate.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			viewHolder.friendLayout.setVisibility(View.VISIBLE);
			viewHolder.meLayout.setVisibility(View.GONE);

			viewHolder.friendText.setText(chat.getMessage());
			viewHolder.friendDate.setText(date);

			// The friend's label uses GONE, which also collapses its space when empty.
			if (date.equals(""))
			{
				viewHolder.friendDate.setVisibility(View.GONE);
			}
			else
			{
				viewHolder.friendDate.setVisibility(View.VISIBLE);
			}
		}

		return view;
	}

	/**
	 * Holds a row's subviews and is stored as that row's tag.
	 */
	public class ViewHolder
	{
		public View friendLayout;
		public View meLayout;

		public TextView friendText;
		public TextView meText;

		public TextView friendDate;
		public TextView meDate;

		public ProgressBar progressBar;
	}
}
