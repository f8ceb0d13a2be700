package map.mobile.number.caller.id.blocker;

import java.util.Comparator;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;

/**
 * The app's merged list orders, picked by kind: 0 and 2 put reports in their own (Comparable)
 * order; 3 puts fetched friends in the order they were added; 4 puts disconnected friends after
 * the others, keeping the order within each group; 5 puts the least shown ads first.
 */
public final class ReportComparator implements Comparator<Object> {
    public final int kind;

    public ReportComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 3: {
                String a = ((FriendBean.DataDTO) first).getFriendCreateTime();
                String b = ((FriendBean.DataDTO) second).getFriendCreateTime();
                return (a == null ? "" : a).compareTo(b == null ? "" : b);
            }
            case 4:
                return Boolean.compare(((FriendBean.DataDTO) first).isDisconnected, ((FriendBean.DataDTO) second).isDisconnected);
            case 5:
                return Integer.compare(((AdItem) first).shownCount, ((AdItem) second).shownCount);
            default:
                return ((Comparable<Object>) first).compareTo(second);
        }
    }
}
