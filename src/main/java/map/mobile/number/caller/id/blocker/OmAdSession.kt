package map.mobile.number.caller.id.blocker

/** An open-measurement ad session, as its start and finish checks read it. */
interface OmAdSession {
    val isStarted: Boolean
    val isFinished: Boolean
}
