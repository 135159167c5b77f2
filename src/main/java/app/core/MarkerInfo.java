package app.core;

import core.GeocodeAddress;

/** A found place of the search list: its name, with the address and point of GeocodeAddress. */
public class MarkerInfo extends GeocodeAddress {

    public String title;
}
