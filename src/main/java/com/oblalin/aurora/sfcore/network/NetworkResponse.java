package com.oblalin.aurora.sfcore.network;

/**
 * What a network request posts to the LiveData its caller observes; T is the type of the
 * response it carries.
 */
public interface NetworkResponse<T> {

    T getResponse();
}
