package app.launchpad;

import app.share.BaseShareHandler;

public final class CalneRixRepository extends BaseShareHandler {

	/**
	 * Both static fields start null; nothing in this class assigns them.
	 */
	public static CalneRixRepository LIST;

	public static CalneRixRepository GRID;
}
