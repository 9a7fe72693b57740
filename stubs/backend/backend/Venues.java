// Backend stand-in calls for Foursquare-like venues: account link, search near a point, ranks and details, geocoding.
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class Venues {
    /** Venues within this many metres of the searched point are found. */
    private static final double RADIUS = 5000;
    private final Store store;
    private final List<Rec> venues = new ArrayList<>();

    Venues(Store store) throws IOException {
        this.store = store;
        for (String[] row : Store.tsv("venues.tsv")) {
            venues.add(Rec.of("id", row[0], "name", row[1], "category", row[2], "address", row[3],
                    "latitude", Double.valueOf(row[4]), "longitude", Double.valueOf(row[5])));
        }
    }

    private static double metres(Rec venue, double lat, double lng) {
        return Store.distance(lat, lng, venue.dbl("latitude"), venue.dbl("longitude"));
    }

    private static double coordinate(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            throw new Backend.Fail(400, "Not a coordinate: " + text);
        }
    }

    // ---- foursquareendpoint/v1 ----

    Object foursquare(Backend.Req r) {
        switch (r.route()) {
            case "GET requestAccessToken": {
                if (r.q("code") == null || r.q("code").isEmpty()) {
                    throw new Backend.Fail(400, "No authorization code");
                }
                // No Foursquare to exchange the code with: the user gets a token of this server's own.
                store.profile(r.qLong("userId")).put("tokenFsq", UUID.randomUUID().toString());
                return null;
            }
            case "GET searchVenues": {
                String[] ll = String.valueOf(r.q("ll")).split(",");
                if (ll.length != 2) {
                    throw new Backend.Fail(400, "ll must be lat,lng");
                }
                double lat = coordinate(ll[0]);
                double lng = coordinate(ll[1]);
                List<Rec> near = new ArrayList<>();
                for (Rec venue : venues) {
                    if (metres(venue, lat, lng) <= RADIUS) {
                        near.add(venue);
                    }
                }
                near.sort((a, b) -> Double.compare(metres(a, lat, lng), metres(b, lat, lng)));
                // Rows of [id, name, address, latitude, longitude]; getVenueDetails takes the ids.
                List<Object> rows = new ArrayList<>();
                for (Rec venue : near) {
                    rows.add(Backend.list(venue.str("id"), venue.str("name"), venue.str("address"),
                            String.valueOf(venue.dbl("latitude")), String.valueOf(venue.dbl("longitude"))));
                }
                return Rec.of("object", rows);
            }
            case "GET getVenueDetails": {
                double lat = coordinate(String.valueOf(r.q("lat")));
                double lng = coordinate(String.valueOf(r.q("lng")));
                // One row per key, in order: [rank (metres away, so nearer ranks first), details].
                List<Object> rows = new ArrayList<>();
                for (String key : Backend.csv(r.q("keys"))) {
                    Rec venue = null;
                    for (Rec v : venues) {
                        venue = key.equals(v.str("id")) ? v : venue;
                    }
                    if (venue == null) {
                        throw new Backend.Fail(404, "Unknown venue " + key);
                    }
                    long distance = Math.round(metres(venue, lat, lng));
                    rows.add(Backend.list(String.valueOf(distance),
                            venue.str("category") + " · " + venue.str("address") + " · " + distance + " m"));
                }
                return Rec.of("object", rows);
            }
            case "GET resolveLocation": {
                double[] point = store.geocode(r.q("address"));
                return point == null ? Rec.of("exception", "Address not found: " + r.q("address"))
                        : Rec.of("object", point[0] + "," + point[1]);
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }
}
