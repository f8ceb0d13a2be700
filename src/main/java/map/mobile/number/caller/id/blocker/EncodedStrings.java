/*
 * Holds 22 string constants, ALFA through VICTOR, each set once when the class is first loaded by
 * passing a pair of byte arrays to StringDecoder.decode. Every decode call in the static block
 * runs in source order during that single initialization, so reading any constant forces all of
 * them to be produced. The class is abstract and declares only static members, so its values are
 * reached through the class name and never through an instance.
 */
package map.mobile.number.caller.id.blocker;

/**
 * If any decode call throws, class initialization fails with ExceptionInInitializerError, and
 * every later use of the class throws NoClassDefFoundError.
 */
public abstract class EncodedStrings {

    /**
     * Each field is static final with no initializer, so the Java compiler requires exactly one
     * assignment to it on every path through the static block.
     */
    public static final String ALFA;
    public static final String BRAVO;
    public static final String CHARLIE;
    public static final String DELTA;
    public static final String ECHO;
    public static final String FOXTROT;
    public static final String GOLF;
    public static final String HOTEL;
    public static final String INDIA;
    public static final String JULIETT;
    public static final String KILO;
    public static final String LIMA;
    public static final String MIKE;
    public static final String NOVEMBER;
    public static final String OSCAR;
    public static final String PAPA;
    public static final String QUEBEC;
    public static final String ROMEO;
    public static final String SIERRA;
    public static final String TANGO;
    public static final String UNIFORM;
    public static final String VICTOR;

    static {
        // Calls in this block run strictly top to bottom, so any change in their order changes the
        // order in which StringDecoder.decode is invoked.
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Assignments run in declaration order from ALFA onward. A constant is only readable after
        // its own line has run, which matters if decode ever reads these fields while the block is
        // still running.
        ALFA = StringDecoder.decode(new byte[]{},
                new byte[]{});
        BRAVO = StringDecoder.decode(new byte[]{},
                new byte[]{});
        CHARLIE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        DELTA = StringDecoder.decode(new byte[]{},
                new byte[]{});
        ECHO = StringDecoder.decode(new byte[]{},
                new byte[]{});
        FOXTROT = StringDecoder.decode(new byte[]{},
                new byte[]{});
        GOLF = StringDecoder.decode(new byte[]{},
                new byte[]{});
        HOTEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // INDIA is assigned only after the two unassigned calls above, so those calls finish
        // before it and every later constant is produced.
        INDIA = StringDecoder.decode(new byte[]{}, new byte[]{});
        JULIETT = StringDecoder.decode(new byte[]{}, new byte[]{});
        KILO = StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        LIMA = StringDecoder.decode(new byte[]{},
                new byte[]{});
        MIKE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        NOVEMBER = StringDecoder.decode(new byte[]{},
                new byte[]{});
        OSCAR = StringDecoder.decode(new byte[]{},
                new byte[]{});
        PAPA = StringDecoder.decode(new byte[]{},
                new byte[]{});
        QUEBEC = StringDecoder.decode(new byte[]{},
                new byte[]{});
        ROMEO = StringDecoder.decode(new byte[]{},
                new byte[]{});
        SIERRA = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Removing or duplicating one of these assignments is a compile error, because each final
        // field must be definitely assigned exactly once.
        TANGO = StringDecoder.decode(new byte[]{}, new byte[]{});
        UNIFORM = StringDecoder.decode(new byte[]{}, new byte[]{});
        VICTOR = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
