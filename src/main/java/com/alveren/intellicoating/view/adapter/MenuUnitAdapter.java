/*
 * Renders the units popup from a mixed list of MenuItem2 rows, choosing the layout by isHeader.
 * Header items become a single TextView, and unit items become a three-column row. In the unit row
 * with an empty name, the two unit cells act as a toggle. Their selected state comes from a_2.a
 * with key "SI_unit_selected" and default true. A click passes that key and the tapped side to
 * a_2.b, then calls notifyDataSetChanged, so getView runs again and reads the new value.
 */
package com.alveren.intellicoating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.callback.MenuItem2;
import com.alveren.intellicoating.inputrange.HeaderItem;
import com.alveren.intellicoating.inputrange.UnitItem;
import com.b.a.a.a_2;

import java.util.List;

/**
 * Lists the units popup: section headers and unit rows. In the column-title row (the unit row with
 * an empty name) the user picks the primary (SI) or the secondary (imperial) units, which every
 * screen reads under "SI_unit_selected".
 */
public class MenuUnitAdapter extends BaseAdapter
{
    private final Context context;
    private final List<MenuItem2> items;

    public MenuUnitAdapter(Context context, List<MenuItem2> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * A fresh view is inflated on every call and convertView is never reused, so no row carries a
     * stale listener or selected state into another position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        MenuItem2 item = items.get(position);

        if (item.isHeader())
        {
            TextView header = (TextView) inflater.inflate(R.layout.menu_header_row, parent, false);
            header.setText(((HeaderItem) item).getTitle());
            return header;
        }

        // Any item whose isHeader is false must be a UnitItem, or this cast throws
        // ClassCastException.
        UnitItem unit = (UnitItem) item;
        View row = inflater.inflate(R.layout.menu_unit_row, parent, false);
        TextView siUnit = row.findViewById(R.id.si_unit);
        TextView otherUnit = row.findViewById(R.id.other_unit);
        ((TextView) row.findViewById(R.id.unit_name)).setText(unit.getName());
        siUnit.setText(unit.getSiUnit());
        otherUnit.setText(unit.getOtherUnit());

        // A null name would throw NullPointerException here, since isEmpty is called on it
        // directly.
        if (unit.getName().isEmpty())
        {
            boolean siSelected = a_2.a("SI_unit_selected", true);
            siUnit.setSelected(siSelected);
            // The two cells always get opposite states, so exactly one side shows as selected.
            otherUnit.setSelected(!siSelected);
            siUnit.setOnClickListener(new UnitChoice(true));
            otherUnit.setOnClickListener(new UnitChoice(false));
        }
        return row;
    }

    /**
     * Stores the chosen unit system and redraws the popup to show it selected.
     */
    private class UnitChoice implements View.OnClickListener
    {
        private final boolean siSelected;

        UnitChoice(boolean siSelected)
        {
            this.siSelected = siSelected;
        }

        @Override
        public void onClick(View view)
        {
            a_2.b("SI_unit_selected", siSelected);
            notifyDataSetChanged();
        }
    }
}
