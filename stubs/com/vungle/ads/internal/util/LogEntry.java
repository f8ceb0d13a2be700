// Stand-in for com.vungle.ads.internal.util.LogEntry (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.util;

/** Stand-in for the context Vungle attaches to a log line. */
public class LogEntry {
}
