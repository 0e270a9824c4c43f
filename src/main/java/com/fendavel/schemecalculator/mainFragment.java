/*
 * Shows the home screen and turns each of its four button taps into a switch to another screen.
 * onCreateView wires all four buttons to this fragment's onClick, which picks the new fragment by
 * the tapped view's id and swaps it into the activity's container, recording the swap on the back
 * stack so Back restores this screen.
 */
package com.fendavel.schemecalculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Main screen: each button replaces it with its calculator or the store, and Back returns here.
 */
public class mainFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        view.findViewById(R.id.rdbutton).setOnClickListener(this);
        view.findViewById(R.id.misbutton).setOnClickListener(this);
        view.findViewById(R.id.fixedbutton).setOnClickListener(this);
        view.findViewById(R.id.storebutton).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        switch (view.getId()) {
            case R.id.rdbutton:
                fragment = new mlyFragment();
                break;
            case R.id.misbutton:
                fragment = new misFragment();
                break;
            case R.id.fixedbutton:
                fragment = new compiFragment();
                break;
            // Any id not matched above, the store button's included, opens the store.
            default:
                fragment = new storeFragment();
        }
        getParentFragmentManager().beginTransaction()
                .replace(R.id.fregment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
