/* Stand-in for OneSignal's Sony launcher badger (part of a service, not rebuilt): only a type here. */
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
