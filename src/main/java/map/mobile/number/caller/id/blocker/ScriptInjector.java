package map.mobile.number.caller.id.blocker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds the tags of an HTML page around which a script is injected, skipping HTML comments. */
public final class ScriptInjector {
    public static final Pattern HEAD_OPEN = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HEAD_CLOSE = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_OPEN = Pattern.compile("<body(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_CLOSE = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_OPEN = Pattern.compile("<html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_CLOSE = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern ANY_TAG = Pattern.compile("<[a-zA-Z][^>]*>");

    private ScriptInjector() {
    }

    /** Writes html with code right after the first match outside a comment into builder; false when none matches. */
    public static boolean insertAfterMatch(String html, StringBuilder builder, Pattern pattern, String code, int[][] commentSections) {
        Matcher matcher = findOutsideComments(html, pattern, commentSections);
        if (matcher == null) {
            return false;
        }
        builder.append(html, 0, matcher.end()).append(code).append(html, matcher.end(), html.length());
        return true;
    }

    /** Writes html with code right before the first match outside a comment into builder; false when none matches. */
    public static boolean insertBeforeMatch(String html, StringBuilder builder, Pattern pattern, String code, int[][] commentSections) {
        Matcher matcher = findOutsideComments(html, pattern, commentSections);
        if (matcher == null) {
            return false;
        }
        builder.append(html, 0, matcher.start()).append(code).append(html, matcher.start(), html.length());
        return true;
    }

    private static Matcher findOutsideComments(String html, Pattern pattern, int[][] commentSections) {
        Matcher matcher = pattern.matcher(html);
        int from = 0;
        while (from <= html.length() && matcher.find(from)) {
            int skipTo = -1;
            for (int[] section : commentSections) {
                if (matcher.start() >= section[0] && matcher.start() <= section[1]) {
                    skipTo = section[1] + 1;
                    break;
                }
            }
            if (skipTo < 0) {
                return matcher;
            }
            from = skipTo;
        }
        return null;
    }
}
