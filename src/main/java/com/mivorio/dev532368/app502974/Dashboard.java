/*
 * The launcher list: StyledDashboardAdapter fills the rows. A tap takes the row's class name and
 * title at the same position from two string arrays and hands both to ActivityLauncher. The
 * adapter is released when the screen is destroyed.
 */
package com.mivorio.dev532368.app502974;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher menu: one row per gallery; a tap opens that row's gallery screen.
 */
public class Dashboard extends SherlockActivity implements ClassNamesProvider, AdapterView.OnItemClickListener {

    private StyledDashboardAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        adapter = new StyledDashboardAdapter(this);
        ListView list = (ListView) findViewById(R.id.dashboard_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public String[] getClassNamesArray(Context context) {
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Titles and class names are matched only by index, so both arrays must keep the same
        // order and at least as many entries as the list has rows.
        String[] titles = getResources().getStringArray(R.array.activity_000_titles);
        ActivityLauncher.launchActivityByName(this, getClassNamesArray(this)[position], titles[position]);
    }

    @Override
    protected void onDestroy() {
        // Releasing before super.onDestroy lets the adapter let go of what it holds while the
        // activity still exists.
        adapter.release();
        super.onDestroy();
    }
}
