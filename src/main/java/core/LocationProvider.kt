package core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Last known device location, read once location permission is granted; null until one is known.
 */
class LocationProvider(private val context: Context) {
    private val locationData = MutableLiveData<Location?>()

    fun getLocationData(): LiveData<Location?> {
        refresh()
        return locationData
    }

    fun refresh() {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        // The newest fix among the enabled providers wins.
        val best = manager.getProviders(true)
            .mapNotNull { provider -> try { manager.getLastKnownLocation(provider) } catch (e: SecurityException) { null } }
            .maxByOrNull { it.time }
        if (best != null) locationData.postValue(best)
    }
}
