/*
 * Converts latitude/longitude pairs between the WGS84, GCJ-02 and BD-09 systems, and compares,
 * rounds, formats and measures distances between points. The WGS84-to-GCJ-02 step adds an offset
 * built from transformLat and transformLng, but only inside a rectangular box; points outside it
 * pass through unchanged. The BD-09 conversions go through GCJ-02, and the reverse GCJ-02-to-WGS84
 * step reuses the forward offset. Every conversion returns a new two-element array ordered
 * latitude, then longitude.
 */
package app.core;

import android.location.Location;

import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import java.util.Locale;

public class CoordConverter {
    public static double PI = 3.14159265358979324;
    /**
     * xPi is PI scaled by 3000/180, and only the BD-09 conversions use it.
     */
    public static double xPi = PI * 3000.0 / 180.0;
    /**
     * Both offset methods use semiMajorAxis and ee to turn the transform outputs into offsets in
     * degrees.
     */
    public static double semiMajorAxis = 6378245.0;
    public static double ee = 0.00669342162296594323;

    /**
     * The band is open at ±0.000001, so a difference of exactly 0.000001 counts as unequal.
     */
    public static boolean approxEqual(double value, double target) {
        return value - target > -0.000001 && value - target < 0.000001;
    }

    public static boolean isSamePoint(StdLatLng point, StdLatLng target) {
        return approxEqual(point.latitude, target.latitude) && approxEqual(point.longitude, target.longitude);
    }

    public static boolean isSameCoordinate(double lat, double lng, double targetLat, double targetLng) {
        return approxEqual(lat, targetLat) && approxEqual(lng, targetLng);
    }

    /**
     * Callers pass x = longitude − 105 and y = latitude − 35, so the series is centred on (35,
     * 105). transformLng below uses only x in its sine terms.
     */
    public static double transformLat(double x, double y) {
        return 2.0 * x + -100.0 + 3.0 * y + 0.2 * y * y + 0.1 * x * y + (Math.sqrt(Math.abs(x)) * 0.2) + ((((Math.sin((x * 6.0) * PI) * 20.0) + (Math.sin((x * 2.0) * PI) * 20.0)) * 2.0) / 3.0) + ((((Math.sin(y * PI) * 20.0) + (Math.sin((y / 3.0) * PI) * 40.0)) * 2.0) / 3.0) + ((((Math.sin((y / 12.0) * PI) * 160.0) + (Math.sin((y * PI) / 30.0) * 320.0)) * 2.0) / 3.0);
    }

    public static double transformLng(double x, double y) {
        return 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + (Math.sqrt(Math.abs(x)) * 0.1) + ((((Math.sin((x * 6.0) * PI) * 20.0) + (Math.sin((x * 2.0) * PI) * 20.0)) * 2.0) / 3.0) + ((((Math.sin(x * PI) * 20.0) + (Math.sin((x / 3.0) * PI) * 40.0)) * 2.0) / 3.0) + ((((Math.sin((x / 12.0) * PI) * 150.0) + (Math.sin((x / 30.0) * PI) * 300.0)) * 2.0) / 3.0);
    }

