/* Stand-in for the Audience Network SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.facebook.ads;

/** Any Audience Network ad. */
public interface Ad {
}
