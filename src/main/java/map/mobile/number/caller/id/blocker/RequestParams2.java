/*
 * Mutable holder of request fields, with no behaviour beyond a toString that lists them. The boxed
 * Boolean and Integer fields start null, as do the strings and the list, while count starts at 0.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public final class RequestParams2 {
    public String message;
    public String footer;
    public int count;
    public String title;
    public String hint;
    public String label;
    public Integer code;
    public Boolean secondFlag;
    public Boolean fourthFlag;
    public String subtitle;
    public Boolean thirdFlag;
    public Boolean firstFlag;
    public ArrayList items;
    public String detail;

    @Override
    public final String toString() {
        // Fields appear in a fixed order: firstFlag, secondFlag, thirdFlag, count, fourthFlag and
        // code, then title, subtitle, detail, label, message, footer and hint, then items. Each is
        // preceded by a piece from CommonUtils.decode, every string value is followed by a single
        // quote, and a closing brace ends the text. Null fields print as null.
        return CommonUtils.decode(new byte[]{}, new byte[]{}) + this.firstFlag + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.secondFlag + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.thirdFlag + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.count + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.fourthFlag + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.code + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.title + "'" + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.subtitle + "'" + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.detail + "'" + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.label + "'" + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.message + "'" + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.footer + "'" + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.hint + "'" + CommonUtils.decode(new byte[]{}, new byte[]{}) + this.items + "}";
    }
}
