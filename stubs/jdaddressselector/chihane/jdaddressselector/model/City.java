package chihane.jdaddressselector.model;

/** Stand-in for JDAddressSelector's City (no registry serves JDAddressSelector): one city of an address. */
public class City {
    public int id;
    public String name;
}
