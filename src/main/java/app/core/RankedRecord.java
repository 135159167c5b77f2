package app.core;

import common.SearchAtyHistoryEntity;

/** The search history row as MapSearchAct stores it and the DAO reads it back. */
public class RankedRecord extends SearchAtyHistoryEntity {
}
