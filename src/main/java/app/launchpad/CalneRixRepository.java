package app.launchpad;

import app.share.BaseShareHandler;

public final class CalneRixRepository extends BaseShareHandler {

	/**
	 * Both static fields start null; nothing in this class assigns them.
	 */
	public static CalneRixRepository LIST;

	public static CalneRixRepository GRID;

	/** The one repository the launchpad view models share; the view model factory creates it. */
	public static CalneRixRepository instance;
}
