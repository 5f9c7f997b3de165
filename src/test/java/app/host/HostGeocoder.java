package app.host;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's geocoder (a device service with no backend here): reverse-geocodes a location to the
 * country whose box holds it, among the countries the app serves.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    // code, south, west, north, east; Singapore before Malaysia, whose box holds it
    private static final Object[][] COUNTRIES = {
        {"HK", 22.15, 113.83, 22.56, 114.44},
        {"MO", 22.10, 113.52, 22.22, 113.60},
        {"TW", 21.85, 119.30, 25.35, 122.10},
        {"SG", 1.15, 103.60, 1.48, 104.10},
        {"TH", 5.60, 97.30, 20.50, 105.70},
        {"MY", 0.85, 99.60, 7.40, 119.30},
        {"GU", 13.20, 144.60, 13.70, 145.00},
    };

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Object[] c : COUNTRIES) {
            if (found.size() < maxResults && latitude >= (double) c[1] && latitude <= (double) c[3]
                    && longitude >= (double) c[2] && longitude <= (double) c[4]) {
                Address address = new Address(Locale.ENGLISH);
                address.setCountryCode((String) c[0]);
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                found.add(address);
            }
        }
        return found;
    }

    /** The form apps use from API 33: the answer comes through a listener. */
    @Implementation(minSdk = 33)
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }
}
