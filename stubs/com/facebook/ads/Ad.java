// Stand-in for the Audience Network ad service, which is not rebuilt: any ad.
package com.facebook.ads;

public interface Ad {
}
