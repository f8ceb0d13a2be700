package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** A job that completes only when told to (kotlinx's Job()), child of parent when one is given. */
class RootJob(parent: Job?) : CompletableJob by Job(parent)