    /**
     * (0.5, 10) fails the lat ≥ 0.8293 test and comes back unchanged. (39.9, 116.4) gets dLat and
     * dLon, which are divided by the local meridian and parallel radii and scaled to degrees.
     */
    public static double[] wgs84ToGcj02(double wgsLat, double wgsLon) {
        if (isOutsideChina(wgsLat, wgsLon)) {
            return new double[]{wgsLat, wgsLon};
        }
        double dLat = transformLat(wgsLon - 105.0, wgsLat - 35.0);
        double dLon = transformLng(wgsLon - 105.0, wgsLat - 35.0);
        double radLat = (wgsLat / 180.0) * PI;
        double magic = Math.sin(radLat);
        double magic3 = 1.0 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic3);
        return new double[]{wgsLat + (180.0 * dLat) / (semiMajorAxis * (1.0 - ee) / (magic3 * sqrtMagic) * PI), wgsLon + (180.0 * dLon) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * PI)};
    }

    /**
     * The comparisons are strict, so a point exactly on an edge, such as lng 72.004, counts as
     * inside.
     */
    public static boolean isOutsideChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * Computes the same result as wgs84ToGcj02; wgs84ToBd09 calls this one.
     */
    public static double[] applyGcjOffset(double wgsLat, double wgsLon) {
        if (isOutsideChina(wgsLat, wgsLon)) {
            return new double[]{wgsLat, wgsLon};
        }
        double dLat = transformLat(wgsLon - 105.0, wgsLat - 35.0);
        double dLon = transformLng(wgsLon - 105.0, wgsLat - 35.0);
        double radLat = (wgsLat / 180.0) * PI;
        double magic = Math.sin(radLat);
        double magic3 = 1.0 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic3);
        return new double[]{wgsLat + (180.0 * dLat) / (semiMajorAxis * (1.0 - ee) / (magic3 * sqrtMagic) * PI), wgsLon + (180.0 * dLon) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * PI)};
    }

    /**
     * Approximates the inverse by evaluating the forward offset at the GCJ-02 point itself and
     * reflecting: 2·gcj − f(gcj). Points outside the box come back unchanged, because f returns
     * its input there.
     */
    public static double[] gcj02ToWgs84(double gcjLat, double gcjLon) {
        double[] wgs84 = wgs84ToGcj02(gcjLat, gcjLon);
        return new double[]{gcjLat * 2.0 - wgs84[0], gcjLon * 2.0 - wgs84[1]};
    }

    public static double[] gcj02ToBd09(double gcjLat, double gcjLon) {
        // Treats (lon, lat) as a plane vector and nudges its length and angle by small sine and
        // cosine terms. The fixed 0.006/0.0065 shift is then added. bd09ToGcj02 undoes these steps
        // in reverse order.
        double z = Math.sqrt((gcjLon * gcjLon) + (gcjLat * gcjLat)) + (Math.sin(xPi * gcjLat) * 2.0E-5d);
        double theta = Math.atan2(gcjLat, gcjLon) + (Math.cos(xPi * gcjLon) * 3.0E-6d);
        return new double[]{(Math.sin(theta) * z) + 0.006d, (Math.cos(theta) * z) + 0.0065d};
    }

    public static double[] bd09ToGcj02(double bdLat, double bdLon) {
        double x = bdLon - 0.0065d;
        double y = bdLat - 0.006d;
        double z = Math.sqrt((x * x) + (y * y)) - (Math.sin(xPi * y) * 2.0E-5d);
        double theta = Math.atan2(y, x) - (Math.cos(xPi * x) * 3.0E-6d);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    public static double[] wgs84ToBd09(double wgsLat, double wgsLon) {
        double[] gcj02 = applyGcjOffset(wgsLat, wgsLon);
        return gcj02ToBd09(gcj02[0], gcj02[1]);
    }

    /**
     * Only this path rounds, to six decimals, after going BD-09 → GCJ-02 → WGS84.
     */
    public static double[] bd09ToWgs84(double bdLat, double bdLon) {
        double[] gcj02 = bd09ToGcj02(bdLat, bdLon);
        double[] wgs84 = gcj02ToWgs84(gcj02[0], gcj02[1]);
        wgs84[0] = round6(wgs84[0]);
        wgs84[1] = round6(wgs84[1]);
        return wgs84;
    }

    /**
     * Locale.US keeps '.' as the decimal separator. In a locale that writes ',' the formatted
     * string would not parse back with Double.parseDouble.
     */
    public static double round6(double value) {
        // 1.23456789 formats to "1.234568" and parses back to 1.234568.
        return Double.parseDouble(String.format(Locale.US, "%.6f", value));
    }

    public static String formatCoord5(double value) {
        return String.format(Locale.US, "%.5f", value);
    }

    public static String formatCoord6(double value) {
        return String.format(Locale.US, "%.6f", value);
    }

    /**
     * Location.distanceBetween writes the distance in metres into distance[0].
     */
    public static String formatDistance(StdLatLng location, StdLatLng center) {
        if (null == location || null == center) {
            return "???";
        }
        float[] distance = new float[1];
        Location.distanceBetween(location.latitude, location.longitude, center.latitude, center.longitude, distance);
        boolean succeeded = distance.length == 1;
        // Below 1000 m it gives whole metres (999.9 → "999 m"). Below 1000 km it gives one
        // truncated decimal (1234.5 m → 12 → "1.2 km"). Beyond that it gives whole km (2,500,000 m
        // → "2500 km").
        return succeeded ? distance[0] >= 1000.0f ? distance[0] >= 1000000.0f ? String.format("%s km", (int) (distance[0] / 1000.0f)) : String.format("%s km", ((int) ((distance[0] / 1000.0f) * 10.0f)) / 10.0f) : String.format("%s m", (int) distance[0]) : "???";
    }

    /**
     * Uses the same box as isOutsideChina.
     */
    public static boolean isOutOfChinaRange(double startLat, double startLng) {
        return startLng < 72.004 || startLng > 137.8347 || startLat < 0.8293 ||startLat > 55.8271;
    }

    // Vincenty inverse formula on the WGS84 ellipsoid: dist[0] gets the distance in metres,
    // dist[1] and dist[2] (if present) the initial and final bearings in degrees.
    public static void vincentyDistance(double lat1, double lng1, double lat2, double lng2, float[] dist) {
        // The longitude difference is in radians, converted with π/180; lamda starts from it.
        double lngDelta = lng2 * 0.017453292519943295 - lng1 * 0.017453292519943295;
        double coefficientA = 0.0;
        double reducedLatA = Math.atan(Math.tan(lat1 * 0.017453292519943295) * 0.996647189328169);
        double reducedLatB = Math.atan(Math.tan(lat2 * 0.017453292519943295) * 0.996647189328169);
        double cosLatA = Math.cos(reducedLatA);
        double cosLatB = Math.cos(reducedLatB);
        double sinLatA = Math.sin(reducedLatA);
        double sinLatB = Math.sin(reducedLatB);
        double cosLatACosLatB = cosLatA * cosLatB;
        double sinLatASinLatB = sinLatA * sinLatB;
        double sigma = 0.0;
        double deltaSigma = 0.0;
        double cosLamda = 0.0;
        double sinLamda = 0.0;
        double lamda = lngDelta;
        // The iteration on lamda is capped at 20 rounds. If it has not converged by then, the last
        // round's sigma, deltaSigma and coefficientA are used anyway.
        for (int i = 0; i < 20; i++) {
            double lamdaOld = lamda;
            cosLamda = Math.cos(lamda);
            sinLamda = Math.sin(lamda);
            double term1 = cosLatB * sinLamda;
            double term2 = cosLatA * sinLatB - sinLatA * cosLatB * cosLamda;
            double sinSigma = Math.sqrt(term1 * term1 + term2 * term2);
            double cosSigma = sinLatASinLatB + cosLatACosLatB * cosLamda;
            sigma = Math.atan2(sinSigma, cosSigma);
            double sinAlpha;
            // Coincident points give sinSigma 0. Forcing sinAlpha to 0 avoids dividing by zero.
            if (sinSigma == 0.0) {
                sinAlpha = 0.0;
            } else {
                sinAlpha = cosLatACosLatB * sinLamda / sinSigma;
            }
            double cosSquareAlpha = 1.0 - sinAlpha * sinAlpha;
            double cos2SM;
            // cosSquareAlpha is 0 when sinAlpha is ±1, so cos2SM is set to 0 instead of dividing
            // by it.
            if (cosSquareAlpha == 0.0) {
                cos2SM = 0.0;
            } else {
                cos2SM = cosSigma - 2.0 * sinLatASinLatB / cosSquareAlpha;
            }
            double uSquared = cosSquareAlpha * 0.006739496756586903;
            coefficientA = 1.0 + uSquared / 16384.0 * (((320.0 - 175.0 * uSquared) * uSquared + -768.0) * uSquared + 4096.0);
            double coefficientB = uSquared / 1024.0 * (((74.0 - 47.0 * uSquared) * uSquared + -128.0) * uSquared + 256.0);
            double coefficientC = 0.00020955066698943685 * cosSquareAlpha * ((4.0 - 3.0 * cosSquareAlpha) * 0.0033528106718309896 + 4.0);
            double cos2SMSquared = cos2SM * cos2SM;
            deltaSigma = coefficientB * sinSigma * (coefficientB / 4.0
                    * ((2.0 * cos2SMSquared + -1.0) * cosSigma - coefficientB / 6.0 * cos2SM * (4.0 * sinSigma * sinSigma + -3.0) * (4.0 * cos2SMSquared + -3.0))
                    + cos2SM);
            lamda = lngDelta + (1.0 - coefficientC) * 0.0033528106718309896 * sinAlpha
                    * (coefficientC * sinSigma * (coefficientC * cosSigma * (2.0 * cos2SM * cos2SM + -1.0) + cos2SM) + sigma);
            // Stops once the relative change in lamda drops below 1e-12.
            if (Math.abs((lamda - lamdaOld) / lamda) < 1e-12) {
                break;
            }
        }
        // Scales the angular separation sigma − deltaSigma by coefficientA and a fixed metre
        // constant, then narrows the result to float.
        dist[0] = (float) (6.3567523142E06 * coefficientA * (sigma - deltaSigma));
        if (dist.length > 1) {
            // Bearings are written only when the array has room. The atan2 result in radians
            // becomes degrees, in the range −180 to 180.
            dist[1] = (float) ((float) Math.atan2(cosLatB * sinLamda, cosLatA * sinLatB - sinLatA * cosLatB * cosLamda) * 57.29577951308232);
            if (dist.length > 2) {
                dist[2] = (float) ((float) Math.atan2(cosLatA * sinLamda, -sinLatA * cosLatB + cosLatA * sinLatB * cosLamda) * 57.29577951308232);
            }
        }
    }
}
