/*
 * Shows the fixed colour palette as a single-choice list, with each row painted in its own colour.
 * newInstance stores which entry starts checked, and a tap reports that entry's index and hex
 * string to the host activity, which must implement OnColorSelectedListener, then closes.
 */
package com.lannevel.poros.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Picks a role's colour from the palette; the host activity gets the colour's index and value. */
public class ColorPickerDialog extends DialogFragment {

    public interface OnColorSelectedListener {
        void onColorSelected(int index, String color);
    }

    /** The palette; the first is a new role's colour. */
    public static final String[] colors = {"#E9989F", "#F5A623", "#F8E71C", "#7ED321", "#50E3C2", "#4A90E2", "#9013FE", "#8B572A"};

    public static ColorPickerDialog newInstance(int index) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle bundle = new Bundle();
        // INDEX is the palette position shown as checked when the dialog opens.
        bundle.putInt("INDEX", index);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayAdapter<String> swatches = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_single_choice, colors) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The stock single-choice row layout is a TextView, so the cast is what lets its
                // background be set.
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Each row is painted with the colour at its own position, e.g. row 1 gets
                // "#F5A623".
                view.setBackgroundColor(Color.parseColor(colors[position]));
                return view;
            }
        };
        // which is the tapped row's position and indexes the palette directly, e.g. tapping the
        // third row sends 2 and "#F8E71C".
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(swatches, getArguments().getInt("INDEX"), (dialog, which) -> {
                    ((OnColorSelectedListener) requireActivity()).onColorSelected(which, colors[which]);
                    // The dialog closes right after the host is told.
                    dialog.dismiss();
                })
                .create();
    }
}
