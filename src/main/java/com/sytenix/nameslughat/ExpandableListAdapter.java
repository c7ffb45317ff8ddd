/*
 * Feeds an ExpandableListView with string rows. Each group title from the header list is a key
 * into the child map, and the list stored under that key supplies the group's rows. Group and
 * child views are inflated only when no recycled view is passed in. They are then filled with
 * their text and with the typeface loaded once from assets.
 */
package com.sytenix.nameslughat;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Loaded once in the constructor and applied to every header and child label, so each bind
     * reuses one Typeface instead of reading the font asset again.
     */
    Typeface type;
	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<String, List<String>> _listDataChild;
	/**
	 * Keeps the caller's lists by reference, so every header in listDataHeader must also be a key
	 * in listChildData; a missing key makes getChild and getChildrenCount fail on the null list.
	 */
	public ExpandableListAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<String>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.type = Typeface.createFromAsset(this._context.getAssets(), "font/nastaleeq.ttf");
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Maps the group position to its header title, the title to that group's child list, then
		// takes the child position within it; group 1, child 2 returns the third entry of the list
		// stored under the second title.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which fits hasStableIds reporting false: the same id can name a
		// different row after the data changes.
		return childPosition;
	}
//Child
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

			final String childText = (String) getChild(groupPosition, childPosition);

		// A non-null convertView is a recycled row already built from list_item, so only its text
		// and typeface need resetting.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_item, null);
		}

		TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);

        txtListChild.setText(childText);
        txtListChild.setTypeface(type);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}
//Group
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.header_list_group_item, null);
		}
		ImageView iv = (ImageView) convertView
				.findViewById(R.id.list_item_iv);

		// Change the icon depending on whether the group is expanded

		if(isExpanded)
		{
			iv.setImageResource(R.drawable.down);

		}
		else
		{
			iv.setImageResource(R.drawable.up);

		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(type);
		lblListHeader.setText(headerTitle);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets clicks on child rows reach the list's OnChildClickListener.
		return true;
	}
}
