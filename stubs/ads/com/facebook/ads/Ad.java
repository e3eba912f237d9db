/*
 * Plain stand-in for the Audience Network ad service, not the real SDK: no network, every load
 * answers "no fill".
 */
package com.facebook.ads;

/**
 * The ad that a callback is about.
 */
public interface Ad {
}
