package gps.tap.measurement.distance.Model;

/**
 * One segment row of a measurement: the new point as end, the previous point as start, the time
 * the point was added and the segment's length as text in the chosen unit.
 */
public class MeasurementsModel {
    double endLatitude;
    double endLongitude;
    double startLatitude;
    double startLongitude;
    String time;
    String distance;

    public MeasurementsModel(double endLatitude, double endLongitude, double startLatitude, double startLongitude, String time, String distance) {
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.time = time;
        this.distance = distance;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public String getTime() {
        return time;
    }

    public String getDistance() {
        return distance;
    }
}
