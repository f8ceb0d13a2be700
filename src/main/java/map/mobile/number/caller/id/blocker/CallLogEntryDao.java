package map.mobile.number.caller.id.blocker;

/**
 * Declares no members beyond those inherited from AdListener3.
 */
public interface CallLogEntryDao extends AdListener3
{
}
