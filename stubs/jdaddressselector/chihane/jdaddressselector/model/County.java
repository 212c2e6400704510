package chihane.jdaddressselector.model;

/** Stand-in for JDAddressSelector's County (no registry serves JDAddressSelector): one county of an address. */
public class County {
    public int id;
    public String name;
}
