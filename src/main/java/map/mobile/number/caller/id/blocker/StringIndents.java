/*
 * Two line-based text helpers. Each splits the text into lines with LineIterator, drops the first
 * and last line when they are blank, adjusts every remaining line, and joins the results with
 * ListUtils.joinTo into a builder sized to the input length. trimIndent removes the smallest
 * leading-whitespace width found among non-blank lines. trimMargin removes leading whitespace plus
 * a '|' marker from lines that have one.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StringIndents extends AppUtils5 {
    public static String trimIndent(String text) {
        Objects2.checkParameterNotNull(text, "<this>");
        LineIterator lineIterator = new LineIterator(new LineSource(text));
        List lines;
        // Turns the lines into a list: an empty list for no lines, a one-element list for one
        // line, otherwise an ArrayList. A list is needed because lastIndex must be known before
        // the second pass.
        if (!lineIterator.hasNext()) {
            lines = kotlin.collections.CollectionsKt.emptyList();
        } else {
            Object firstLine = lineIterator.next();
            if (!lineIterator.hasNext()) {
                lines = AdManager2.listOf(firstLine);
            } else {
                ArrayList collected = new ArrayList<>();
                collected.add(firstLine);
                while (lineIterator.hasNext()) {
                    collected.add(lineIterator.next());
                }
                lines = collected;
            }
        }

        Iterable allLines = (Iterable) lines;
        ArrayList nonBlankLines = new ArrayList<>();
        for (Object line : allLines) {
            // Blank lines take no part in the common indent, so an empty line cannot force the
            // indent to zero.
            if (!StringRanges.isBlank((String) line)) {
                nonBlankLines.add(line);
            }
        }

        // Leading whitespace width of every non-blank line
        ArrayList indents = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(nonBlankLines, 10));
        Iterator nonBlankIterator = nonBlankLines.iterator();
        while (nonBlankIterator.hasNext()) {
            String line = (String) nonBlankIterator.next();
            int length = line.length();
            int indent = 0;

            // Counts whitespace characters from the start of the line. -1 marks a line made
            // entirely of whitespace, and that case is then counted as the full line length.
            while (true) {
                if (indent >= length) {
                    indent = -1;
                    break;
                }

                if (!AppStateChecker.isWhitespace(line.charAt(indent))) {
                    break;
                }

                ++indent;
            }

            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }

        // Takes the minimum indent, so indents 4, 2 and 6 give 2. With no non-blank lines
        // minIndent stays null, and commonIndent below becomes 0.
        Iterator indentIterator = indents.iterator();
        Comparable minIndent;
        if (!indentIterator.hasNext()) {
            minIndent = null;
        } else {
            minIndent = (Comparable) indentIterator.next();
            while (indentIterator.hasNext()) {
                Comparable candidate = (Comparable) indentIterator.next();
                if (minIndent.compareTo(candidate) > 0) {
                    minIndent = candidate;
                }
            }
        }

        Integer minIndentValue = (Integer) minIndent;
        int commonIndent;
        if (minIndentValue != null) {
            commonIndent = minIndentValue.intValue();
        } else {
            commonIndent = 0;
        }

        int estimatedLength = text.length();
        lines.size();
        int lastIndex = AdManager2.getLastIndex(lines);
        ArrayList result = new ArrayList<>();
        int index = 0;

        for (Object line : allLines) {
            int nextIndex = index + 1;
            // A negative index means the int counter wrapped past Integer.MAX_VALUE lines, and
            // that case is handed to AdManager2.throwIndexOverflow.
            if (index < 0) {
                AdManager2.throwIndexOverflow();
                throw null;
            }

            String current = (String) line;
            String trimmed;
            // A line is skipped only when it is blank and is the first or the last line. Interior
            // blank lines are kept and also have commonIndent characters dropped. Example: the
            // lines "", "  a", "    b", "" give a common indent of 2 and the result "a", "  b". A
            // single blank line is both first and last, so the result is empty.
            if (index != 0 && index != lastIndex || !StringRanges.isBlank(current)) {
                trimmed = StringRanges.drop(commonIndent, current);
            } else {
                trimmed = null;
            }

            if (trimmed != null) {
                result.add(trimmed);
            }

            index = nextIndex;
        }

        StringBuilder builder = new StringBuilder(estimatedLength);
        ListUtils.joinTo(result, builder);
        return builder.toString();
    }

    public static String trimMargin(String text) {
        Objects2.checkParameterNotNull(text, "<this>");
        String marginPrefix = "|";
        // The prefix is a fixed constant, so this check runs on it and not on caller input.
        if (StringRanges.isBlank(marginPrefix)) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.");
        } else {
            LineIterator lineIterator = new LineIterator(new LineSource(text));
            List lines;
            if (!lineIterator.hasNext()) {
                lines = kotlin.collections.CollectionsKt.emptyList();
            } else {
                Object firstLine = lineIterator.next();
                if (!lineIterator.hasNext()) {
                    lines = AdManager2.listOf(firstLine);
                } else {
                    ArrayList collected = new ArrayList<>();
                    collected.add(firstLine);
                    while (lineIterator.hasNext()) {
                        collected.add(lineIterator.next());
                    }
                    lines = collected;
                }
            }

            int estimatedLength = text.length();
            lines.size();
            int lastIndex = AdManager2.getLastIndex(lines);
            ArrayList result = new ArrayList<>();
            Iterator iterator = ((Iterable) lines).iterator();

            int index = 0;

            // The outer loop body runs once, because the inner loop consumes every line and the
            // return follows it.
            while (true) {
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        AdManager2.throwIndexOverflow();
                        throw null;
                    }

                    String line = (String) item;
                    String stripped;
                    // Uses the same first/last blank-line rule as trimIndent.
                    if (index != 0 && index != lastIndex || !StringRanges.isBlank(line)) {
                        int lineLength = line.length();
                        int firstNonWhitespace = 0;

                        while (true) {
                            if (firstNonWhitespace >= lineLength) {
                                firstNonWhitespace = -1;
                                break;
                            }

                            char ch = line.charAt(firstNonWhitespace);
                            if (!AppStateChecker.isWhitespace(ch)) {
                                break;
                            }

                            ++firstNonWhitespace;
                        }

                        // Only a '|' directly after the leading whitespace counts, and it is
                        // matched case-sensitively. An all-whitespace line yields -1 and is kept
                        // unchanged. Example: "   |hello" has the marker at 3, so substring(4)
                        // gives "hello", while "  x" has no marker and stays "  x".
                        if (firstNonWhitespace != -1 && StringsKt.startsWith(line, firstNonWhitespace, marginPrefix, false)) {
                            stripped = line.substring("|".length() + firstNonWhitespace);
                            Objects2.checkExpressionNotNull(stripped, "substring(...)");
                        } else {
                            stripped = null;
                        }

                        // Lines without the marker fall back to the original line, leading
                        // whitespace included.
                        if (stripped == null) {
                            stripped = line;
                        }
                    } else {
                        stripped = null;
                    }

                    if (stripped != null) {
                        result.add(stripped);
                    }

                    index = nextIndex;
                }

                StringBuilder builder = new StringBuilder(estimatedLength);
                ListUtils.joinTo(result, builder);
                return builder.toString();
            }
        }
    }
}
