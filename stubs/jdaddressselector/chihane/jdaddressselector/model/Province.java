package chihane.jdaddressselector.model;

/** Stand-in for JDAddressSelector's Province (no registry serves JDAddressSelector): one province of an address. */
public class Province {
    public int id;
    public String name;
}
