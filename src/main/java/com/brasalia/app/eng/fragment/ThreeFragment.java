/*
 * Shows the third tab as a static layout with no logic of its own.
 */
package com.brasalia.app.eng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brasalia.app.eng.R;

public class ThreeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false lets the fragment manager attach the view to container itself.
        return inflater.inflate(R.layout.activity_fragment_three, container, false);
    }
}
