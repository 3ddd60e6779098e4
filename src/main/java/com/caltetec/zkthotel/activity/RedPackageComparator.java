/*
 * Comparator built with an OrderWriteActivity. It parses each package's expire_date as yyyy-MM-dd
 * and compares amounts only when the dates tie.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.bean.RedPackage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

// Earlier expiry first; on the same date, the larger amount first.
class RedPackageComparator implements Comparator<RedPackage> {
    SimpleDateFormat dateFormat;
    final OrderWriteActivity activity;

    RedPackageComparator(OrderWriteActivity activity){
        this.activity = activity;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    public int compare(RedPackage pkg1, RedPackage pkg2) {
        // ret starts at 1, so on equal dates an amount below the other keeps 1 and sorts after it.
        int ret=1;
        try{
            long expireDate1 = this.dateFormat.parse(pkg1.getExpire_date()).getTime();
            long expireDate2 = this.dateFormat.parse(pkg2.getExpire_date()).getTime();
            if (expireDate1 > expireDate2) {
                ret = 1;
            } else if (expireDate1 == expireDate2) {
                // Amounts must parse as int: "50" against "30" gives -1, which puts 50 first. A
                // NumberFormatException is not caught below.
                int money1 = Integer.parseInt(pkg1.getAmount());
                int money2 = Integer.parseInt(pkg2.getAmount());
                if (money1 > money2) {
                    ret = -1;
                } else if (money1 == money2) {
                    ret = 0;
                }
            } else {
                ret = -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            ret = 0;
        }

        return ret;
    }
}
