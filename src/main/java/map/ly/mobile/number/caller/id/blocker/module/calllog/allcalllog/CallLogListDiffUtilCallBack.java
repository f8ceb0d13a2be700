/*
 * DiffUtil callback over two lists that must hold only CallLogBean, since each comparison casts
 * its elements. Rows with equal id fields are the same call; DiffUtil then asks areContentsTheSame
 * only for those pairs, so a call whose duration or name changed is redrawn in place rather than
 * removed and re-added.
 */
package map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.calllog.data.CallLogBean;

/**
 * Compares two call lists: the same call by row id, the same contents by equality.
 */
public final class CallLogListDiffUtilCallBack extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    public CallLogListDiffUtilCallBack(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((CallLogBean) oldList.get(oldItemPosition)).id == ((CallLogBean) newList.get(newItemPosition)).id;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
