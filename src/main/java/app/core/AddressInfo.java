package app.core;

/** The address found for a point: a short name and the full address, either possibly empty. */
public class AddressInfo {

    private final String name;
    private final String address;

    public AddressInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
