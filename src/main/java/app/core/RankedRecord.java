package app.core;

import common.SearchAtyHistoryEntity;

/**
 * The search history row under the names MapSearchAct gives its columns: the latitude as title,
 * the longitude as subtitle and the coordinate type as rank.
 */
public class RankedRecord extends SearchAtyHistoryEntity {

    public void setTitle(String title) {
        setLatitude(title);
    }

    public void setSubtitle(String subtitle) {
        setLongitude(subtitle);
    }

    public void setRank(int rank) {
        setCoordType(rank);
    }
}
