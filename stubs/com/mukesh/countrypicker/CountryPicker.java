// Stand-in for com.mukesh.countrypicker's CountryPicker (not served here): a dialog listing the countries with their dial codes that tells its listener which one is tapped.
package com.mukesh.countrypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {

    private static final String ARGUMENT_TITLE = "title";
    // The stand-in has no flag art, and no listener reads the flag: the listener gets "no resource".
    private static final int NO_FLAG = 0;

    private CountryPickerListener listener;

    public static CountryPicker newInstance(String title) {
        CountryPicker picker = new CountryPicker();
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_TITLE, title);
        picker.setArguments(arguments);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            Country country = new Country(code);
            if (country.dialCode != null) {
                countries.add(country);
            }
        }
        Collator collator = Collator.getInstance();
        Collections.sort(countries, (first, second) -> collator.compare(first.name, second.name));
        String[] rows = new String[countries.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = countries.get(i).name + " (" + countries.get(i).dialCode + ")";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARGUMENT_TITLE))
                .setItems(rows, (dialog, which) -> {
                    Country country = countries.get(which);
                    listener.onSelectCountry(country.name, country.code, country.dialCode, NO_FLAG);
                })
                .create();
    }
}
