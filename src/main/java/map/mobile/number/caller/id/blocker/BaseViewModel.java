/*
 * Abstract base that joins the CommonUtils helpers with the ModelContract interface and adds no
 * members.
 */
package map.mobile.number.caller.id.blocker;

public abstract class BaseViewModel extends CommonUtils implements ModelContract {
}
