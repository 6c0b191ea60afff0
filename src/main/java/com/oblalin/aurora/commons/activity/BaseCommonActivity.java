package com.oblalin.aurora.commons.activity;

/**
 * Root of the shared screens (locale, notification permission, network banner): the network
 * banner of CommonNetworkActivity plus the attachment permission requests of
 * BasePermissionActivity, which screens such as the file listing call on themselves.
 */
public abstract class BaseCommonActivity extends BasePermissionActivity {
}
