package it.welletor.dima.polisocial.utils;

/**
 * A venue of the venues list: its id, name and details, and the rank the details call gives it.
 */
public class Venue {
    private final String id;
    private final String name;
    private String details;
    private Integer rank;

    public Venue(String id, String name, String details) {
        this.id = id;
        this.name = name;
        this.details = details;
    }

    public String getId() {
        return id;
    }

    /**
     * The key that asks the details call for this venue: its id.
     */
    public String getSearchKey() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Null until the details call sets it.
     */
    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
