// Stand-in for com.mukesh.countrypicker's Country (not served here): a country by its ISO code, with its name from the locale and its dial code from libphonenumber.
package com.mukesh.countrypicker;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class Country {

    final String code;
    final String name;
    final String dialCode;

    /**
     * The dial code is null for a code that libphonenumber knows no calling code for.
     */
    Country(String code) {
        this.code = code.toUpperCase(Locale.US);
        this.name = new Locale("", this.code).getDisplayCountry();
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        this.dialCode = phoneNumberUtil.getSupportedRegions().contains(this.code)
                ? "+" + phoneNumberUtil.getCountryCodeForRegion(this.code) : null;
    }

    /**
     * The SIM's country, else the default locale's; null when neither names a country with a dial
     * code.
     */
    public static Country getCountryFromSIM(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = telephonyManager == null ? null : telephonyManager.getSimCountryIso();
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        Country country = new Country(code);
        return country.dialCode == null ? null : country;
    }

    public String getDialCode() {
        return dialCode;
    }
}
