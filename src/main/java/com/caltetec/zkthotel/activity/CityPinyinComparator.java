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
        // Orders cities by the first pinyin character, then by the whole pinyin. An empty pinyin
        // string throws here.
        String firstLetter = first.getCityPinYin().substring(0, 1);
        String secondLetter = second.getCityPinYin().substring(0, 1);
        int result = firstLetter.compareTo(secondLetter);
        if(result == 0) {
            result = first.getCityPinYin().compareTo(second.getCityPinYin());
        }

        return result;
    }
}
