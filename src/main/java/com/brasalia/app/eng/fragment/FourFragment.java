/*
 * Inflates the "mine" tab and wires its two rows to open the collection and report screens on top
 * of the host activity.
 */
package com.brasalia.app.eng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.R;
import com.brasalia.app.eng.activity.EngColActivity;
import com.brasalia.app.eng.activity.ReportActivity;

/**
 * "Mine" tab: the collection and the report form.
 */
public class FourFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_four, container, false);
        // The host is cast to ActionBarActivity once and captured by both click lambdas.
        ActionBarActivity activity = (ActionBarActivity) getActivity();
        // false keeps the hosting screen open underneath, so going back returns to this tab.
        view.findViewById(R.id.li_collect).setOnClickListener(v -> activity.startNextActivity(EngColActivity.class, false));
        view.findViewById(R.id.li_report).setOnClickListener(v -> activity.startNextActivity(ReportActivity.class, false));
        return view;
    }
}
