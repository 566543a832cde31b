/*
 * Supplies the home GridView with one cell per entry of titles. Each cell shows the title text and
 * the drawable at the same index of icons. The grid asks getCount for the number of cells and
 * calls getView for each visible position, while getItem returns the title and getItemId returns
 * the position itself.
 */
package com.alveren.intellicoating.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.databinding.ToolItemBinding;

/**
 * Fills the home grid: one cell per tool, with its icon and title.
 */
public class ToolItemAdapter extends BaseAdapter
{
    private final Context context;
    private final String[] titles;
    /**
     * titles sets the cell count, so icons needs at least as many entries or getView throws for
     * the extra positions.
     */
    private final int[] icons;

    public ToolItemAdapter(Context context, String[] titles, int[] icons)
    {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount()
    {
        return titles.length;
    }

    @Override
    public Object getItem(int position)
    {
        return titles[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ToolItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tool_item, parent, false);
        binding.toolImage.setImageResource(icons[position]);
        binding.toolText.setText(titles[position]);
        return binding.getRoot();
    }
}
