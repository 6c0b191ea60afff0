package app.launchpad;

import app.share.BaseShareHandler;

public final class FavouritePeopleRepository extends BaseShareHandler {

	/**
	 * Both static fields start null; nothing in this class assigns them.
	 */
	public static FavouritePeopleRepository LIST;

	public static FavouritePeopleRepository GRID;

	/** The one repository the launchpad view models share; the view model factory creates it. */
	public static FavouritePeopleRepository instance;
}
