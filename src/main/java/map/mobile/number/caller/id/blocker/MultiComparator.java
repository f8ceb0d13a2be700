/*
 * Orders objects by one of four rules chosen by kind. Kind 0 orders contacts by sort letter with
 * "@" first and "#" last, kind 1 orders files by name, kind 2 puts weekly subscriptions before all
 * others, and any other kind orders files newest-modified first.
 */
package map.mobile.number.caller.id.blocker;

import java.io.File;
import java.util.Comparator;

import map.ly.mobile.number.caller.id.blocker.bean.ContactBean;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object fullObject, Object mFullObject) {
        switch (kind) {
            case 0: {
                ContactBean contactBean = (ContactBean) fullObject;
                ContactBean fullObjectm = (ContactBean) mFullObject;
                // Equal letters are checked first, so "@" against "@" gives 0 rather than -1.
                if (contactBean.getSortedLetter().equals(fullObjectm.getSortedLetter())) {
                    return 0;
                } else if (contactBean.getSortedLetter().equals("@")
                        || fullObjectm.getSortedLetter().equals("#")) {
                    // "@" on the left or "#" on the right puts the left item first. For example,
                    // "@" vs "B" gives -1, and "B" vs "#" gives -1.
                    return -1;
                } else if (contactBean.getSortedLetter().equals("#")
                        || fullObjectm.getSortedLetter().equals("@")) {
                    return 1;
                } else {
                    // Every other pair falls back to String.compareTo, comparing UTF-16 values, so
                    // "A" comes before "a".
                    return contactBean.getSortedLetter().compareTo(fullObjectm.getSortedLetter());
                }

            }
            case 1: {
                File file1 = (File) fullObject;
                File file2 = (File) mFullObject;

                return file1.getName().compareTo(file2.getName());
            }
            case 2: {
                SubsTypeEnum type1 = ((SubsItem) fullObject).getSubsType();
                SubsTypeEnum type2 = ((SubsItem) mFullObject).getSubsType();
                // WEEKLY maps to 0 and every other type, null included, maps to 1. Weekly items
                // therefore sort first, and the rest keep their relative order in a stable sort.
                int value = type1 == SubsTypeEnum.WEEKLY ? 0 : 1;
                int valueTypeMobile = type2 == SubsTypeEnum.WEEKLY ? 0 : 1;
                return SystemUtilsKt.compareNullable(value, valueTypeMobile);
            }

            default: {
                // The second file's time minus the first puts newer files first. For example,
                // first at 2000 and second at 1000 gives -1000, so the first sorts earlier.
                long dataDiff = ((File) mFullObject).lastModified() - ((File) fullObject).lastModified();

                if (dataDiff == 0) {
                    return 0;
                }
                // Reducing the long difference to its sign avoids the overflow that casting it to
                // int could cause.
                return (dataDiff < 0 ? -1 : 1);
            }
        }
    }
}
