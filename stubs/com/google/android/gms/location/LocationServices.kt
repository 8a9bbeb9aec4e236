// Stand-in for Google Play services location: hands out the fused location client, which here
// reads the platform LocationManager.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
