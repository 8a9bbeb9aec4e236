// Stand-in for Google Mobile Ads' AdMob mediation adapter: only its class is used, as the key of
// an ad request's extras bundle.
package com.google.ads.mediation.admob

class AdMobAdapter
