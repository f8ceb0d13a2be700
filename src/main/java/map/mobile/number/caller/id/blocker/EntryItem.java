/*
 * Lists the home grid's tiles, each with a name string and a background drawable. MainObserver
 * picks the screen to open by ordinal, so adding, removing or reordering constants changes which
 * screen a tile opens.
 */
package map.mobile.number.caller.id.blocker;

/**
 * The home grid's tiles, in MainObserver's order (it opens each tile's screen by ordinal).
 */
public enum EntryItem {
    LOCATOR(R.string.entry_locator, R.drawable.bg_entry_locator),
    REAL_TIME_LOCATOR(R.string.entry_real_time_locator, R.drawable.bg_entry_real_time_locator),
    CONTACTS(R.string.entry_contacts, R.drawable.bg_entry_contacts),
    CALL_LOG(R.string.entry_call_log, R.drawable.bg_entry_call_log),
    CALLER_ID(R.string.entry_caller_id, R.drawable.bg_entry_caller_id),
    CALL_BLOCKER(R.string.entry_call_blocker, R.drawable.bg_entry_call_blocker),
    CALL_FLASH(R.string.entry_call_flash, R.drawable.bg_entry_call_flash),
    STD_CODE(R.string.entry_std_code, R.drawable.bg_entry_std_code),
    RINGTONE(R.string.entry_ringtone, R.drawable.bg_entry_ringtone),
    BOOSTER(R.string.entry_booster, R.drawable.bg_entry_booster),
    LANGUAGE(R.string.entry_language, R.drawable.bg_entry_language);

    public final int nameRes;
    public final int backgroundRes;
    /**
     * All tiles share the same icon; tiles differ only in name and background.
     */
    public final int iconRes = R.drawable.ic_entry_tile;

    EntryItem(int nameRes, int backgroundRes) {
        this.nameRes = nameRes;
        this.backgroundRes = backgroundRes;
    }
}
