/*
 * Declares no members, so it holds nothing Gson could read or write.
 */
package com.oblalin.aurora.commons.model.zeus;

public class Owner {


}
