// Stand-in for com.mukesh.countrypicker's CountryPickerListener (not served here): told which country was picked.
package com.mukesh.countrypicker;

public interface CountryPickerListener {

    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
