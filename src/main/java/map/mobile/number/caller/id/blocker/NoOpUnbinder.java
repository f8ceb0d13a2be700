/*
 * Implements Butter Knife's Unbinder with an unbind method that does nothing.
 */
package map.mobile.number.caller.id.blocker;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {
	public NoOpUnbinder() {
	}

	@Override // butterknife.Unbinder
	public final void unbind() {
	}
}
