// Stand-in for the Mobile Ads InitializationStatus: the outcome of MobileAds.initialize; no ad network adapters
// exist here, so it holds nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
