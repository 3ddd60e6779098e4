package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.bean.Cities;

import java.util.Comparator;

class CityPinyinComparator implements Comparator<Cities> {
    final CitylistActivity activity;

    CityPinyinComparator(CitylistActivity citylistActivity) {
        this.activity = citylistActivity;
    }

    @Override
    public int compare(Cities first, Cities second) {
        // Orders cities only by the first pinyin character, so cities sharing it compare equal. An
        // empty pinyin string throws here.
        String firstLetter = first.getCityPinYin().substring(0, 1);
        String secondLetter = second.getCityPinYin().substring(0, 1);
        int result = firstLetter.compareTo(secondLetter);
        if(result == 0) {
            result = firstLetter.compareTo(secondLetter);
        }

        return result;
    }
}
