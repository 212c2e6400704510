package chihane.jdaddressselector.model;

/** Stand-in for JDAddressSelector's Street (no registry serves JDAddressSelector): one street of an address. */
public class Street {
    public int id;
    public String name;
}
